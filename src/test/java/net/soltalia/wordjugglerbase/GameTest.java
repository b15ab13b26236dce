/*
 * Drives the real activity under Robolectric and plays it through its game view. frame draws the
 * view into a bitmap, which runs the current screen's update and present. Taps are sent as down
 * and up events at tile positions worked out from the view's size. ShadowSystemClock advances
 * uptime, so the next frame's deltaTime covers the skipped seconds. The tests read GameScreen's
 * package-private state, and they set Settings.GAMETYPE themselves because it is static and
 * persists between tests.
 */
package net.soltalia.wordjugglerbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;

import net.soltalia.wordjuggler.sports.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** Runs the sports edition from MainActivity, by taps, keys and frames on the game's view. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private MainActivity activity;
    private ViewGroup layout;
    private View view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is the activity's vertical layout, whose first child is
        // the game view.
        layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view = layout.getChildAt(0);
        // One frame runs update and present, so the game screen is current and its tiles have a
        // size before any tap.
        frame();
    }

    private void frame() {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private GameScreen screen() {
        return (GameScreen) activity.getCurrentScreen();
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void tapTile(int i) {
        float size = view.getWidth() / (float) screen().letters.length;
        // Aims at the middle of tile i: with a width of 480 and 4 letters, tile 2 is hit at x =
        // 300, half a tile below the screen's middle.
        tap((i + 0.5f) * size, view.getHeight() / 2f + size / 2);
    }

    /** Taps the free tiles that spell the given letters, in their order. */
    private void spell(String letters) {
        // taken keeps one spelling from choosing a tile twice, since used only changes when a tap
        // arrives.
        boolean[] taken = new boolean[screen().letters.length];
        int[] tiles = new int[letters.length()];
        for (int k = 0; k < tiles.length; k++) {
            int j = 0;
            while (taken[j] || screen().used[j] || screen().letters[j] != letters.charAt(k)) {
                j++;
            }
            taken[j] = true;
            tiles[k] = j;
        }
        // Tiles are chosen before tapping, because the final tap may draw a new word and reshuffle
        // letters.
        for (int tile : tiles) {
            tapTile(tile);
        }
    }

    private static String sorted(String word) {
        char[] letters = word.toCharArray();
        Arrays.sort(letters);
        return new String(letters);
    }

    /** Solves words until the drawn one has another listed word of its letters, and returns that word. */
    private String playToVariant() {
        for (int round = 0; round < 500; round++) {
            for (String other : screen().words) {
                // A variant is another listed word with the same sorted letters as the drawn word.
                if (!other.equals(screen().word) && sorted(other).equals(sorted(screen().word))) {
                    return other;
                }
            }
            spell(screen().word);
            // A new word can have another length, and only present sets the tile size for it.
            frame();
        }
        throw new AssertionError("no word with a variant was drawn");
    }

    @Test
    public void startsOnTheGameScreenWithWordsOfTheEdition() {
        assertFalse(activity.isFinishing());
        assertTrue(activity.getCurrentScreen() instanceof GameScreen);
        for (String word : screen().words) {
            assertTrue(word, word.length() >= 4 && word.length() <= 10);
        }
        assertTrue(screen().words.containsAll(Arrays.asList("GOLF", "VOLLEYBALL")));
        assertTrue(screen().words.contains(screen().word));
        assertFalse(activity.getRunInClipArtMode());
    }

    @Test
    public void showsTheBannerBelowTheGame() {
        AdView banner = (AdView) layout.getChildAt(1);
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID", banner.getAdUnitId());
        assertTrue(banner.getHeight() > 0);
        assertTrue(banner.getTop() >= view.getBottom());
    }

    @Test
    public void backKeyIsSwallowed() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("onKeyDown: Back clicked")));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void tappingTheWordScoresPointsAndBonusAndDrawsTheNext() {
        String word = screen().word;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        frame();
        float timeLeft = screen().timeLeft;
        // About 10 of the 30 seconds are gone; the bounds leave room for time spent in setup.
        assertTrue(timeLeft > 19 && timeLeft <= 20);
        spell(word);
        assertEquals(word.length() * 10, screen().points);
        // Truncation: 19.9 seconds left gives a bonus of 19.
        assertEquals((int) timeLeft, screen().bonus);
        assertEquals(screen().points + screen().bonus, screen().score);
        assertEquals(0, screen().guess.length());
        // The next word starts with a full, unchanged clock.
        assertEquals(30, screen().timeLeft, 0);
    }

    @Test
    public void variantsSolveOnlyUnderWordWithVariants() {
        Settings.GAMETYPE = Settings.GameType.word;
        String variant = playToVariant();
        int score = screen().score;
        String word = screen().word;
        spell(variant);
        // Under word, the variant fills every tile but is wrong, so nothing is scored and the word
        // stays.
        assertEquals(score, screen().score);
        assertEquals(word, screen().word);
        assertEquals(0, screen().guess.length());

        Settings.GAMETYPE = Settings.GameType.wordWithVariants;
        // No frame runs before the next spelling, so the clock and this bonus stay as they are.
        int bonus = (int) screen().timeLeft;
        spell(variant);
        assertEquals(score + word.length() * 10 + bonus, screen().score);
    }

    @Test
    public void wrongGuessIsClearedAndUsedOrOffTileTapsChangeNothing() {
        Settings.GAMETYPE = Settings.GameType.word;
        String word = screen().word;
        // no listed word is made of one letter alone, so its rotation is another word
        String wrong = word.substring(1) + word.charAt(0);
        int first = new String(screen().letters).indexOf(wrong.charAt(0));
        tapTile(first);
        tapTile(first);
        // A tap at y = 1 is above the row of tiles and is ignored, as is the second tap on a used
        // tile.
        tap(view.getWidth() / 2f, 1);
        assertEquals(wrong.substring(0, 1), screen().guess.toString());

        // The first tile is already used, so spell picks the remaining tiles for the other
        // letters.
        spell(wrong.substring(1));
        assertEquals(0, screen().guess.length());
        assertEquals(0, screen().score);
        assertEquals(word, screen().word);
        for (boolean used : screen().used) {
            assertFalse(used);
        }
    }

    @Test
    public void timeUpEndsTheGameShowsTheInterstitialAndATapRestarts() {
        // Solving one word first makes the reset of the score to 0 below observable.
        spell(screen().word);
        String word = screen().word;
        // 31 seconds is more than a fresh word's 30, so this single frame ends the game.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        frame();
        assertTrue(screen().gameOver);
        assertEquals(word, screen().word);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
                .anyMatch(log -> log.msg.equals("show: YOUR_ADMOB_INTERSTITIAL_UNIT_ID")));

        // While the game is over, any tap starts a new game.
        tap(0, 0);
        assertFalse(screen().gameOver);
        assertEquals(0, screen().score);
        assertNotEquals(0, screen().timeLeft, 0);
    }
}
