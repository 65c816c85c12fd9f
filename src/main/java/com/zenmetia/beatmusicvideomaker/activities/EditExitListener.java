/*
 * Ends the edit screen once its interstitial closes or is skipped. It resets the shared ad counter
 * to "1", dismisses the dialog, stops the media player only if it is playing, and then finishes
 * the activity.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import app.ui.handlers.PreferenceStore;

public class EditExitListener implements AdManager.AdCloseListener {
    public final EditActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public EditExitListener(EditActivity activity, androidx.appcompat.app.b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        PreferenceStore.setCurrentTimeStamp(activity, "1");
        dialog.dismiss();
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.finish();
    }
}
