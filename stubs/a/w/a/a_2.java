/* Stand-in for the minified ViewPager PagerAdapter. */
package a.w.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /* The number of pages. */
    public abstract int a();

    /* Whether the page view belongs to the key object. */
    public abstract boolean a(View view, Object object);

    /* Creates the page at position in the container and returns its key object. */
    public abstract Object a(ViewGroup container, int position);

    /* Removes the page at position from the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}
