/*
 * Last step of the exit flow. The thank dialog is dismissed before finish, so its window does not
 * outlive the activity it belongs to.
 */
package helpers;

import android.view.View;

import alreza.morphygames.playgamefree04.AmongGuide_StartActivity;

/**
 * The thank dialog's Yes: closes it and finishes the start screen.
 */
public final class ThankDialogYesListener implements View.OnClickListener {

    private final AmongGuide_StartActivity activity;

    public ThankDialogYesListener(AmongGuide_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.thankDialog.dismiss();
        activity.finish();
    }
}
