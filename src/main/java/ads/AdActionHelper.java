/*
 * Static ad steps that the screens call. showLinkAd puts an action behind the interstitial, using
 * the one shared AdManager. showNativeAd and showBannerAd each start a single request and let its
 * callbacks change the caller's views. Only showLinkAd reads adsEnabled; the two slot methods
 * request an ad whatever its value.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * The screens' ad steps: the full-screen ad before an action, and the native and banner slots.
 */
public final class AdActionHelper {

    private static final String NATIVE_PLACEMENT_ID = "native_placement";
    private static final String BANNER_AD_UNIT_ID = "banner_ad_unit";

    /**
     * Whether the app shows ads at all.
     */
    public static boolean adsEnabled = true;

    /**
     * One instance for the whole process. It keeps no state between calls, because each
     * showInterstitial builds its own ad.
     */
    private static final AdManager adManager = new AdManager();

    /**
     * What to do once the ad step is over.
     */
    public interface ActionCallback {
        void onComplete();
    }

    /**
     * Shows a full-screen ad, then runs the callback once it closes or fails to load; at once
     * where ads are off.
     */
    public static void showLinkAd(Activity activity, ActionCallback callback) {
        // The flag is read on every call, so changing the static affects the next action without
        // rebuilding anything.
        if (adsEnabled) {
            adManager.showInterstitial(activity, callback);
        } else {
            callback.onComplete();
        }
    }

    /**
     * Requests a native ad for the slot: its full view shows once the ad is there, and the slot
     * collapses when none is served.
     */
    public static void showNativeAd(Activity activity, final LinearLayout nativeAdFullView, final LinearLayout adsContainer, NativeAdLayout nativeAdLayout) {
        // A new NativeAd is built on every call, so calling this twice for one slot starts two
        // independent requests.
        NativeAd nativeAd = new NativeAd(activity, NATIVE_PLACEMENT_ID);
        // Neither callback touches the other view: success only reveals the inner full view, and
        // failure only collapses the outer container. What shows before either callback fires is
        // therefore whatever visibility the layout starts with.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdFullView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adsContainer.setVisibility(View.GONE);
            }
        });
        // The load runs asynchronously, so this method returns before either callback has run.
        nativeAd.loadAd();
    }

    /**
     * Requests a banner for the slot: its full view shows once the banner is there, and the slot
     * collapses when none is served.
     */
    public static void showBannerAd(Activity activity, final LinearLayout bannerFullView, final LinearLayout adsContainer, MoPubView moPubView) {
        moPubView.setAdUnitId(BANNER_AD_UNIT_ID);
        // Same split as the native slot: on load the banner's own view is revealed, and on failure
        // the whole container is collapsed.
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                bannerFullView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                adsContainer.setVisibility(View.GONE);
            }
        });
        moPubView.loadAd();
    }
}
