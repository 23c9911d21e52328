// Stand-in for the Facebook Audience Network ad service, which can't be had here. It serves no ad:
// every load is reported to the listener as "no fill", on the main thread as the SDK reports.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports no fill without making a request, whereas the SDK fetches an ad for the
     * placement.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    /**
     * Shows a loaded ad; none is ever loaded here.
     */
    public boolean show() {
        return false;
    }
}
