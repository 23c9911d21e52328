/*
 * Builds a screen of promo tiles and navigation entries whose ad slots are chosen at startup from
 * string flags in UtsavGuide_AppClass.preferences and from AdActionHelper.adsEnabled. onCreate
 * binds the views and picks either a native ad or a promo card, and either a banner ad or a bottom
 * image. It then wires the click handlers. Every handler, and the back key, first calls
 * AdActionHelper.showLinkAd and does its real work only inside the callback's onComplete: opening
 * a promo link in Chrome as a Custom Tab, starting another activity, or finishing. Only the card
 * and the bottom image go through the 2-second debounce in onClick.
 */
package alreza.morphygames.playgamefree04;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.mopub.mobileads.MoPubView;

import ads.AdActionHelper;
import base.BaseActivity;
import common.CustomTabsExtras;
import common.PromoLink;
import common.SelectedItem;
import support.ChromeToolbarColor;

import pl.droidsonroids.gif.GifImageView;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

public class AmongGuide_HotstarTips extends BaseActivity implements View.OnClickListener {
    /**
     * Native ad containers and the NativeAdLayout handed to AdActionHelper.showNativeAd; of these,
     * onCreate only toggles the visibility of llAds.
     */
    public LinearLayout lnrAds, llNativeAdFullView, llAds;             // native
    public NativeAdLayout fbAdPlaceholder;                     // native
    /**
     * Banner containers and the MoPubView handed to AdActionHelper.showBannerAd; llAdsBanner is
     * the outer one whose visibility onCreate toggles.
     */
    public LinearLayout llNativeAdFullViewBanner, llAdsBanner, lnrAdsBanner;   //mopub banner
    public MoPubView mopubAdView;                               //mopub banner
    public ImageView imgBottombar;
    public LinearLayout guidelinesLayout;
    public LinearLayout subscriptionsLayout;
    public CardView cardNative;
    /**
     * elapsedRealtime of the last accepted click, in milliseconds. Starting at 0 lets the first
     * click pass unless it comes within 2 s of boot.
     */
    public long lastClickTime = 0;


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the link-ad
        // callback's onComplete runs.
        AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        // mis-clicking prevention, using threshold of 2000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
            // A dropped click does not update lastClickTime, so the window runs from the last
            // accepted click. After a click accepted at 10000, a tap at 11500 (1500 < 2000) is
            // ignored and one at 12100 (2100) passes.
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Only views registered with this listener, cardNative and imgBottombar, get the debounce.
        pressedOnClick(view);
    }

    public void pressedOnClick(final View view) {

        // Any other id matches no case and the click does nothing.
        switch (view.getId()) {
            case R.id.cardNative:
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The Custom Tabs SESSION extra, even with a null binder, marks this VIEW
                        // intent as a Custom Tab request; the next two extras set the toolbar
                        // colour and allow instant apps.
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_HotstarTips.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // This limits resolution to the Chrome package; if no activity there
                        // matches, startActivity throws ActivityNotFoundException, which nothing
                        // here catches.
                        intent.setPackage("com.android.chrome");
                        // The card reads preference key "qurekalink" with "" as the default.
                        // PromoLink.setData gets the intent before startActivity, so whatever it
                        // sets is sent.
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", intent);
                        startActivity(intent, null);
                    }
                });
                break;

            case R.id.imgBottombar:
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_HotstarTips.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        // The bottom image uses key "qurekalink2", the same as promoGif1, while
                        // the card and promoGif2 use "qurekalink".
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", intent);
                        startActivity(intent, null);


                    }
                });

        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.amongguide_activity_hotstar_tips);
        cardNative = (CardView) findViewById(R.id.cardNative);
        cardNative.setOnClickListener(this);
        imgBottombar =(ImageView) findViewById(R.id.imgBottombar);
        imgBottombar.setOnClickListener(this);

        lnrAds = (LinearLayout) findViewById(R.id.lnr_ads);
        llNativeAdFullView = (LinearLayout) findViewById(R.id.ll_nativeadfullview);
        llAds = (LinearLayout) findViewById(R.id.ll_ads);
        fbAdPlaceholder = (NativeAdLayout) findViewById(R.id.fb_fl_adplaceholder);
        //Mopub Banner
        lnrAdsBanner = (LinearLayout) findViewById(R.id.lnr_adsBanner);
        llNativeAdFullViewBanner = (LinearLayout) findViewById(R.id.ll_nativeadfullviewBanner);
        llAdsBanner = (LinearLayout) findViewById(R.id.ll_adsBanner);
        mopubAdView = (MoPubView) findViewById(R.id.mopubAdview);
        // Flags are compared to "True" and "False" ignoring case. Any other value, including the
        // "" default for a missing key, matches neither branch and leaves the card and ad rows as
        // the layout declares them.
        if (UtsavGuide_AppClass.preferences.getString("isNative" ,"").equalsIgnoreCase("True"))
        {
            cardNative.setVisibility(View.GONE);

            // With isNative True the card is hidden whether or not ads are enabled. With ads
            // disabled, llAds is hidden as well.
            if (AdActionHelper.adsEnabled) {
                llAds.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(AmongGuide_HotstarTips.this, llNativeAdFullView, lnrAds, fbAdPlaceholder);

            } else {
                llAds.setVisibility(View.GONE);
            }
        }
        else if (UtsavGuide_AppClass.preferences.getString("isNative","").equalsIgnoreCase("False"))
        {
            cardNative.setVisibility(View.VISIBLE);
            llAds.setVisibility(View.GONE);
            // This banner hide is undone by the isBanner block below when isBanner is True and ads
            // are enabled, because that block runs later.
            llAdsBanner.setVisibility(View.GONE);

        }

        // Same pattern for the bottom slot: "True" swaps imgBottombar for a banner, "False" shows
        // the image, anything else changes nothing.
        if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("True")) {
            imgBottombar.setVisibility(View.GONE);

            // Mopub
            if (AdActionHelper.adsEnabled) {
                llAdsBanner.setVisibility(View.VISIBLE);
                AdActionHelper.showBannerAd(AmongGuide_HotstarTips.this, llNativeAdFullViewBanner, lnrAdsBanner, mopubAdView);
            } else {
                llAdsBanner.setVisibility(View.GONE);
            }
        }
        else if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("False"))
        {
            imgBottombar.setVisibility(View.VISIBLE);
            llAdsBanner.setVisibility(View.GONE);
        }

        GifImageView promoGif1 = (GifImageView) findViewById(R.id.gifImageView1);
        // An anonymous listener rather than this activity, so these taps bypass the 2-second
        // debounce.
        promoGif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_HotstarTips.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_HotstarTips.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        // Same Custom Tab launch as the bottom image, reading "qurekalink2".
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", intent);
                        startActivity(intent, null);
                    }
                });
            }
        });

        GifImageView promoGif2 = (GifImageView) findViewById(R.id.gifImageView2);
        promoGif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_HotstarTips.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_HotstarTips.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        // Same launch as the card, reading "qurekalink".
                        PromoLink.setData(UtsavGuide_AppClass.preferences,"qurekalink","", intent);
                        startActivity(intent, null);
                    }
                });
            }
        });

        guidelinesLayout = (LinearLayout) findViewById(R.id.guidelines);
        subscriptionsLayout = (LinearLayout) findViewById(R.id.subscriptions);

        guidelinesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdActionHelper.showLinkAd(AmongGuide_HotstarTips.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // A plain explicit intent with no extras; the new activity is started only
                        // after the link-ad callback completes.
                        startActivity(new Intent(AmongGuide_HotstarTips.this, AmongGuide_GuidelinesActivity.class));
                    }
                });
            }
        });

        subscriptionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdActionHelper.showLinkAd(AmongGuide_HotstarTips.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // SelectedItem.selected is a static field written before startActivity, so
                        // the value 9 is already in place when the description activity is
                        // created.
                        SelectedItem.selected = 9;
                        startActivity(new Intent(AmongGuide_HotstarTips.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

    }
}
