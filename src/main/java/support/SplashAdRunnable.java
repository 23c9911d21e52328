/*
 * Runs the splash's interstitial on the splash's own AdManager. The splash is passed as the host
 * activity, and its adHelper field as the callback that fires on close or failure.
 */
package support;

import alreza.morphygames.playgamefree04.AmongGuide_SplashActivity;

/**
 * The splash's online path: loads the splash ad through the splash's ad manager, with its
 * listener waiting to open the start screen.
 */
public final class SplashAdRunnable implements Runnable {

    private final AmongGuide_SplashActivity splash;

    public SplashAdRunnable(AmongGuide_SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.adManager.showInterstitial(splash, splash.adHelper);
    }
}
