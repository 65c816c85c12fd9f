// Stand-in for AndroidX's RecyclerView: a small working list, one child view per item, no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // The previous adapter still holds this view in its list, so its changes keep
            // rebuilding it; the real setAdapter unregisters from the old adapter.
            adapter.a.views.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /** Only a sizing hint on the real list; every child is laid out here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Every item gets a new holder and is bound on every rebuild, always as view type 0; the
        // real list recycles holders and asks getItemViewType.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (adapter == null || position >= getChildCount()) {
            rebuild();
            return;
        }
        ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        adapter.onBindViewHolder(holder, position);
        removeViewAt(position);
        addView(holder.itemView, position);
    }

    /** The list's adapter: a.b() redraws every item, d(position) one item. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final DataObservable a = new DataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void d(int position) {
            for (RecyclerView view : a.views) {
                view.rebind(position);
            }
        }
    }

    public static class DataObservable {
        final java.util.List<RecyclerView> views = new java.util.ArrayList<>();

        public void b() {
            for (RecyclerView view : views) {
                view.rebuild();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
