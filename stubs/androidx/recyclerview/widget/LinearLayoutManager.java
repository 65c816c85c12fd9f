// Stand-in for AndroidX's LinearLayoutManager: only the orientation of the list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final int orientation;

    /**
     * reverseLayout and context are ignored; only the orientation is kept.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
