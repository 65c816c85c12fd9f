// Stand-in for AndroidX's AlertDialog (obfuscated androidx.appcompat.app.b): a platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends android.app.AlertDialog {
    public b_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
