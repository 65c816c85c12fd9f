// Stand-in for AndroidX's AlertController: only its AlertParams (b_2), which the dialog builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /** AlertParams: a = context, d = title, f = message, g/h = positive button, k = cancelable. */
    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean k = true;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
