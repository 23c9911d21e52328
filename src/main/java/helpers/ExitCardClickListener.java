/*
 * Forwards to the start screen's click handler, passing the start screen's own card view rather
 * than the dialog's. The dialog card therefore takes exactly the path and link of that card,
 * including its tap guard.
 */
package helpers;

import android.view.View;

import alreza.morphygames.playgamefree04.AmongGuide_StartActivity;

/**
 * The exit dialog's promo card: opens the same link as the start screen's card.
 */
public final class ExitCardClickListener implements View.OnClickListener {

    private final AmongGuide_StartActivity activity;

    public ExitCardClickListener(AmongGuide_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(activity.cardNative);
    }
}
