/*
 * Shows a two-column grid of fixed text labels, with the same ad-slot and promo-link wiring as the
 * tips screen. onCreate sets the visibility of the native, banner and promo views from the
 * isNative and isBanner preference flags and AdActionHelper.adsEnabled, and wires the click
 * handlers. It then fills channelNames and hands that list to the inner HighlightAdapter, which
 * inflates one row per label. Each row gets a HighlightClickListener built with the adapter and
 * the row position. Card, bottom-image, GIF and back actions all wait for
 * AdActionHelper.showLinkAd's onComplete before acting.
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
import common.CustomTabsExtras;
import common.PromoLink;
import support.ChromeToolbarColor;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

public class AmongGuide_ListOfHighlightActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled once in onCreate. The same list object is handed to the adapter, not a copy.
     */
    public ArrayList<String> channelNames;
    public RecyclerView recyclerView;
    public LinearLayout lnrAds, llNativeAdFullView, llAds;             // native
    public NativeAdLayout fbAdPlaceholder;                     // native
    public LinearLayout llNativeAdFullViewBanner, llAdsBanner, lnrAdsBanner;   //mopub banner
    public MoPubView mopubAdView;                               //mopub banner
    public ImageView imgBottombar;
    public CardView cardNative;
    /**
     * elapsedRealtime of the last click accepted by onClick. Starting at 0 lets the first click
     * pass unless it comes within 2 s of boot.
     */
    public long lastClickTime = 0;


    @Override
    public void onBackPressed() {
        // The activity only finishes inside onComplete; super.onBackPressed is never called.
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
            // A dropped tap leaves lastClickTime unchanged. After a click accepted at 5000, a tap
            // at 6999 is ignored and one at 7000 passes, since 2000 is not below the threshold.
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Only cardNative and imgBottombar are registered with this listener; grid rows and GIFs
        // are not debounced.
        pressedOnClick(view);
    }

    public void pressedOnClick(final View view) {

        switch (view.getId()) {
            case R.id.cardNative:
                AdActionHelper.showLinkAd(this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The SESSION extra, even with a null binder, makes Chrome open the VIEW
                        // intent as a Custom Tab with the given toolbar colour.
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfHighlightActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // With the package fixed to Chrome, startActivity throws
                        // ActivityNotFoundException if no matching activity there resolves.
                        intent.setPackage("com.android.chrome");
                        // The card's link comes from preference key "qurekalink"; the bottom image
                        // below uses "qurekalink2".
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
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfHighlightActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences, "qurekalink2", "", intent);
                        startActivity(intent, null);


                    }
                });

        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.amongguide_activity_list_of_highlight);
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
        // Unlike the tips screen, an isNative of True here also shows and requests the banner,
        // independent of isBanner. Values other than "True" or "False" (ignoring case), including
        // the "" default, change nothing in this block.
        if (UtsavGuide_AppClass.preferences.getString("isNative" ,"").equalsIgnoreCase("True"))
        {
            cardNative.setVisibility(View.GONE);

            if (AdActionHelper.adsEnabled) {
                llAds.setVisibility(View.VISIBLE);
                AdActionHelper.showNativeAd(AmongGuide_ListOfHighlightActivity.this, llNativeAdFullView, lnrAds, fbAdPlaceholder);

            } else {
                llAds.setVisibility(View.GONE);
            }
            // Mopub
            if (AdActionHelper.adsEnabled) {
                llAdsBanner.setVisibility(View.VISIBLE);
                AdActionHelper.showBannerAd(AmongGuide_ListOfHighlightActivity.this, llNativeAdFullViewBanner, lnrAdsBanner, mopubAdView);
            } else {
                llAdsBanner.setVisibility(View.GONE);
            }
        }
        else if (UtsavGuide_AppClass.preferences.getString("isNative","").equalsIgnoreCase("False"))
        {
            cardNative.setVisibility(View.VISIBLE);
            llAds.setVisibility(View.GONE);
            // Because the isBanner block runs after this one, its result wins for llAdsBanner.
            // With isNative True, isBanner False and ads enabled, the banner is requested above
            // and then hidden again by the isBanner False branch, and imgBottombar is shown.
            llAdsBanner.setVisibility(View.GONE);

        }

        if (UtsavGuide_AppClass.preferences.getString("isBanner", "").equalsIgnoreCase("True")) {
            // The bottom image is hidden for isBanner True even when ads are disabled, leaving
            // that slot empty.
            imgBottombar.setVisibility(View.GONE);

            // Mopub
            if (AdActionHelper.adsEnabled) {
                llAdsBanner.setVisibility(View.VISIBLE);
                AdActionHelper.showBannerAd(AmongGuide_ListOfHighlightActivity.this, llNativeAdFullViewBanner, lnrAdsBanner, mopubAdView);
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
        promoGif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_ListOfHighlightActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfHighlightActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        // promoGif1 opens the "qurekalink2" link and promoGif2 the "qurekalink"
                        // link; neither listener is debounced.
                        PromoLink.setData(UtsavGuide_AppClass.preferences,"qurekalink2","", intent);
                        startActivity(intent, null);
                    }
                });
            }
        });

        GifImageView promoGif2 = (GifImageView) findViewById(R.id.gifImageView2);
        promoGif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_ListOfHighlightActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        CustomTabsExtras.putBinder("android.support.customtabs.extra.SESSION",null,intent);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ChromeToolbarColor.get(AmongGuide_ListOfHighlightActivity.this));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        PromoLink.setData(UtsavGuide_AppClass.preferences,"qurekalink","", intent);
                        startActivity(intent, null);
                    }
                });
            }
        });

        // Eleven labels, fixed at startup, in display order.
        channelNames = new ArrayList<>();
        channelNames.add("Sports Hindi");
        channelNames.add("Sony Sports");
        channelNames.add("DD Sony Sports");
        channelNames.add("Sony Ten 2");
        channelNames.add("Sony Six");
        channelNames.add("Sony Match");
        channelNames.add("Sony");
        channelNames.add("Sony Hindi");
        channelNames.add("Sony English");
        channelNames.add("Sony Bengali");
        channelNames.add("Sony Tv");
        recyclerView = findViewById(R.id.recyclerview);
        HighlightAdapter adapter;
        adapter = new HighlightAdapter(AmongGuide_ListOfHighlightActivity.this, channelNames);
        // Span count 2 fills rows left to right: the 11 labels make 6 rows, with index 10 alone in
        // the last one.
        recyclerView.setLayoutManager(new GridLayoutManager(AmongGuide_ListOfHighlightActivity.this, 2));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Inner class, so each instance also holds the enclosing activity in addition to its activity
     * field.
     */
    public final class HighlightAdapter extends RecyclerView.Adapter {

        /**
         * The same ArrayList as channelNames. A later change to it shows in the grid only after a
         * notify call on this adapter.
         */
        public ArrayList<String> items;
        /**
         * Used only as the context for the LayoutInflater.
         */
        public Activity activity;

        public HighlightAdapter(Activity activity, ArrayList<String> items) {
            this.activity = activity;
            this.items = items;
        }

        /**
         * The int parameter is the view type, which is ignored, so every row inflates
         * amongguide_items.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View convertView = LayoutInflater.from(activity).inflate(R.layout.amongguide_items, null);
            return new HighlightViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns HighlightViewHolder.
            HighlightAdapter.HighlightViewHolder viewHolder = (HighlightAdapter.HighlightViewHolder) holder;
            // A new listener is made on each bind and captures this adapter and the position at
            // bind time, replacing the one set on any earlier bind of a recycled row.
            viewHolder.buttonLayout.setOnClickListener(new HighlightClickListener(this, position));
            viewHolder.titleText.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Drives the row count directly from the shared list, so an empty list shows an empty
            // grid.
            return items.size();
        }

        public final class HighlightViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout buttonLayout;
            public TextView titleText;

            /**
             * The row layout must contain views with ids btn and text; if either is missing the
             * field stays null and onBindViewHolder throws on it.
             */
            public HighlightViewHolder(View itemView) {
                super(itemView);
                buttonLayout = itemView.findViewById(R.id.btn);
                titleText = itemView.findViewById(R.id.text);
            }
        }

    }

}
