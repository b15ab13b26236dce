package net.soltalia.wordjugglerbase.framework;

import android.graphics.Canvas;

public interface IScreen {
    /** Advances the screen by the seconds since the last frame. */
    void update(float deltaTime);

    /** Draws the screen on a canvas of the view's size, in the view's coordinates. */
    void present(Canvas canvas, int width, int height);

    /** A tap of the player at the view's coordinates. */
    void touch(float x, float y);
}
