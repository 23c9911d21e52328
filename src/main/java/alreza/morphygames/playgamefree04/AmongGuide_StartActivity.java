/*
 * Runs the start screen. onCreate wires taps to this activity and reads the "isNative" and
 * "isBanner" preference strings together with AdActionHelper.adsEnabled. Those values decide
 * whether ad containers or fallback promo views appear, both on the screen and in the exit and
 * thank-you dialogs, which are built once up front. Back presses show the exit dialog. Every tap
 * routed through onClick passes a shared two-second debounce kept in lastClickTime, then
 * pressedOnClick dispatches on the view id. Most targets act only inside
 * AdActionHelper.showLinkAd's onComplete callback, either opening a preference-stored link in the
 * browser or starting the next activity, while rate and share act at once.
 */
package alreza.morphygames.playgamefree04;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.mopub.mobileads.MoPubView;

import base.BaseActivity;

import pl.droidsonroids.gif.GifImageView;

import common.CustomTabsExtras;
import common.PromoLink;
import support.ChromeToolbarColor;
import helpers.ExitCardClickListener;
import helpers.ExitNoClickListener;
import helpers.ExitRateClickListener;
import helpers.ExitYesClickListener;
import helpers.ThankDialogRateListener;
import helpers.ThankDialogYesListener;
import ads.AdActionHelper;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

/**
 * The activity is its own click listener, so every view registered with setOnClickListener(this)
 * shares the same debounce state.
 */
