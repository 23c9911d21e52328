/*
 * Moves one binder into an intent by way of a throwaway Bundle.
 */
package common;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Custom Tabs extras that Intent has no public setter for.
 */
public final class CustomTabsExtras {

    /**
     * Puts the binder, which may be null, under the key into the intent's extras.
     */
    public static void putBinder(String key, IBinder binder, Intent intent) {
        Bundle extras = new Bundle();
        // Even a null binder leaves the key present, which the tests check for the session extra.
        extras.putBinder(key, binder);
        intent.putExtras(extras);
    }
}
