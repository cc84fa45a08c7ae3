/*
 * Subclasses receive the drawable's bounds on every draw, and a resetAnimation call each time the
 * drawable stops, just before a redraw.
 */
package app.scanner.core.animation.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * Draws one frame of a loading animation into the given bounds; LoadingDrawable runs it.
 */
public abstract class LoadingRenderer {

    public abstract void draw(Canvas canvas, Rect bounds);

    public abstract void setAlpha(int alpha);

    public abstract void setColorFilter(ColorFilter colorFilter);

    public abstract void resetAnimation();
}
