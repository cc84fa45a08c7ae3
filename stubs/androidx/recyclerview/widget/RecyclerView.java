/* Stand-in for the RecyclerView: a plain list that holds a row per item, made and bound by its adapter. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /* Makes and binds a row for each item. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        removeAllViews();
        holders.clear();
        // Every row is built and bound at once and none is recycled, unlike the library, which
        // binds only the rows it lays out.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 here; the library asks the adapter's getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /* Only that row goes: the rows after it move up and keep what they were bound with. */
        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) {
                recyclerView.holders.remove(position);
                recyclerView.removeViewAt(position);
            }
        }

        /* Binds those rows again. */
        @SuppressWarnings("unchecked")
        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recyclerView != null) {
                for (int position = positionStart; position < positionStart + itemCount; position++) {
                    onBindViewHolder((VH) recyclerView.holders.get(position), position);
                }
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
