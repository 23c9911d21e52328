/*
 * Fills the default preferences from the XML resource and publishes them in a static field.
 * Application.onCreate runs before any activity is created, so screens can read it straight away.
 */
package alreza.morphygames.playgamefree04.adutils;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import alreza.morphygames.playgamefree04.R;

/**
 * The app. Its preferences hold the ad switches and promo links that every screen reads; their
 * values ship with the app in res/xml/settings.xml.
 */
public class UtsavGuide_AppClass extends Application {

    /**
     * Null until onCreate has run; every reader, the test helpers included, goes through this
     * field.
     */
    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // With false, the defaults are written only the first time and never overwrite values
        // already stored.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
