/*
 * Handles a tap on one row of the highlight list. It first calls AdActionHelper.showLinkAd on the
 * adapter's activity. Inside the onComplete callback it writes a number into the static
 * SelectedItem.selected and then starts AmongGuide_DiscriptionActivity, so the value is set before
 * that activity launches. Positions 0 through 10 map to position + 10, and any other position
 * starts nothing.
 */
package alreza.morphygames.playgamefree04;

import android.content.Intent;
import android.view.View;

import common.SelectedItem;
import ads.AdActionHelper;

public final class HighlightClickListener implements View.OnClickListener {
    
    /**
     * Row index, fixed when the listener is built.
     */
    public final int position;

    public HighlightClickListener(AmongGuide_ListOfHighlightActivity.HighlightAdapter highlightAdapter, int position) {
        this.owner = highlightAdapter;
        this.position = position;
    }
    /**
     * Its activity field supplies the context for both the ad call and startActivity.
     */
    public final AmongGuide_ListOfHighlightActivity.HighlightAdapter owner;

    @Override 
    public final void onClick(View view) {
        AdActionHelper.showLinkAd(this.owner.activity, new AdActionHelper.ActionCallback() {
            @Override 
            public final void onComplete() {
                // Each branch stores position + 10; for example, row 3 stores 13 and row 10 stores
                // 20.
                if (position == 0) {
                    // Written before startActivity, so the value is already in place when the
                    // description activity is launched.
                    SelectedItem.selected = 10;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 1) {
                    SelectedItem.selected = 11;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 2) {
                    SelectedItem.selected = 12;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 3) {
                    SelectedItem.selected = 13;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 4) {
                    SelectedItem.selected = 14;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 5) {
                    SelectedItem.selected = 15;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 6) {
                    SelectedItem.selected = 16;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 7) {
                    SelectedItem.selected = 17;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 8) {
                    SelectedItem.selected = 18;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 9) {
                    SelectedItem.selected = 19;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                } else if (position == 10) {
                    SelectedItem.selected = 20;
                    owner.activity.startActivity(new Intent(owner.activity, AmongGuide_DiscriptionActivity.class));
                }
            }
        });
    }
}
