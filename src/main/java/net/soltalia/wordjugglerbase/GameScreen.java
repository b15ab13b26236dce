/*
 * Runs one game of unscrambling words against a clock. nextWord draws a random listed word,
 * shuffles its letters into tiles and restarts the countdown; update drains that clock and, at
 * zero, ends the game and asks the activity for an interstitial. touch maps a tap to a tile column
 * and appends its letter to the guess. Once every tile is used, touch either scores and draws the
 * next word or clears the guess. present draws the score line, clock, guess and tiles, and stores
 * the tile geometry that touch reads, so taps only count once a frame has been drawn.
 */
package net.soltalia.wordjugglerbase;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;
import java.util.Random;

import net.soltalia.wordjugglerbase.framework.IScreen;
import net.soltalia.wordjugglerbase.framework.impl.AndroidGame;

/** Plays the words: the drawn word's letters come as shuffled tiles, tapped back into the word against the clock. */
public class GameScreen implements IScreen {
    /**
     * The whole seconds still left when a word is solved become its bonus.
     */
    static final float SECONDS_PER_WORD = 30;
    static final int POINTS_PER_LETTER = 10;

    private final AndroidGame game;
    final List<String> words;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    String word;
    /**
     * The drawn word's letters in shuffled order, one per tile; used is parallel to it and marks
     * the tiles already tapped into the guess.
     */
    char[] letters;
    boolean[] used;
    final StringBuilder guess = new StringBuilder();
    int score;
    /**
     * Earnings of the last solved word, shown beside the score until the next solve; newGame
     * zeroes them.
     */
    int points;
    int bonus;
    float timeLeft;
    boolean gameOver;

    // the tiles' place on the view, set when they are drawn
    private float tileSize;
    /**
     * Both stay 0 until the first present, so before it the tile band is empty and touch ignores
     * every tap.
     */
    private float tileTop;

    public GameScreen(AndroidGame game, List<String> words) {
        this.game = game;
        this.words = words;
        newGame();
    }

    private void newGame() {
        score = 0;
        points = 0;
        bonus = 0;
        gameOver = false;
        nextWord();
    }

    private void nextWord() {
        // An empty word list makes nextInt throw, so the list must hold at least one word.
        word = words.get(random.nextInt(words.size()));
        letters = word.toCharArray();
        // Fisher–Yates shuffle: each step swaps position i with a random position from 0 to i, so
        // every order is equally likely, including the word's own.
        for (int i = letters.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char c = letters[i];
            letters[i] = letters[j];
            letters[j] = c;
        }
        // Runs after letters is replaced, so used gets the new word's length.
        clearGuess();
        timeLeft = SECONDS_PER_WORD;
    }

    /** Empties the guess and frees every tile. */
    private void clearGuess() {
        guess.setLength(0);
        used = new boolean[letters.length];
    }

    @Override
    public void update(float deltaTime) {
        if (gameOver) {
            return;
        }
        timeLeft -= deltaTime;
        // Clamped to 0 for the display; gameOver then stops the countdown, so the interstitial is
        // asked for once per game.
        if (timeLeft <= 0) {
            timeLeft = 0;
            gameOver = true;
            game.showInterstitial();
        }
    }

    @Override
    public void touch(float x, float y) {
        if (gameOver) {
            newGame();
            return;
        }
        // Only taps in the row of tiles, from tileTop down one tile's height, count.
        if (y < tileTop || y >= tileTop + tileSize || x < 0) {
            return;
        }
        // The tile is the tap's column: a width of 480 with 4 tiles gives tileSize 120, so x = 300
        // picks tile 2.
        int i = (int) (x / tileSize);
        // A tile already in the guess is ignored, so each tile is used at most once per guess.
        if (i >= letters.length || used[i]) {
            return;
        }
        used[i] = true;
        guess.append(letters[i]);
        if (guess.length() < letters.length) {
            return;
        }
        String guessed = guess.toString();
        // Tiles with the same letter give the same guess, so equal letters are interchangeable.
        if (guessed.equals(word)
                || (Settings.GAMETYPE == Settings.GameType.wordWithVariants && words.contains(guessed))) {
            points = word.length() * POINTS_PER_LETTER;
            // Truncated: 19.9 seconds left gives a bonus of 19.
            bonus = (int) timeLeft;
            score += points + bonus;
            nextWord();
        } else {
            // A wrong full guess frees every tile but keeps the word and the clock.
            clearGuess();
        }
    }

    @Override
    public void present(Canvas canvas, int width, int height) {
        float line = width / 12f;
        canvas.drawColor(Color.rgb(16, 32, 64));
        paint.setColor(Color.WHITE);
        paint.setTextSize(line * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        if (gameOver) {
            canvas.drawText(game.getString(R.string.timeisup), width / 2, height / 3, paint);
            canvas.drawText(game.getString(R.string.itwas) + " " + word, width / 2, height / 3 + line, paint);
            canvas.drawText(game.getString(R.string.totalscore) + ": " + score, width / 2, height / 3 + 3 * line, paint);
            return;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(game.getString(R.string.score) + ": " + score + " (+" + points + ")", line / 2, line, paint);
        canvas.drawText(game.getString(R.string.bonus) + ": +" + bonus, line / 2, 2 * line, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Rounded up, so 0.4 seconds shows as 1.
        canvas.drawText(String.valueOf((int) Math.ceil(timeLeft)), width - line / 2, line, paint);

        // Recomputed every frame from the current word's length; touch uses these values to find
        // the tile under a tap.
        tileSize = width / (float) letters.length;
        tileTop = height / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(guess.toString(), width / 2, tileTop - line, paint);
        paint.setTextSize(tileSize * 0.6f);
        for (int i = 0; i < letters.length; i++) {
            float left = i * tileSize;
            paint.setColor(used[i] ? Color.DKGRAY : Color.rgb(255, 176, 32));
            canvas.drawRect(left + 2, tileTop + 2, left + tileSize - 2, tileTop + tileSize - 2, paint);
            paint.setColor(used[i] ? Color.LTGRAY : Color.BLACK);
            canvas.drawText(String.valueOf(letters[i]), left + tileSize / 2, tileTop + tileSize * 0.75f, paint);
        }
    }
}
