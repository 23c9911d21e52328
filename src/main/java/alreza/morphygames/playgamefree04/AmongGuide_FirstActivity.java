/*
 * Both entries work the same way. A click runs the interstitial step, and the next screen is
 * started only from that step's completion callback. With ads on, nothing opens until the ad
 * closes or fails.
 */
package alreza.morphygames.playgamefree04;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.AdActionHelper;
import base.BaseActivity;

/**
 * Screen behind Start: one entry for the live tips screen and one for the tips screen, each
 * opened after the interstitial step.
 */
public class AmongGuide_FirstActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amongguide_activity_first);

        findViewById(R.id.livetips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listeners, this means the listener. The outer activity is
                // therefore named explicitly, both as the ad's host and as the intent's context.
                AdActionHelper.showLinkAd(AmongGuide_FirstActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(AmongGuide_FirstActivity.this, AmongGuide_LiveTipsActivity.class));
                    }
                });
            }
        });

        findViewById(R.id.tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdActionHelper.showLinkAd(AmongGuide_FirstActivity.this, new AdActionHelper.ActionCallback() {
                    @Override
                    public void onComplete() {
                        // The tips entry leads to AmongGuide_HotstarTips, the class the screen
                        // tests expect for this button.
                        startActivity(new Intent(AmongGuide_FirstActivity.this, AmongGuide_HotstarTips.class));
                    }
                });
            }
        });
    }
}
