/*
 * Leaves the app from Home after the exit interstitial: dismisses the dialog, then finishAffinity
 * finishes Home and the activities below it in its task. The ad counter is left unchanged.
 */
package com.zenmetia.beatmusicvideomaker.activities;

public class HomeExitListener implements AdManager.AdCloseListener {
    public final Home home;
    public final androidx.appcompat.app.b_2 dialog;

    public HomeExitListener(Home home, androidx.appcompat.app.b_2 dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        dialog.dismiss();
        home.finishAffinity();
    }
}
