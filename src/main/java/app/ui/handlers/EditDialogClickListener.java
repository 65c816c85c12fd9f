/*
 * Closes a dialog on the edit screen. For users whose stored subscription status is "0", it first
 * checks two PreferenceStore counters. When the current counter equals the static one, an
 * interstitial is shown; otherwise the current counter is bumped and the dialog closes at once.
 */
package app.ui.handlers;

import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;
import com.zenmetia.beatmusicvideomaker.activities.EditDialogCloseListener;

public final class EditDialogClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public EditDialogClickListener(EditActivity activity, androidx.appcompat.app.b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Subscription status defaults to "0" when it was never stored, so a fresh install takes
        // this counter-gated branch.
        if (PreferenceStore.getSubscriptionStatus(activity).equalsIgnoreCase("0")) {
            // The counters are compared as strings, so "3" and "03" do not match. Both default to
            // "0", so on a fresh install they are equal and the first click shows the
            // interstitial.
            if (PreferenceStore.getCurrentTimeStamp(activity).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(activity))) {
                // The dialog is not dismissed on this path; it is passed to
                // EditDialogCloseListener together with the activity.
                AdManager.getInstance().showInterstitial(new EditDialogCloseListener(activity, dialog));
            } else {
                // Example: stored current "2" and static "3" parse to 3, and "3" is stored, so the
                // next click matches and shows the ad. A non-numeric stored value makes parseInt
                // throw NumberFormatException.
                int intValue = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(activity)) + 1;
                PreferenceStore.setCurrentTimeStamp(activity, intValue + "");
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
