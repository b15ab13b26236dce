/*
 * Configures the sports edition on top of the shared AndroidGame base. getStartScreen sets static
 * word-length limits of 4 to 10 and the game type in Settings, then returns a LoadingScreen.
 * onKeyDown swallows the back key and passes every other key to the base handler.
 */
package net.soltalia.wordjuggler.sports;

import android.os.Bundle;
import android.view.KeyEvent;

import net.soltalia.wordjugglerbase.LoadingScreen;
import net.soltalia.wordjugglerbase.Settings;
import net.soltalia.wordjugglerbase.framework.IScreen;
import net.soltalia.wordjugglerbase.framework.impl.AndroidGame;
import net.soltalia.wordjugglerbase.util.Logger;

public class MainActivity extends AndroidGame {	
	static Logger logger = new Logger("MainActivity");
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public IScreen getStartScreen() {
    	// These static values are assigned before the LoadingScreen is constructed, and they stay
    	// in effect for the rest of the process.
    	Settings.MAXWORDSIZE = 10;
        Settings.MINWORDSIZE = 4;
        Settings.GAMETYPE = Settings.GameType.wordWithVariants;

        return new LoadingScreen(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // The back key is swallowed here
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
			logger.d("onKeyDown", "Back clicked");
			consumed = true;
        }

        // The || short-circuits, so when the back key is consumed, super.onKeyDown is never called
        // and the base class never sees it.
        return consumed || super.onKeyDown(keyCode, event);

    }

    public boolean getRunInClipArtMode() {
    	return false;
    }        

	@Override
	public String getAdMobEnabled() {
		return "YOUR_ADMOB_BANNER_UNIT_ID";
	}

	@Override
	public String getAdMobInterstitalEnabled() {
		return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	}


}
