/*
 * Handles a click that leaves the edit screen. It applies the same counter gate as the other
 * edit-screen dialog handler, then dismisses the dialog, stops playback if it is running and
 * finishes the activity. When the counters match, it instead hands the activity and dialog to
 * EditExitListener behind an interstitial ad.
 */
package app.ui.handlers;

import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;
import com.zenmetia.beatmusicvideomaker.activities.EditExitListener;

public final class EditExitClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public EditExitClickListener(EditActivity activity, androidx.appcompat.app.b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        if (PreferenceStore.getSubscriptionStatus(activity).equalsIgnoreCase("0")) {
            if (PreferenceStore.getCurrentTimeStamp(activity).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(activity))) {
                AdManager.getInstance().showInterstitial(new EditExitListener(activity, dialog));
                // Returning here skips finish(), so this handler does not close the activity on
                // the ad path.
                return;
            } else {
                // Same counter step as the dialog handler. For example, current "0" and static "2"
                // store "1" and leave without an ad.
                int intValue = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(activity)) + 1;
                PreferenceStore.setCurrentTimeStamp(activity, intValue + "");
                dialog.dismiss();
                // Playback is stopped before finish() below, so the player is not left running as
                // the screen closes.
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.stop();
                }
            }
        } else {
            dialog.dismiss();
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.stop();
            }
        }
        // Both non-ad paths reach this point after the dialog is gone and playback has been
        // stopped.
        activity.finish();
    }
}
