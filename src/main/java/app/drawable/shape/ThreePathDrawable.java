/*
 * Draws three caller-built paths with one shared Paint: bottom first, then middle, then top, each
 * in its own colour, so later paths cover earlier ones where they overlap. No path, paint or
 * bounds is created here, so all must be assigned before draw. setAlpha and setColorFilter act on
 * the shared paint for all three paths.
 */
package app.drawable.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.drawable.BaseDrawable;

/**
 * Draws three paths overlapping on the main canvas.
 */
public class ThreePathDrawable extends BaseDrawable {

    public Path topPath;
    public Path middlePath;
    public Path bottomPath;

    public Paint paint;
    public RectF bounds;

    public int topColor;
    public int middleColor;
    public int bottomColor;

    static {
        new AccelerateDecelerateInterpolator();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void resetAnimation() {

    }

    @Override
    public void draw(Canvas canvas, Rect bound) {

        // Saved and restored so that draw leaves the canvas as it found it.
        int cvState = canvas.save();

        bounds.set(bound);

        paint.setColor(bottomColor);
        canvas.drawPath(bottomPath, paint);
        paint.setColor(middleColor);
        canvas.drawPath(middlePath, paint);
        paint.setColor(topColor);
        canvas.drawPath(topPath, paint);

        canvas.restoreToCount(cvState);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
