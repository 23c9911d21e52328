/*
 * Moves from the exit dialog to the thank dialog. Dismissing first means the two dialogs are never
 * on screen together.
 */
package helpers;

import android.view.View;

import alreza.morphygames.playgamefree04.AmongGuide_StartActivity;

/**
 * The exit dialog's Yes: closes it and shows the thank dialog.
 */
public final class ExitYesClickListener implements View.OnClickListener {

    private final AmongGuide_StartActivity activity;

    public ExitYesClickListener(AmongGuide_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.thankDialog.show();
    }
}