public class AmongGuide_StartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in onCreate: lnrAds/llNativeAdFullView/llAds belong to the on-screen native slot and
     * the Banner-suffixed trio to the bottom banner slot; llAds and llAdsBanner are the containers
     * shown or hidden, and the rest are handed to AdActionHelper.
     */
    public LinearLayout  lnrAds,lnrAdsBanner ;
    public LinearLayout llNativeAdFullView, llAds, llNativeAdFullViewBanner, llAdsBanner;
    public NativeAdLayout nativeAdLayout;
    public MoPubView moPubBannerView;
    public CardView cardNative;
    public ImageView bottomBarImage;
    /**
     * Both dialogs are created once in onCreate and reused, so onBackPressed relies on onCreate
     * having run first.
     */
    public Dialog exitDialog;
    public Dialog thankDialog;


    /**
     * Elapsed-realtime stamp of the last accepted tap; starting at 0 lets the first tap through,
     * since elapsedRealtime counts from boot and is in practice well past 2000 ms.
     */
    public long lastClickTime = 0;

    /**
     * Minimum gap in milliseconds between accepted taps.
     */
    private static final int MIN_CLICK_INTERVAL = 2000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.amongguide_activity_new_start);

        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.rate).setOnClickListener(this);
        findViewById(R.id.start).setOnClickListener(this);

        cardNative = (CardView)findViewById(R.id.cardNative);
        cardNative.setOnClickListener(this);
        bottomBarImage = (ImageView) findViewById(R.id.imgBottombar);
        bottomBarImage.setOnClickListener(this);

        lnrAds = (LinearLayout)findViewById(R.id.lnr_ads);
        llNativeAdFullView = (LinearLayout)findViewById(R.id.ll_nativeadfullview);
        llAds = (LinearLayout)findViewById(R.id.ll_ads);
        nativeAdLayout = (NativeAdLayout)findViewById(R.id.fb_fl_adplaceholder);


        lnrAdsBanner = (LinearLayout)findViewById(R.id.lnr_adsBanner);
        llNativeAdFullViewBanner = (LinearLayout)findViewById(R.id.ll_nativeadfullviewBanner);
        llAdsBanner = (LinearLayout)findViewById(R.id.ll_adsBanner);
        moPubBannerView = (MoPubView)findViewById(R.id.mopubAdview);

        // Both flags are read with the same default, so a missing key or any value other than True
        // or False (case-insensitive) matches neither branch, and the views keep the visibility
        // set in the layout.
        if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("True")) {
            cardNative.setVisibility(View.GONE);

            // In native mode with ads disabled, the fallback card and the ad container both end up
            // hidden.
            if (AdActionHelper.adsEnabled) {
                llAds.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(this, llNativeAdFullView, lnrAds, nativeAdLayout);
            } else {
                llAds.setVisibility(View.GONE);
            }


        } else if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("False")) {
            cardNative.setVisibility(View.VISIBLE);
            llAds.setVisibility(View.GONE);
            // The banner container is hidden here too, but the isBanner block below can make it
            // visible again.
            llAdsBanner.setVisibility(View.GONE);
        }

        // Same choice for the bottom slot: a banner ad when isBanner is True and ads are enabled,
        // otherwise the bottom bar image when it is False.
        if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("True")) {
            bottomBarImage.setVisibility(View.GONE);


            if (AdActionHelper.adsEnabled) {
                llAdsBanner.setVisibility(View.VISIBLE);
                AdActionHelper.showBannerAd(this, llNativeAdFullViewBanner, lnrAdsBanner, moPubBannerView);
            } else {
                llAdsBanner.setVisibility(View.GONE);
            }

        } else if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("False")) {
            bottomBarImage.setVisibility(View.VISIBLE);
            llAdsBanner.setVisibility(View.GONE);
        }

        // The two GIF views are extra promo tap targets handled in pressedOnClick.
        GifImageView imageView1 = (GifImageView)this.findViewById(R.id.gifImageView1);
        imageView1.setOnClickListener(this);
        GifImageView imageView2 = (GifImageView)this.findViewById(R.id.gifImageView2);
        imageView2.setOnClickListener(this);

        // Building the dialog now means a back press only has to show it; the transparent window
        // background leaves only the dialog layout's own drawing visible.
        exitDialog = new Dialog(AmongGuide_StartActivity.this);
        exitDialog.setContentView(R.layout.amongguide_exit);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The dialog layout reuses the screen's view ids, so these lookups must go through
        // exitDialog.findViewById to get the dialog's own copies rather than the activity's.
        final LinearLayout lnradsExit = (LinearLayout) exitDialog.findViewById(R.id.lnr_ads);
        final LinearLayout llNativeAdFullViewExit = (LinearLayout) exitDialog.findViewById(R.id.ll_nativeadfullview);
        final LinearLayout llAdsExit = (LinearLayout) exitDialog.findViewById(R.id.ll_ads);
        final NativeAdLayout nativeAdLayoutExit = (NativeAdLayout) exitDialog.findViewById(R.id.fb_fl_adplaceholder);
        final CardView cardViewExit = (CardView) exitDialog.findViewById(R.id.cardNative);

        // Repeats the native-ad choice for the exit dialog; there is no banner slot here.
        if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("True")) {
            cardViewExit.setVisibility(View.GONE);

            if (AdActionHelper.adsEnabled) {
                llAdsExit.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(this, llNativeAdFullViewExit, lnradsExit, nativeAdLayoutExit);
            } else {
                llAdsExit.setVisibility(View.GONE);
            }

        } else if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("False")) {
            cardViewExit.setVisibility(View.VISIBLE);
            llAdsExit.setVisibility(View.GONE);
        }

        cardViewExit.setOnClickListener(new ExitCardClickListener(this));
        final TextView yes = (TextView) exitDialog.findViewById(R.id.tv_yesh);
        final TextView rate = (TextView) exitDialog.findViewById(R.id.tv_rate);
        TextView no = (TextView) exitDialog.findViewById(R.id.tv_no);
        no.setOnClickListener(new ExitNoClickListener(this));
        yes.setOnClickListener(new ExitYesClickListener(this));
        rate.setOnClickListener(new ExitRateClickListener(this));

        // Built like the exit dialog; only its card and yes button get listeners.
        thankDialog = new Dialog(AmongGuide_StartActivity.this);
        thankDialog.setContentView(R.layout.amongguide_thank);

        thankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout lnradsThank = (LinearLayout) thankDialog.findViewById(R.id.lnr_ads);
        LinearLayout llNativeAdFullViewThank = (LinearLayout) thankDialog.findViewById(R.id.ll_nativeadfullview);
        LinearLayout llAdsThank = (LinearLayout) thankDialog.findViewById(R.id.ll_ads);
        NativeAdLayout nativeAdLayoutThank = (NativeAdLayout) thankDialog.findViewById(R.id.fb_fl_adplaceholder);
        CardView cardViewThank = (CardView) thankDialog.findViewById(R.id.cardNative);
        if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("True")) {
            cardViewThank.setVisibility(View.GONE);

            if (AdActionHelper.adsEnabled) {
                llAdsThank.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(this, llNativeAdFullViewThank, lnradsThank, nativeAdLayoutThank);
            } else {
                llAdsThank.setVisibility(View.GONE);
            }

        } else if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("False")) {
            cardViewThank.setVisibility(View.VISIBLE);
            llAdsThank.setVisibility(View.GONE);
        }
        cardViewThank.setOnClickListener(new ThankDialogRateListener(this));
        final TextView yes1 = (TextView) thankDialog.findViewById(R.id.tv_yesh);
        yes1.setOnClickListener(new ThankDialogYesListener(this));
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back does not finish the activity on its own; what follows
        // depends on the exit dialog's controls.
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon: if the last accepted tap was at 10000 ms, a tap at 11500
        // ms (gap 1500) returns here, while one at 12000 ms (gap 2000, not below the limit) goes
        // through.
        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        // The stamp moves only on accepted taps, so dropped taps do not extend the window: with
        // taps at 0, 1500 and 2500 ms, the first and third are handled.
        lastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(v);
    }
    /**
     * Dispatches on the view id without any debounce; an id not listed below does nothing.
     */
    public void pressedOnClick(View v) {

        switch (v.getId()) {
            // The card and gifImageView1 open the link stored under "qurekalink"; gifImageView2
            // and the bottom bar use "qurekalink2".
            case R.id.cardNative: {
                // The link opens only when showLinkAd calls onComplete; if it never calls back,
                // nothing happens.
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // Builds a custom-tabs view intent by hand: a session extra with a null
                        // binder, a toolbar color and the instant-apps flag, then
                        // PromoLink.setData is given the preferences, key and intent before
                        // launch.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_StartActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // Pinning the package means the intent resolves only to that browser app.
                        intent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", intent);
                        startActivity(intent, null);
                    }
                });
                break;
            }
            case R.id.gifImageView1: {
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_StartActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", intent);
                        startActivity(intent, null);
                    }
                });
                break;
            }
            case R.id.gifImageView2: {
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_StartActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", intent);
                        startActivity(intent, null);
                    }
                });
                break;
            }
            case R.id.start: {
                // FirstActivity starts only when the interstitial helper calls onComplete.
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(AmongGuide_StartActivity.this, AmongGuide_FirstActivity.class));
                    }
                });
                break;
            }
            case R.id.imgBottombar: {
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_StartActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", intent);
                        startActivity(intent, null);
                    }
                });
                break;
            }
            // The market scheme is tried first; if no app handles it, the
            // ActivityNotFoundException falls through to the https store page for the same
            // package.
            case R.id.rate: {
                // getPackageName makes both links point at this app's own listing.
                final String appName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + appName)));
                }
                break;
            }
            case R.id.share: {
                try {
                    // Plain-text share whose body embeds this app's store link.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String appLink = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, appLink);
                    // createChooser shows the app picker on every share, titled "choose one".
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
