/*
 * Builds one interstitial per call and drives it from its own listener. The ad is loaded and shown
 * as soon as it arrives. Control returns to the caller through the callback on every ending the
 * listener sees.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads and shows the full-screen ad. The splash ad and every "ad, then go on" step come through
 * here.
 */
public final class AdManager {

    private static final String INTERSTITIAL_PLACEMENT_ID = "interstitial_placement";

    /**
     * Loads a full-screen ad and shows it as soon as it is there. The callback runs once: when the
     * ad is closed, or when none could be loaded or shown.
     */
    public void showInterstitial(Activity activity, final AdActionHelper.ActionCallback callback) {
        // Declared final so the anonymous listener can call show on this same instance.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, INTERSTITIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // show returns false when the ad could not be presented. Without this branch, no
                // dismissal would ever arrive and the caller's action would never run.
                if (!interstitialAd.show()) {
                    callback.onComplete();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callback.onComplete();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onComplete();
            }
        });
        interstitialAd.loadAd();
    }
}
