/*
 * Reads the words.txt asset as UTF-8 when constructed, trims and upper-cases each line, and keeps
 * only lines whose length lies within Settings' minimum and maximum, both inclusive. Settings must
 * hold its bounds before this screen is built. A failed read throws an IllegalStateException. The
 * first update hands the list to a new GameScreen.
 */
package net.soltalia.wordjugglerbase;

import android.graphics.Canvas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.soltalia.wordjugglerbase.framework.IScreen;
import net.soltalia.wordjugglerbase.framework.impl.AndroidGame;

/** Loads the edition's word list, keeps the words of Settings' lengths and hands on to the game. */
public class LoadingScreen implements IScreen {
    static final String WORDS = "words.txt";

    private final AndroidGame game;
    private final List<String> words = new ArrayList<>();

    public LoadingScreen(AndroidGame game) {
        this.game = game;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                game.getAssets().open(WORDS), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line " golf " becomes "GOLF", kept when the bounds are 4 and 10.
                String word = line.trim().toUpperCase();
                if (word.length() >= Settings.MINWORDSIZE && word.length() <= Settings.MAXWORDSIZE) {
                    words.add(word);
                }
            }
        } catch (IOException e) {
            // A read failure stops construction instead of leaving a partial list.
            throw new IllegalStateException("cannot read " + WORDS, e);
        }
    }

    @Override
    public void update(float deltaTime) {
        // The first frame replaces this screen; GameView then presents the game screen in that
        // same frame.
        game.setScreen(new GameScreen(game, words));
    }

    @Override
    public void present(Canvas canvas, int width, int height) {
    }

    @Override
    public void touch(float x, float y) {
    }
}
