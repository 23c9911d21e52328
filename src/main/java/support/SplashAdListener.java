/*
 * Ends the splash ad step: however the interstitial finishes, control passes to the splash
 * screen's openStartScreen.
 */
package support;

import ads.AdActionHelper;

import alreza.morphygames.playgamefree04.AmongGuide_SplashActivity;

/**
 * Opens the start screen once the splash ad is closed or fails to load.
 */
public final class SplashAdListener implements AdActionHelper.ActionCallback {

    private final AmongGuide_SplashActivity splash;

    public SplashAdListener(AmongGuide_SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onComplete() {
        splash.openStartScreen();
    }
}
