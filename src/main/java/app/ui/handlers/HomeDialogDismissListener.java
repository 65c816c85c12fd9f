/*
 * Click listener that dismisses the dialog captured at construction, whatever view was clicked; it
 * keeps no other state.
 */
package app.ui.handlers;

import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.Home;

public final class HomeDialogDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;

    public HomeDialogDismissListener(androidx.appcompat.app.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
