// Stand-in for the Facebook Audience Network ad service, which can't be had here. It serves no ad.
package com.facebook.ads;

/**
 * Hears whether an ad loaded.
 */
public interface AdListener {

    /**
     * The SDK's listener also has click and impression callbacks.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
