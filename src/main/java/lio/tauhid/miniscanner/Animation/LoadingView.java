/*
 * An ImageView that displays a LoadingDrawable and runs its animation only while the view is
 * attached and visible. The two-argument constructor reads the loading_renderer attribute, with 0
 * as the default, gets a renderer from LoadingRendererFactory and wraps it through
 * setLoadingRenderer. The attach, detach and visibility callbacks then start or stop whichever
 * drawable is current.
 */
package lio.tauhid.miniscanner.Animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.scanner.core.animation.render.LoadingDrawable;
import app.scanner.core.animation.render.LoadingRenderer;
import app.scanner.core.animation.render.LoadingRendererFactory;

import lio.tauhid.miniscanner.R;

public class LoadingView extends ImageView {
    public LoadingDrawable drawable;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // drawable stays null with the one-argument constructor or when building it from
        // attributes failed, so every use is null-checked.
        if(drawable != null)
        {
            drawable.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(drawable != null)
        {
            drawable.stop();
        }
    }
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both the reported visibility and this view's own must be VISIBLE, so hiding an ancestor
        // stops the animation even while this view itself stays VISIBLE.
        boolean visible = visibility == View.VISIBLE && getVisibility() == View.VISIBLE;
        if(visible)
        {
            if (drawable != null)
            {
                drawable.start();
            }
        }
        else
        {
            if (drawable != null)
            {
                drawable.stop();
            }
        }
    }

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any failure while reading attributes or building the renderer is printed and swallowed,
        // which leaves drawable null.
        try {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
            int type = attributes.getInt(R.styleable.LoadingView_loading_renderer, 0);
            setLoadingRenderer(LoadingRendererFactory.createLoadingRenderer(context, type));
            attributes.recycle();
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call replaces drawable with a new LoadingDrawable, and the lifecycle callbacks above
     * act only on the latest one.
     */
    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        this.drawable = new LoadingDrawable(loadingRenderer);
        setImageDrawable(drawable);
    }
}
