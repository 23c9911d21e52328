/*
 * Shows a guide menu of eight entries, several promo images and two native ad slots, and sends
 * almost every tap through AdActionHelper.showLinkAd, acting only inside its onComplete callback.
 * onCreate binds the views, reads the "isNative" preference to show either the ad slots or the two
 * promo cards, and wires every listener. A guide tap writes its number into the static
 * SelectedItem.selected and then starts AmongGuide_DiscriptionActivity, which reads that shared
 * value. A promo tap builds a Chrome custom-tab intent whose link comes from a named preference
 * key. Only the two promo cards pass through the two-second throttle in onClick.
 */
package alreza.morphygames.playgamefree04;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;

import common.CustomTabsExtras;
import common.PromoLink;
import common.SelectedItem;
import base.BaseActivity;
import support.ChromeToolbarColor;
import ads.AdActionHelper;

import pl.droidsonroids.gif.GifImageView;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

/**
 * The activity is the click listener only for cardNative and cardNative1; every other view gets
 * its own anonymous listener, so those taps skip the throttle below.
 */
public class AmongGuide_GuidelinesActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout guideLayout1, guideLayout2, guideLayout3, guideLayout4, guideLayout5, guideLayout6, guideLayout7, guideLayout8;
    public ImageView querekaImage1, querekaImage2, querekaImage3;
    /**
     * Holds the elapsedRealtime value, in milliseconds, of the last accepted card click. Rejected
     * clicks leave it unchanged. For example, with an accepted click at 10000, a click at 11500
     * gives 1500 < 2000 and is ignored, while a click at 12100 passes and stores 12100.
     */
    public long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within two seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return;
        // elapsedRealtime counts time since boot and is not affected by wall-clock changes, so
        // changing the clock can neither block nor unblock clicks. This is a second read, so the
        // stored value can be a few milliseconds later than the one just compared.
        lastClickTime = SystemClock.elapsedRealtime();
        // Only taps that pass the throttle reach the card switch.
        pressedOnClick(v);
    }


    /**
     * These two promo cards are shown only when "isNative" is "False". In the "True" branch they
     * are hidden in favour of the ad slots.
     */
    public CardView cardNative, cardNative1;
    /**
     * First ad slot. adsLayout is the outer view whose visibility is toggled, and the other two
     * views plus fbAdPlaceholder are handed to showNativeAd to fill.
     */
    public LinearLayout adsContainer, nativeAdFullContainer, adsLayout;
    public NativeAdLayout fbAdPlaceholder;

    /**
     * Second ad slot, which follows the first one view for view and is filled by its own
     * showNativeAd call.
     */
    public LinearLayout adsContainer1, nativeAdFullContainer1, adsLayout1;
    public NativeAdLayout fbAdPlaceholder1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call, or each lookup would return
        // null and the casts and setOnClickListener calls below would fail.
        setContentView(R.layout.amongguide_activity_guidelines);
        cardNative = (CardView) findViewById(R.id.cardNative);
        // Registering the activity itself routes card taps through onClick, so they are throttled
        // and then dispatched by pressedOnClick.
        cardNative.setOnClickListener(this);
        cardNative1 = (CardView) findViewById(R.id.cardNative1);
        cardNative1.setOnClickListener(this);

        adsContainer = (LinearLayout) findViewById(R.id.lnr_ads);
        nativeAdFullContainer = (LinearLayout) findViewById(R.id.ll_nativeadfullview);
        adsLayout = (LinearLayout) findViewById(R.id.ll_ads);
        fbAdPlaceholder = (NativeAdLayout) findViewById(R.id.fb_fl_adplaceholder);

        adsContainer1 = (LinearLayout) findViewById(R.id.lnr_ads1);
        nativeAdFullContainer1 = (LinearLayout) findViewById(R.id.ll_nativeadfullview1);
        adsLayout1 = (LinearLayout) findViewById(R.id.ll_ads1);
        fbAdPlaceholder1 = (NativeAdLayout) findViewById(R.id.fb_fl_adplaceholder1);

        /*** ads section***/
        String adType = UtsavGuide_AppClass.preferences.getString("isNative", "");
        // The match ignores case, so "true" also counts. A missing key yields "", which matches
        // neither branch, so the cards and ad slots keep whatever visibility the layout file gives
        // them. The else-if reads the preference again instead of using adType, with the same
        // result.
        if (adType.equalsIgnoreCase("True")) {

            cardNative.setVisibility(View.GONE);
            cardNative1.setVisibility(View.GONE);

            // Each slot checks the static adsEnabled flag on its own. When ads are off, the slot
            // is hidden and no ad is requested.
            if (AdActionHelper.adsEnabled) {
                adsLayout.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(this, nativeAdFullContainer, adsContainer, fbAdPlaceholder);
            } else {
                adsLayout.setVisibility(View.GONE);
            }

            if (AdActionHelper.adsEnabled) {
                adsLayout1.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(this, nativeAdFullContainer1, adsContainer1, fbAdPlaceholder1);
            } else {
                adsLayout1.setVisibility(View.GONE);
            }
        } else if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("False")) {
            // Promo cards replace the ad slots: both cards are shown and both ad containers are
            // hidden, with no ad request made.
            cardNative.setVisibility(View.VISIBLE);
            cardNative1.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.GONE);
            adsLayout1.setVisibility(View.GONE);
        }

        GifImageView querekagif1 = (GifImageView) findViewById(R.id.gifImageView1);
        // The first GIF opens the link stored under "qurekalink2", the same key used by
        // querekaImage1 and cardNative1.
        querekagif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // Builds a Custom Tabs intent by hand. ACTION_VIEW carries the link, the
                        // SESSION extra with a null binder marks it as a custom tab without a
                        // bound session, and the extras set the toolbar colour and allow instant
                        // apps.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // setPackage limits resolution to Chrome, so the intent opens only in that
                        // browser.
                        browserIntent.setPackage("com.android.chrome");
                        // PromoLink.setData gets the preference store, the key and an empty
                        // default together with the intent. The key is the only thing that differs
                        // among the promo listeners.
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", browserIntent);
                        // This is the non-deprecated startActivity overload with a null options
                        // bundle, so no transition options are applied.
                        startActivity(browserIntent, null);
                    }
                });
            }
        });
        // The second GIF uses the key "qurekalink", matching querekaImage2 and cardNative.
        GifImageView querekagif2 = (GifImageView) findViewById(R.id.gifImageView2);
        querekagif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        browserIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", browserIntent);
                        startActivity(browserIntent, null);
                    }
                });
            }
        });
        // The three promo images read "qurekalink2", "qurekalink" and "qurekalink1", in that
        // order. Only the third image uses "qurekalink1".
        querekaImage1 = (ImageView) findViewById(R.id.imgQuereka1);
        querekaImage2 = (ImageView) findViewById(R.id.imgQuereka2);
        querekaImage3 = (ImageView) findViewById(R.id.imgQuereka3);
        querekaImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        browserIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", browserIntent);
                        startActivity(browserIntent, null);
                    }
                });
            }
        });
        querekaImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        browserIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", browserIntent);
                        startActivity(browserIntent, null);
                    }
                });
            }
        });
        // The intent build repeats the one above; only the preference key "qurekalink1" differs.
        querekaImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        browserIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink1", "", browserIntent);
                        startActivity(browserIntent, null);
                    }
                });
            }
        });
        // The eight guide rows are looked up by id. Their listeners differ only in the number
        // written to SelectedItem.selected.
        guideLayout1 = (RelativeLayout) findViewById(R.id.guide1);
        guideLayout2 = (RelativeLayout) findViewById(R.id.guide2);
        guideLayout3 = (RelativeLayout) findViewById(R.id.guide3);
        guideLayout4 = (RelativeLayout) findViewById(R.id.guide4);
        guideLayout5 = (RelativeLayout) findViewById(R.id.guide5);
        guideLayout6 = (RelativeLayout) findViewById(R.id.guide6);
        guideLayout7 = (RelativeLayout) findViewById(R.id.guide7);
        guideLayout8 = (RelativeLayout) findViewById(R.id.guide8);
        // Each guide entry sets SelectedItem.selected to its own number, 1 to 8, and then opens the
        // description screen. The index is set before startActivity, so the value is already in
        // place when the new activity is created.
        guideLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 1;
                        // The description screen is started on top without calling finish, so
                        // pressing back there returns to this menu.
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

        guideLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 2;
                        // Entry 2 follows the same pattern; the value must be set before
                        // startActivity for the description screen to read it.
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

        guideLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 3;
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

        guideLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 4;
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

        guideLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 5;
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

        guideLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 6;
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });

        guideLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        SelectedItem.selected = 7;
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });


        guideLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_GuidelinesActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // The last entry writes 8, the top of the 1 to 8 range these listeners
                        // produce. No listener here writes any other value.
                        SelectedItem.selected = 8;
                        AmongGuide_GuidelinesActivity.this.startActivity(new Intent(AmongGuide_GuidelinesActivity.this, AmongGuide_DiscriptionActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public final void onBackPressed() {
        AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * Reached only from onClick after the throttle. It dispatches on the view id, and ids other
     * than the two cards fall through with no action.
     */
    public void pressedOnClick(View view) {
        switch (view.getId()) {
            case R.id.cardNative:
                // cardNative opens the link from "qurekalink", the same key as the second GIF and
                // querekaImage2.
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        browserIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", browserIntent);
                        startActivity(browserIntent, null);
                    }
                });
                // The return keeps this case from falling into the cardNative1 case below, which
                // has none because it is the last one.
                return;
            case R.id.cardNative1:
                // cardNative1 uses "qurekalink2", so the two cards point at the same links as the
                // two GIFs.
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, browserIntent);
                        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_GuidelinesActivity.this));
                        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        browserIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", browserIntent);
                        startActivity(browserIntent, null);
                    }
                });
        }
    }
}
