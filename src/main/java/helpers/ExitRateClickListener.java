/*
 * Reuses the start screen's click handler by passing its Rate button, found in the activity's
 * layout rather than the dialog's. Both Rate entries therefore share the same store-link logic and
 * fallback.
 */
package helpers;

import android.view.View;

import alreza.morphygames.playgamefree04.AmongGuide_StartActivity;
import alreza.morphygames.playgamefree04.R;

/**
 * The exit dialog's Rate: opens the store page as the start screen's Rate does.
 */
public final class ExitRateClickListener implements View.OnClickListener {

    private final AmongGuide_StartActivity activity;

    public ExitRateClickListener(AmongGuide_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(activity.findViewById(R.id.rate));
    }
}
