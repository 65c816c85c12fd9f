/*
 * Dismisses the dialog it was built with on any click; the clicked view plays no part.
 */
package app.ui.handlers;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;

    public DialogDismissClickListener(androidx.appcompat.app.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
