/*
 * Reads colorPrimary through Context.getColor, which needs API level 23 or later.
 */
package support;

import android.content.Context;

import alreza.morphygames.playgamefree04.R;

/**
 * The toolbar colour a custom tab opened by the app takes.
 */
public final class ChromeToolbarColor {

    public static int get(Context context) {
        return context.getColor(R.color.colorPrimary);
    }
}
