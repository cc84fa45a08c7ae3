/* Stand-in for the ViewPager's PagerAdapter. */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /* Creates the page at position in the container and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /* Removes the page at position from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
