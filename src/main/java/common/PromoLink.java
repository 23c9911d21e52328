/*
 * Turns a stored preference string into the intent's data URI in one step.
 */
package common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Puts a link kept in the app's preferences into an intent.
 */
public final class PromoLink {

    /**
     * Sets the intent's data to the URL stored under the key, or to the default where none is.
     */
    public static void setData(SharedPreferences preferences, String key, String defaultValue, Intent intent) {
        // getString falls back to defaultValue only when the key is absent, and Uri.parse does not
        // check the text it is given.
        intent.setData(Uri.parse(preferences.getString(key, defaultValue)));
    }
}
