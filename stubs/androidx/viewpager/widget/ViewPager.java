/* Stand-in for the minified ViewPager: shows the adapter's current page, one at a time. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public a.w.a.a_2 adapter;
    public int currentItem;
    public Object currentPage;
    public final List<j> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a.w.a.a_2 adapter) {
        this.adapter = adapter;
        currentItem = 0;
        currentPage = adapter.a(this, 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        adapter.a(this, currentItem, currentPage);
        currentItem = item;
        currentPage = adapter.a(this, item);
        for (j listener : listeners) {
            listener.b(item);
        }
    }

    public void a(j listener) {
        listeners.add(listener);
    }

    /* Page change listener: b(int) page selected, a(int) scroll state, a(int, float, int) scrolled. */
    public interface j {
        void b(int position);

        void a(int state);

        void a(int position, float offset, int offsetPixels);
    }
}
