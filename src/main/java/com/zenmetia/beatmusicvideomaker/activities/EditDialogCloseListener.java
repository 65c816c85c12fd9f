/*
 * After the edit screen's interstitial closes or is skipped, resets the shared ad counter to "1"
 * and dismisses the dialog that triggered it, leaving the edit activity open.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import app.ui.handlers.PreferenceStore;

public class EditDialogCloseListener implements AdManager.AdCloseListener {
    public final EditActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public EditDialogCloseListener(EditActivity activity, androidx.appcompat.app.b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        PreferenceStore.setCurrentTimeStamp(activity, "1");
        dialog.dismiss();
    }
}
