/*
 * Each launch resolves the launcher activity from the package manager and may clear the active
 * network. It then advances the main-looper clock by a chosen amount. The check that follows reads
 * the splash's next started intent and requires the splash to be finishing. It then builds the
 * start screen from that intent and checks that its Start button is shown.
 */
package alreza.morphygames.playgamefree04;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as a launcher does, from the manifest's MAIN/LAUNCHER entry, until the start
 * screen is up: offline after the three-second wait, online through the splash ad path.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Activity launch(boolean online, long waitMillis) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest, so renaming or replacing the splash needs no change
        // here.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, launcher);
        if (!online) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Set before setup, so no network is reported for the whole creation sequence that
            // setup runs.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        Activity splash = controller.setup().get();
        System.out.println("Launched " + splash.getClass().getSimpleName() + (online ? " online" : " offline"));
        // The looper clock moves by exactly waitMillis, so each test decides how much of the
        // splash's wait has passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        return splash;
    }

    private void assertStartScreenUp(Activity splash) {
        Intent next = Screens.next(splash);
        assertEquals(AmongGuide_StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity start = Robolectric.buildActivity(AmongGuide_StartActivity.class, next).setup().get();
        assertTrue(start.findViewById(R.id.start).isShown());
        System.out.println("Start screen up: " + start.getClass().getSimpleName());
    }

    @Test
    public void offlineOpensTheStartScreenAfterThreeSeconds() throws Exception {
        // Worked case: after 2500ms nothing has started; 500ms more reaches 3000ms, and the start
        // screen intent appears.
        Activity splash = launch(false, 2500);
        assertNull(Screens.next(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertStartScreenUp(splash);
    }

    @Test
    public void onlineOpensTheStartScreenWhenTheSplashAdFails() throws Exception {
        // Only 100ms is advanced, which shows the online path reaches the start screen through the
        // failed ad's callback, not through the three-second wait.
        assertStartScreenUp(launch(true, 100));
    }
}
