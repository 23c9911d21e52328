// Stand-in for the Facebook Audience Network ad service, which can't be had here. It serves no ad.
package com.facebook.ads;

/**
 * Hears whether a full-screen ad loaded and when it was closed.
 */
public interface InterstitialAdListener extends AdListener {

    /**
     * The SDK's listener also has a displayed callback.
     */
    void onInterstitialDismissed(Ad ad);
}
