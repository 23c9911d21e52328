// Stand-in for the Facebook Audience Network ad service, which can't be had here. It serves no ad.
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {

    /**
     * Carries no code or message, unlike the SDK's AdError.
     */
    public static final AdError NO_FILL = new AdError();
}
