/*
 * Works like the exit dialog's Rate: it calls the start screen's handler with the screen's own
 * Rate button. That button is found through the activity, not through the thank dialog.
 */
package helpers;

import android.view.View;

import alreza.morphygames.playgamefree04.AmongGuide_StartActivity;
import alreza.morphygames.playgamefree04.R;

/**
 * The thank dialog's card: opens the store page as the start screen's Rate does.
 */
public final class ThankDialogRateListener implements View.OnClickListener {

    private final AmongGuide_StartActivity activity;

    public ThankDialogRateListener(AmongGuide_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(activity.findViewById(R.id.rate));
    }
}
