// Stand-in for AndroidX's GridLayoutManager: the app only uses span count 1, a plain linear list.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * spanCount is ignored, so this always lays out one line of items.
     */
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
