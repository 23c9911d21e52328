/*
 * Exercises the start screen's buttons and exit flow through the Screens helpers. Covered are
 * share, rate with its web fallback, start behind the ad step, four promo views, the shared
 * two-second tap guard, and the exit and thank dialogs. Promo links are checked as Custom Tabs
 * intents aimed at a fixed browser package, carrying a session, a toolbar colour and the
 * instant-apps flag.
 */
package alreza.morphygames.playgamefree04;

import static android.os.Looper.getMainLooper;
import static alreza.morphygames.playgamefree04.Screens.next;
import static alreza.morphygames.playgamefree04.Screens.open;
import static alreza.morphygames.playgamefree04.Screens.setting;
import static alreza.morphygames.playgamefree04.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The web store page for this package. One test derives the store-app form used by Rate from
     * it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=alreza.morphygames.playgamefree04";

    private static void assertPromo(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
        // Only the key's presence is checked; the session binder itself may be null.
        assertTrue(intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        // Must equal what ChromeToolbarColor reads, the app's colorPrimary.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorPrimary),
                intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(intent.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
    }

    @Test
    public void shareOffersTheStoreLinkOfThisPackage() {
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        tap(start.findViewById(R.id.share));
        Intent chooser = next(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(start.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // contains rather than equals: the text may carry more than the link, but the link must
        // end its line.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "\n"));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        tap(start.findViewById(R.id.rate));
        // Activity checks are still off at this point, so the store-app intent is recorded as
        // started without being resolved.
        assertEquals("market://details?id=alreza.morphygames.playgamefree04", next(start).getDataString());

        // No store app: the market link finds no activity, the web page does.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web page intent is given an activity that resolves it.
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(page, browser);
        // From here on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The rate handler must handle that and fall back to the web
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(start.findViewById(R.id.rate));
        assertEquals(STORE, next(start).getDataString());
    }

    @Test
    public void startOpensTheFirstScreenAfterTheAdStep() {
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        // The 2000ms idle clears the tap guard. The click is made by hand so the state before the
        // ad step completes can be checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        start.findViewById(R.id.start).performClick();
        // Nothing has started yet, because the first screen opens only from the ad callback.
        assertNull(next(start));
        shadowOf(getMainLooper()).idle();
        assertEquals(AmongGuide_FirstActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void promoViewsOpenTheLinkStoredUnderTheirKey() {
        setting("qurekalink", "https://promo.test/a");
        setting("qurekalink2", "https://promo.test/b");
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        // Paired by index: cardNative and gifImageView1 use qurekalink, while gifImageView2 and
        // imgBottombar use qurekalink2.
        int[] views = {R.id.cardNative, R.id.gifImageView1, R.id.gifImageView2, R.id.imgBottombar};
        String[] urls = {"https://promo.test/a", "https://promo.test/a", "https://promo.test/b", "https://promo.test/b"};
        for (int i = 0; i < views.length; i++) {
            // Each tap waits 2000ms first, so the four taps do not trip the guard.
            tap(start.findViewById(views[i]));
            assertPromo(next(start), urls[i]);
        }
    }

    @Test
    public void aSecondTapWithinTwoSecondsDoesNothing() {
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        View rate = start.findViewById(R.id.rate);
        tap(rate);
        // 1999ms is one short of the guard, so the rate and share clicks that follow are both
        // dropped. This shows the guard is shared across buttons.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        rate.performClick();
        View share = start.findViewById(R.id.share);
        share.performClick();
        // Only the first Rate's intent is queued, so the second next returns null.
        assertEquals(Intent.ACTION_VIEW, next(start).getAction());
        assertNull(next(start));
        // tap waits another 2000ms, which clears the guard.
        tap(share);
        assertEquals(Intent.ACTION_CHOOSER, next(start).getAction());
    }

    @Test
    public void backAsksToExitAndYesThanksThenCloses() {
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        start.onBackPressed();
        assertTrue(start.exitDialog.isShowing());
        assertFalse(start.isFinishing());
        start.exitDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(start.exitDialog.isShowing());

        start.onBackPressed();
        tap(start.exitDialog.findViewById(R.id.tv_rate));
        // The dialog's Rate gives the store-app form of the link, built here by swapping the web
        // prefix.
        assertEquals(STORE.replace("https://play.google.com/store/apps/", "market://"), next(start).getDataString());
        View card = start.exitDialog.findViewById(R.id.cardNative);
        tap(card);
        // No qurekalink is set in this test, so the card opens the link that ships as the default.
        assertPromo(next(start), "https://www.example.com/play");
        // Only 500ms have passed since the card's tap, so the guard drops this click and nothing
        // starts even after idling.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        card.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(next(start));

        // Yes swaps the dialogs without finishing; only the thank dialog's Yes finishes the
        // screen.
        start.exitDialog.findViewById(R.id.tv_yesh).performClick();
        assertFalse(start.exitDialog.isShowing());
        assertTrue(start.thankDialog.isShowing());
        tap(start.thankDialog.findViewById(R.id.cardNative));
        // The thank dialog's card leads to the store-app link, just as Rate does.
        assertEquals("market://details?id=alreza.morphygames.playgamefree04", next(start).getDataString());
        start.thankDialog.findViewById(R.id.tv_yesh).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void dialogsFollowTheNativeSetting() {
        setting("isNative", "True");
        AmongGuide_StartActivity start = open(AmongGuide_StartActivity.class);
        // With isNative True, the exit dialog hides its promo card and the thank dialog shows its
        // native slot.
        assertEquals(View.GONE, start.exitDialog.findViewById(R.id.cardNative).getVisibility());
        assertEquals(View.VISIBLE, start.thankDialog.findViewById(R.id.ll_ads).getVisibility());
        shadowOf(getMainLooper()).idle();
        // After idling, the failed native load has collapsed the exit dialog's outer ad container.
        assertEquals(View.GONE, start.exitDialog.findViewById(R.id.lnr_ads).getVisibility());
    }
}
