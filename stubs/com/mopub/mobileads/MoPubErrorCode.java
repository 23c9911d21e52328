// Stand-in for the MoPub ad service, which can't be had here. It serves no ad.
package com.mopub.mobileads;

/**
 * Why a banner did not load.
 */
public enum MoPubErrorCode {
    /**
     * MoPub's enum has many more codes.
     */
    NO_FILL
}
