package app.scanner.core;

import lio.tauhid.miniscanner.R;

/**
 * Attribute arrays of the app's custom views.
 */
public class Styleable {
    public static final int[] LoadingView = { R.attr.loading_renderer };
}
