/*
 * Sets up an activity on which a game is run, with a full-screen window and no title. It stacks
 * the game view above an ad banner and loads both the banner and an interstitial, using unit ids
 * taken from the subclass. Its screen field holds the current screen: GameView reads it each
 * frame, and screens replace it through setScreen. The subclass also supplies the first screen.
 */
package net.soltalia.wordjugglerbase.framework.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.soltalia.wordjugglerbase.framework.IScreen;

public abstract class AndroidGame extends Activity {
    private IScreen screen;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getAdMobEnabled());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the game view take all space the banner leaves.
        layout.addView(new GameView(this), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(adView);
        setContentView(layout);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getAdMobInterstitalEnabled());
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The screen must be set before the view's first frame, which reads it without a null
        // check.
        setScreen(getStartScreen());
    }

    public IScreen getCurrentScreen() {
        return screen;
    }

    public void setScreen(IScreen screen) {
        this.screen = screen;
    }

    public void showInterstitial() {
        // If no interstitial has loaded, the game ends without one.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // an interstitial is shown once; the next game end gets a new one
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public abstract IScreen getStartScreen();

    public abstract String getAdMobEnabled();

    public abstract String getAdMobInterstitalEnabled();
}
