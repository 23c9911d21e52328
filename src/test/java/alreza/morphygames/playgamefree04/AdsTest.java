/*
 * Drives the ad slots through the isNative and isBanner preference strings and the static
 * adsEnabled switch. The tests read only view visibilities and callback counts. Ad requests fail
 * in this environment, so idling the looper exercises the failure paths: slots collapse, and the
 * interstitial step still completes.
 */
package alreza.morphygames.playgamefree04;

import static android.os.Looper.getMainLooper;
import static alreza.morphygames.playgamefree04.Screens.open;
import static alreza.morphygames.playgamefree04.Screens.setting;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ads.AdActionHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * adsEnabled is a static, so a test that turns it off would otherwise leave it off for the
     * tests that follow.
     */
    @After
    public void adsOn() {
        AdActionHelper.adsEnabled = true;
    }

    /**
     * Both flags are written before the screen is built, because a screen applies them while it is
     * being created.
     */
    private static Activity liveTips(String isNative, String isBanner) {
        setting("isNative", isNative);
        setting("isBanner", isBanner);
        return open(AmongGuide_LiveTipsActivity.class);
    }

    /**
     * Visibility of the promo card, the bottom image, the native slot and the banner slot.
     */
    private static void assertShown(Activity screen, int card, int bottom, int nativeSlot, int bannerSlot) {
        assertEquals(card, screen.findViewById(R.id.cardNative).getVisibility());
        assertEquals(bottom, screen.findViewById(R.id.imgBottombar).getVisibility());
        assertEquals(nativeSlot, screen.findViewById(R.id.ll_ads).getVisibility());
        assertEquals(bannerSlot, screen.findViewById(R.id.ll_adsBanner).getVisibility());
    }

    @Test
    public void trueShowsTheAdSlotsWhichCollapseWhenNoAdIsServed() {
        // The mixed case is deliberate: both spellings must count as on.
        Activity screen = liveTips("True", "TRUE");
        assertShown(screen, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        // Idling delivers the failed native and banner loads, which collapse the outer containers.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_ads).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_adsBanner).getVisibility());
    }

    /**
     * On every screen isNative alone swaps the promo card for the native slot, and isBanner alone
     * swaps the bottom image for the banner slot.
     */
    @Test
    public void eachFlagRulesOnlyItsOwnSlot() {
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(AmongGuide_StartActivity.class,
                AmongGuide_LiveTipsActivity.class, AmongGuide_HotstarTips.class, AmongGuide_ListOfTvActivity.class,
                AmongGuide_ListOfHighlightActivity.class)) {
            setting("isNative", "True");
            setting("isBanner", "False");
            assertShown(open(screen), View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
            setting("isNative", "False");
            setting("isBanner", "True");
            assertShown(open(screen), View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        }
        // The loop ends with isNative set to False, so the guidelines screen is checked with its
        // native slot expected gone.
        assertEquals(View.GONE, open(AmongGuide_GuidelinesActivity.class).findViewById(R.id.ll_ads).getVisibility());
    }

    @Test
    public void otherValuesLeaveTheLayoutAsItIs() {
        // Values that are neither true nor false in any letter case leave every view at its layout
        // visibility.
        assertShown(liveTips("yes", ""), View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
    }

    @Test
    public void withAdsOffTheSlotsHideAndActionsRunAtOnce() {
        AdActionHelper.adsEnabled = false;
        Activity screen = liveTips("True", "True");
        // With ads off, the promo card and the bottom image also hide, not only the two ad slots.
        assertShown(screen, View.GONE, View.GONE, View.GONE, View.GONE);
        // A one-element array is used because the anonymous callback can capture only effectively
        // final locals.
        final int[] runs = {0};
        AdActionHelper.showLinkAd(screen, new AdActionHelper.ActionCallback() {
            @Override
            public void onComplete() {
                runs[0]++;
            }
        });
        // Exactly one run, made synchronously, because showLinkAd skips the ad entirely.
        assertEquals(1, runs[0]);
    }

    @Test
    public void theActionRunsOnceAfterTheInterstitialFails() {
        Activity screen = liveTips("False", "False");
        final int[] runs = {0};
        AdActionHelper.showLinkAd(screen, new AdActionHelper.ActionCallback() {
            @Override
            public void onComplete() {
                runs[0]++;
            }
        });
        // With ads on, nothing runs during the call itself; the callback waits for the
        // interstitial.
        assertEquals(0, runs[0]);
        shadowOf(getMainLooper()).idle();
        // After idling, the failed load has completed the step once, not twice.
        assertEquals(1, runs[0]);
    }
}
