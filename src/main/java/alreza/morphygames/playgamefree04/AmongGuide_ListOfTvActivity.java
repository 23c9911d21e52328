/*
 * Shows a two-column grid of eight fixed channel names, surrounded by promotional and ad slots
 * whose visibility is set from stored preference flags when the screen is created. onCreate binds
 * every view to a field first, then applies the isNative and isBanner flags, wires the two
 * animated images, and finally fills the grid through the inner ChannelAdapter. Every promotional
 * tap and the back button go through AdActionHelper.showLinkAd, which receives the real action
 * (opening a browser tab, or finishing) as a callback that runs only when the helper calls
 * onComplete. The native card and the bottom bar image both use the activity as their listener, so
 * they share one two-second tap throttle; the animated images and grid items do not.
 */
package alreza.morphygames.playgamefree04;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.mopub.mobileads.MoPubView;

import ads.AdActionHelper;

import base.BaseActivity;

import java.util.ArrayList;

import support.ChromeToolbarColor;

import common.CustomTabsExtras;
import common.PromoLink;

import pl.droidsonroids.gif.GifImageView;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

public class AmongGuide_ListOfTvActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Native ad views: the outer layout is toggled by isNative, and the other two views and the
     * placeholder are handed to showNativeAd.
     */
    public LinearLayout nativeAdFullView, nativeAdsContainer, nativeAdsLayout;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; starting at 0 lets the
     * first click through once the device has been up longer than two seconds.
     */
    public long lastClickTime = 0;
    public NativeAdLayout fbAdPlaceholder;

    /**
     * Banner counterparts of the native views: the outer layout is toggled by isBanner, and the
     * rest are passed to showBannerAd.
     */
    public LinearLayout bannerNativeAdFullView, bannerAdsLayout, bannerAdsContainer;
    public MoPubView mopubAdView;

    /**
     * Fallback promotional views, shown when the matching flag is "False" and hidden when it is
     * "True".
     */
    public CardView nativeCard;
    public ImageView bottomBarImage;


    /**
     * Filled once in onCreate; the adapter holds this same list, so its order is the grid order.
     */
    public ArrayList<String> channelNames;
    public RecyclerView channelRecyclerView;

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // Only accepted clicks update the time, so the window counts from the last click that got
        // through: accepted at 10,000 ms, a tap at 11,500 is dropped (1,500 < 2,000), one at
        // 12,100 passes.
        lastClickTime = SystemClock.elapsedRealtime();
        pressedOnClick(v);
    }

    /**
     * Chooses the follow-up for the clicked view and hands it to showLinkAd; the browser opens
     * only when that helper calls the callback's onComplete.
     */
    public void pressedOnClick(View v) {
        AdActionHelper.ActionCallback callback = null;
        switch (v.getId()) {
            case R.id.cardNative:
                callback = new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // Builds a Custom Tabs intent by hand: the session extra must be present,
                        // even with a null binder, for the browser to treat this view intent as a
                        // custom tab, and the toolbar colour is taken from the current activity.
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfTvActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // Pinning the package makes the intent resolve only to that browser, with
                        // no chooser.
                        customTabsIntent.setPackage("com.android.chrome");
                        // The native card reads the qurekalink preference key, while the bottom
                        // bar reads qurekalink2; PromoLink.setData receives the stored
                        // preferences, the key, an empty string and the intent.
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
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfTvActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabsIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", customTabsIntent);
                        startActivity(customTabsIntent);
                    }
                };
                break;

            default:
                // Any other view returns here, so showLinkAd is never reached with the null
                // callback.
                return;
        }
        AdActionHelper.showLinkAd(AmongGuide_ListOfTvActivity.this, callback);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the lookups below, or findViewById returns null for every id.
        setContentView(R.layout.amongguide_activity_list_of_tv);

        nativeCard = findViewById(R.id.cardNative);
        nativeCard.setOnClickListener(this);
        bottomBarImage = findViewById(R.id.imgBottombar);
        bottomBarImage.setOnClickListener(this);


        // All views are fetched before the flag checks because the branches below touch views from
        // both the native and banner groups.
        nativeAdsContainer = findViewById(R.id.lnr_ads);
        nativeAdFullView = findViewById(R.id.ll_nativeadfullview);
        nativeAdsLayout = findViewById(R.id.ll_ads);
        fbAdPlaceholder = findViewById(R.id.fb_fl_adplaceholder);

        bannerAdsContainer = findViewById(R.id.lnr_adsBanner);
        bannerNativeAdFullView = findViewById(R.id.ll_nativeadfullviewBanner);
        bannerAdsLayout = findViewById(R.id.ll_adsBanner);
        mopubAdView = findViewById(R.id.mopubAdview);




        // A missing key reads as "" and matches neither "True" nor "False", so the layout keeps
        // the visibilities set in its XML; the match ignores case, so "true" also counts.
        if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("True")) {
            nativeCard.setVisibility(View.GONE);
            // With the flag on but ads disabled, both the fallback card and the ad area end up
            // hidden.
            if (AdActionHelper.adsEnabled) {
                nativeAdsLayout.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(AmongGuide_ListOfTvActivity.this, nativeAdFullView, nativeAdsContainer, fbAdPlaceholder);
            } else {
                nativeAdsLayout.setVisibility(View.GONE);
            }


        } else if (UtsavGuide_AppClass.preferences.getString("isNative", "").equalsIgnoreCase("False")) {
            nativeCard.setVisibility(View.VISIBLE);
            nativeAdsLayout.setVisibility(View.GONE);
            // This branch also hides the banner area, but the isBanner check below runs afterwards
            // and can show it again: isNative "False" with isBanner "True" and ads enabled leaves
            // the banner visible.
            bannerAdsLayout.setVisibility(View.GONE);
        }

        if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("True")) {
            bottomBarImage.setVisibility(View.GONE);

            if (AdActionHelper.adsEnabled) {
                bannerAdsLayout.setVisibility(View.VISIBLE);
                AdActionHelper.showBannerAd(AmongGuide_ListOfTvActivity.this, bannerNativeAdFullView, bannerAdsContainer, mopubAdView);
            } else {
                bannerAdsLayout.setVisibility(View.GONE);
            }

        } else if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("False")) {
            bottomBarImage.setVisibility(View.VISIBLE);
            bannerAdsLayout.setVisibility(View.GONE);
        }


        // These two images skip the two-second throttle and cross the keys: the first opens
        // qurekalink2 and the second qurekalink.
        final GifImageView monetizeImg = findViewById(R.id.gifImageView1);
        monetizeImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_ListOfTvActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfTvActivity.this));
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
                AdActionHelper.showLinkAd(AmongGuide_ListOfTvActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfTvActivity.this));
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabsIntent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink", "", customTabsIntent);
                        startActivity(customTabsIntent);
                    }
                });
            }
        });


        // Eight entries across the grid's two columns give four rows.
        channelNames = new ArrayList<String>();
        channelNames.add("Zee Tv News");
        channelNames.add("India Tv");
        channelNames.add("News");
        channelNames.add("Gujrati News");
        channelNames.add("Star Plus");
        channelNames.add("Z Plus");
        channelNames.add("ABP News");
        channelNames.add("News Nations");

        channelRecyclerView = findViewById(R.id.recyclerview);
        ChannelAdapter channelAdapter = new ChannelAdapter(AmongGuide_ListOfTvActivity.this, channelNames);

        // Span count 2: positions 0 and 1 fill the first row, 2 and 3 the second, and so on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AmongGuide_ListOfTvActivity.this, 2);
        channelRecyclerView.setLayoutManager(gridLayoutManager);
        channelRecyclerView.setAdapter(channelAdapter);

    }

    @Override
    public final void onBackPressed() {

        // super.onBackPressed is not called, so the back key alone never closes the screen; finish
        // runs only from the callback.
        AdActionHelper.showLinkAd(AmongGuide_ListOfTvActivity.this, new AdActionHelper.ActionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * Binds channelNames to grid cells; each cell shows one name and gets a click listener for its
     * position.
     */
    public final class ChannelAdapter extends RecyclerView.Adapter {

        public ArrayList<String> channelList;
        public Activity activity;

        public ChannelAdapter(Activity activity, ArrayList<String> channelList) {
            this.activity = activity;
            this.channelList = channelList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the item root's layout_ attributes are not applied and
            // RecyclerView supplies default layout parameters.
            return new ChannelViewHolder(LayoutInflater.from(activity).inflate(R.layout.amongguide_items, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            // A fresh listener is made on every bind because recycled holders move between
            // positions; it receives this adapter and the bound position, which stays valid since
            // the list is not changed after onCreate.
            viewHolder.buttonLayout.setOnClickListener(new TvClickListener(ChannelAdapter.this, position));
            viewHolder.titleText.setText(channelList.get(position));


        }

        @Override
        public int getItemCount() {
            // Eight for the list built in onCreate.
            return channelList.size();
        }

        /**
         * Looks up the cell's clickable layout and title once per holder, so binding can reuse
         * them.
         */
        public final class ChannelViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout buttonLayout;
            public TextView titleText;

            public ChannelViewHolder(View view) {
                super(view);

                buttonLayout = view.findViewById(R.id.btn);
                titleText = view.findViewById(R.id.text);
            }
        }

    }

}
