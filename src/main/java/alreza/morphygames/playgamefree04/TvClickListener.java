/*
 * Handles a tap on one row of the channel list. It calls AdActionHelper.showLinkAd on the
 * adapter's activity and, in onComplete, stores a number in the static SelectedItem.selected
 * before starting AmongGuide_DiscriptionActivity. Positions 0 through 7 map to position + 21, and
 * any other position starts nothing.
 */
package alreza.morphygames.playgamefree04;

import android.content.Intent;
import android.view.View;

import common.SelectedItem;
import ads.AdActionHelper;

public final class TvClickListener implements View.OnClickListener {

    /**
     * Row index, fixed when the listener is built.
     */
    public final int position;

    public TvClickListener(AmongGuide_ListOfTvActivity.ChannelAdapter channelAdapter, int position) {
        this.owner = channelAdapter;
        this.position = position;
    }
    /**
     * Its activity field provides the context for the ad call and for launching the description
     * screen.
     */
    public final AmongGuide_ListOfTvActivity.ChannelAdapter owner;

    @Override 
    public final void onClick(View view) {
        AdActionHelper.showLinkAd(this.owner.activity, new AdActionHelper.ActionCallback() {
            @Override
            public final void onComplete() {
                // Each branch stores position + 21; for example, row 0 stores 21 and row 5 stores
                // 26.
                if (position == 0) {
                    // The shared static is set before the launch, so it is already in place when
                    // the description activity is started.
                    SelectedItem.selected = 21;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 1) {
                    SelectedItem.selected = 22;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 2) {
                    SelectedItem.selected = 23;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 3) {
                    SelectedItem.selected = 24;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 4) {
                    SelectedItem.selected = 25;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 5) {
                    SelectedItem.selected = 26;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 6) {
                    SelectedItem.selected = 27;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 7) {
                    SelectedItem.selected = 28;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                }
            }
        });
    }
}
