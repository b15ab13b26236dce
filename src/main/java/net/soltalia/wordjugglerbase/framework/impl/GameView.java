package net.soltalia.wordjugglerbase.framework.impl;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** The game's view: every frame runs the current screen, and it hands the screen the player's taps. */
public class GameView extends View {
    private final AndroidGame game;
    private long lastFrame = SystemClock.uptimeMillis();

    public GameView(AndroidGame game) {
        super(game);
        this.game = game;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;

        game.getCurrentScreen().update(deltaTime);
        // update may have handed on to the next screen
        game.getCurrentScreen().present(canvas, getWidth(), getHeight());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            game.getCurrentScreen().touch(event.getX(), event.getY());
        }
        return true;
    }
}
