/*
 * Shows two entry tiles, live stream and highlights, which open the channel list screen and a
 * highlights list screen, surrounded by the same ad and promotional slots as the channel list.
 * onCreate fetches every view first, then applies the isNative and isBanner preference flags,
 * wires the two animated images, and finally the two tiles. Each navigation, promotional link and
 * the back button runs through AdActionHelper.showLinkAd with the real action as a callback, so
 * nothing opens until that helper calls onComplete. Only the native card and the bottom bar image,
 * which use the activity as their listener, are held to the two-second tap throttle.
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

import support.ChromeToolbarColor;

import common.CustomTabsExtras;
import common.PromoLink;

import pl.droidsonroids.gif.GifImageView;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

public class AmongGuide_LiveTipsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Elapsed-realtime milliseconds of the last accepted click; ignored taps leave it unchanged.
     */
    public long lastClickTime = 0;
    public LinearLayout bannerNativeAdFullView, bannerAdsLayout, bannerAdsContainer;
    public MoPubView mopubAdView;
    public LinearLayout nativeAdFullView, nativeAdsContainer, nativeAdsLayout;
    public NativeAdLayout fbAdPlaceholder;
    public ImageView bottomBarImage;
    public CardView nativeCard;

    /**
     * The two tiles that lead to other screens.
     */
    public LinearLayout liveStreamLayout, highlightsLayout;

    @Override
    public final void onBackPressed() {
        // Without super.onBackPressed, the screen stays open until the callback's finish runs.
        AdActionHelper.showLinkAd(AmongGuide_LiveTipsActivity.this, new AdActionHelper.ActionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that follow the previous one within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // Worked example: accepted at 5,000 ms, a tap at 6,999 is dropped (1,999 < 2,000) and one
        // at 7,000 passes.
        lastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(view);
    }

    /**
     * Picks the follow-up for the card or the bottom bar image; the default return keeps
     * showLinkAd from receiving a null callback for any other view.
     */
    public void pressedOnClick(View view) {
        AdActionHelper.ActionCallback callback = null;
        switch (view.getId()) {
            case R.id.cardNative:
                callback = new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // The session extra, here with a null binder, is what makes the browser
                        // open this view intent as a custom tab; the package is then pinned so no
                        // chooser appears.
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_LiveTipsActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabsIntent.setPackage("com.android.chrome");
                        // The card uses the qurekalink key and the bottom bar qurekalink2, each
                        // passed to PromoLink.setData with the preferences, an empty string and
                        // the intent.
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", customTabsIntent);
                        startActivity(customTabsIntent);
                    }
                };
                break;

            case R.id.imgBottombar:
                callback = new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_LiveTipsActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabsIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", customTabsIntent);
                        startActivity(customTabsIntent);
                    }
                };
                break;

            default:
                return;
        }
        AdActionHelper.showLinkAd(AmongGuide_LiveTipsActivity.this, callback);


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before any findViewById, which would otherwise return null.
        setContentView(R.layout.amongguide_activity_live_tips);

        // Fetched early because the listeners at the end of onCreate dereference both tiles.
        liveStreamLayout = findViewById(R.id.livestream);
        highlightsLayout = findViewById(R.id.highlights);

        nativeCard = findViewById(R.id.cardNative);
        nativeCard.setOnClickListener(this);
        bottomBarImage = findViewById(R.id.imgBottombar);
        bottomBarImage.setOnClickListener(this);


        // Both ad groups are fetched before the flag checks, since the native "False" branch also
        // touches the banner area.
        nativeAdsContainer = findViewById(R.id.lnr_ads);
        nativeAdFullView = findViewById(R.id.ll_nativeadfullview);
        nativeAdsLayout = findViewById(R.id.ll_ads);
        fbAdPlaceholder = findViewById(R.id.fb_fl_adplaceholder);

        bannerAdsContainer = findViewById(R.id.lnr_adsBanner);
        bannerNativeAdFullView = findViewById(R.id.ll_nativeadfullviewBanner);
        bannerAdsLayout = findViewById(R.id.ll_adsBanner);
        mopubAdView = findViewById(R.id.mopubAdview);


        // The key defaults to "", which matches neither branch and leaves the XML visibilities in
        // place; the comparison ignores case.
        if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("True")) {
            nativeCard.setVisibility(View.GONE);
            // With the flag on and ads disabled, both the card and the ad area are hidden.
            if (AdActionHelper.adsEnabled) {
                nativeAdsLayout.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(AmongGuide_LiveTipsActivity.this, nativeAdFullView, nativeAdsContainer, fbAdPlaceholder);
            } else {
                nativeAdsLayout.setVisibility(View.GONE);
            }


        } else if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("False")) {
            nativeCard.setVisibility(View.VISIBLE);
            nativeAdsLayout.setVisibility(View.GONE);
            // The banner check below runs later and can undo this: isBanner "True" with ads
            // enabled shows the banner again.
            bannerAdsLayout.setVisibility(View.GONE);
        }

        // Same pattern for the bottom bar: "True" swaps the image for the banner when ads are
        // enabled, and "False" shows the image and hides the banner.
        if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("True")) {
            bottomBarImage.setVisibility(View.GONE);

            if (AdActionHelper.adsEnabled) {
                bannerAdsLayout.setVisibility(View.VISIBLE);
                AdActionHelper.showBannerAd(AmongGuide_LiveTipsActivity.this, bannerNativeAdFullView, bannerAdsContainer, mopubAdView);
            } else {
                bannerAdsLayout.setVisibility(View.GONE);
            }

        } else if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("False")) {
            bottomBarImage.setVisibility(View.VISIBLE);
            bannerAdsLayout.setVisibility(View.GONE);
        }


        // Unthrottled, and the keys are crossed relative to pressedOnClick: this image uses
        // qurekalink2 and the second uses qurekalink.
        final GifImageView monetizeImg = findViewById(R.id.gifImageView1);
        monetizeImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_LiveTipsActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_LiveTipsActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabsIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", customTabsIntent);
                        startActivity(customTabsIntent);
                    }
                });
            }
        });

        final GifImageView monetizeImg2 = findViewById(R.id.gifImageView2);
        monetizeImg2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_LiveTipsActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_LiveTipsActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabsIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", customTabsIntent);
                        startActivity(customTabsIntent);
                    }
                });
            }
        });




        // Each tap calls showLinkAd, so quick repeated taps each start that flow.
        liveStreamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_LiveTipsActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // Opens the channel grid screen through an explicit class intent, which
                        // resolves only if that activity is declared in the manifest.
                        startActivity(new Intent(AmongGuide_LiveTipsActivity.this, AmongGuide_ListOfTvActivity.class));
                    }
                });
            }
        });

        // Same flow as the live stream tile, but the callback opens the highlights list screen
        // instead.
        highlightsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_LiveTipsActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(AmongGuide_LiveTipsActivity.this, AmongGuide_ListOfHighlightActivity.class));
                    }
                });
            }
        });


    }
}
