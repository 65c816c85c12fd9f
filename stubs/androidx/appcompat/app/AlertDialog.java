// Stand-in for AndroidX's AlertDialog under its real name: the same dialog as b_2, with its builder.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends b_2 {
    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final Context context;
        public final int themeResId;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * Builds a bare dialog, since this builder keeps no title, message or buttons, unlike
         * AndroidX's.
         */
        public AlertDialog create() {
            return new AlertDialog(context, themeResId);
        }
    }
}
