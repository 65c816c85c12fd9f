// Stand-in for AndroidX's AlertDialog (obfuscated androidx.appcompat.app.b): a platform AlertDialog, with its builder a_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends android.app.AlertDialog {
    public b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** AlertDialog.Builder: fills its params a, then create() builds the dialog from them. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            this.a = new AlertController.b_2(context);
        }

        public a_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            a.g = a.a.getText(textId);
            a.h = listener;
            return this;
        }

        public b_2 create() {
            b_2 dialog = new b_2(a.a, 0);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setCancelable(a.k);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            return dialog;
        }
    }
}
