/*
 * Splash screen that checks for a network, then either waits three seconds and opens the start
 * screen, or hands control to SplashAdRunnable after 100 ms.
 */
package alreza.morphygames.playgamefree04;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import ads.AdManager;

import base.BaseActivity;

import support.SplashAdListener;
import support.SplashAdRunnable;

public class AmongGuide_SplashActivity extends BaseActivity {

    public static final int ADS_TYPE = 0;
    public AdManager adManager = new AdManager();
    public SplashAdListener adHelper = new SplashAdListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.amongguide_activity_splash);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, and the short-circuit keeps
        // isConnected from being called on it.
        boolean isNetworkAvailable = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();

        if (!isNetworkAvailable) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openStartScreen();
                }
            }, 3000);
        } else {
            try {
                // If class initialization fails while this runnable is being built,
                // ExceptionInInitializerError is caught and the start screen opens at once
                // instead.
                new Handler().postDelayed(new SplashAdRunnable(this), 100);
            } catch (ExceptionInInitializerError e) {
                openStartScreen();

            }
        }

    }

    public final void openStartScreen() {
        // finish removes the splash from the back stack, so back from the start screen does not
        // return here.
        startActivity(new Intent(AmongGuide_SplashActivity.this, AmongGuide_StartActivity.class));
        finish();

    }
}
