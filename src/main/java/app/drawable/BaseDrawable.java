package app.drawable;

import app.scanner.core.animation.render.LoadingRenderer;

/**
 * The renderer base under the name the shape drawables use.
 */
public abstract class BaseDrawable extends LoadingRenderer {
}
