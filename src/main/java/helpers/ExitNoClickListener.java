/*
 * Dismisses the exit dialog and nothing else, so the screen stays open. A later back press brings
 * the dialog up again.
 */
package helpers;

import android.view.View;

import alreza.morphygames.playgamefree04.AmongGuide_StartActivity;

/**
 * The exit dialog's No: closes the dialog.
 */
public final class ExitNoClickListener implements View.OnClickListener {

    private final AmongGuide_StartActivity activity;

    public ExitNoClickListener(AmongGuide_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
