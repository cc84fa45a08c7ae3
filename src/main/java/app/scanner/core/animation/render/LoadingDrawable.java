/*
 * Wraps a LoadingRenderer as an Android Drawable. Drawing, alpha and colour filter go straight to
 * the renderer. A one-second, endlessly repeating animator only invalidates the drawable on each
 * frame, so the host keeps redrawing it while the animation runs.
 */
package app.scanner.core.animation.render;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Draws its renderer in its bounds and, while started, redraws it every animation frame.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    public final LoadingRenderer renderer;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public LoadingDrawable(LoadingRenderer renderer) {
        this.renderer = renderer;
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Each animator frame requests a redraw; the animator's value is not passed to the
        // renderer.
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        renderer.draw(canvas, getBounds());
    }

    @Override
    public void setAlpha(int alpha) {
        renderer.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        renderer.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The guard keeps a second start call from restarting a cycle that is already running.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // end jumps the animator to its end. The renderer then resets, and one more redraw shows
        // its reset state.
        animator.end();
        renderer.resetAnimation();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
