/*
 * Handles a click that leaves the app from the home screen. Users with subscription status "0" go
 * through an interstitial handed to HomeExitListener. Other users get the dialog dismissed and
 * finishAffinity(), which closes this activity and those below it in the task.
 */
package app.ui.handlers;

import android.view.View;

import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.Home;
import com.zenmetia.beatmusicvideomaker.activities.HomeExitListener;

public final class HomeExitClickListener implements View.OnClickListener {
    public final Home home;
    public final androidx.appcompat.app.b_2 dialog;

    public HomeExitClickListener(Home home, androidx.appcompat.app.b_2 dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        if (PreferenceStore.getSubscriptionStatus(home).equalsIgnoreCase("0")) {
            // Unlike the edit-screen handlers there is no counter check here, so the ad path runs
            // on every such click.
            AdManager.getInstance().showInterstitial(new HomeExitListener(home, dialog));
        } else {
            dialog.dismiss();
            home.finishAffinity();
        }
    }
}
