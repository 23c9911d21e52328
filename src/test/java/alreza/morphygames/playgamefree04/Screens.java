/*
 * Static helpers shared by the tests. open, tap and next all work on the main looper, whose clock
 * moves only when a helper idles it.
 */
package alreza.morphygames.playgamefree04;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

import alreza.morphygames.playgamefree04.adutils.UtsavGuide_AppClass;

/**
 * Drives the app's screens the way a person does: open, tap, let the main thread run.
 */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs the whole creation sequence through resume and makes the activity visible, so
        // its views and click listeners are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void setting(String key, String value) {
        UtsavGuide_AppClass.preferences.edit().putString(key, value).commit();
    }

    /**
     * A tap more than the screens' two-second debounce after the last one, then the ad step.
     */
    static void tap(View view) {
        // Without the wait before the click, a tap within two seconds of the last one would be
        // dropped. Without the idle after it, the intent started from the ad callback would not
        // exist yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Each call takes the next started intent off the queue and returns null once none is
        // left. Two calls in a row therefore see different intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The screen a tap on the view opened, or null.
     */
    static String opened(Activity activity, int viewId) {
        tap(activity.findViewById(viewId));
        Intent intent = next(activity);
        // A tap that started nothing gives null here rather than throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
