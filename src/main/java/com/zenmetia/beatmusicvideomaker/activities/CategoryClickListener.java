/*
 * Opens the list screen for one tapped category and puts an interstitial in front of it every few
 * taps for users without a subscription. The tap count is a string counter in PreferenceStore that
 * other screens share. When it equals the static threshold, the ad is shown and the counter resets
 * to "1"; otherwise the counter goes up by one. Subscribers and taps that show no ad go straight
 * to SeeAllActivity. That activity gets the category's themes through its static themes field and
 * its name, size and id as extras.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Intent;
import android.view.View;

import app.ui.handlers.PreferenceStore;

public class CategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the Home activity, used as the context, and the items list that position indexes
     * into.
     */
    public final Home.CategoryAdapter adapterHolder;
    public final int position;

    public CategoryClickListener(Home.CategoryAdapter adapterHolder, int position) {
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PreferenceStore.getSubscriptionStatus(adapterHolder.home).equalsIgnoreCase("0")) {
            // Example with threshold "3" and counter "2": this tap stores "3" and opens the screen
            // directly. The next tap matches, shows the ad and resets the counter to "1".
            if (PreferenceStore.getCurrentTimeStamp(adapterHolder.home).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(adapterHolder.home))) {

                AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // The reset also happens when no ad was ready, because showInterstitial
                        // then calls this at once.
                        PreferenceStore.setCurrentTimeStamp(adapterHolder.home, "1");
                        SeeAllActivity.themes = null;
                        // The themes are handed over through a static field, so they must be set
                        // before startActivity.
                        SeeAllActivity.themes = adapterHolder.items.get(position).themes;
                        Intent intent;
                        intent = new Intent(adapterHolder.home.getApplicationContext(), SeeAllActivity.class);
                        intent.putExtra("catName", adapterHolder.items.get(position).name);
                        intent.putExtra("size", adapterHolder.items.get(position).size);

                        intent.putExtra("catId", adapterHolder.items.get(position).id);

                        adapterHolder.home.startActivity(intent);
                    }
                });

            } else {
                // parseInt throws NumberFormatException if the stored counter is not an integer.
                int increment = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(adapterHolder.home)) + 1;
                PreferenceStore.setCurrentTimeStamp(adapterHolder.home, increment + "");

                SeeAllActivity.themes = null;
                SeeAllActivity.themes = adapterHolder.items.get(position).themes;
                Intent intent;
                intent = new Intent(adapterHolder.home.getApplicationContext(), SeeAllActivity.class);
                intent.putExtra("catName", adapterHolder.items.get(position).name);
                intent.putExtra("size", adapterHolder.items.get(position).size);

                intent.putExtra("catId", adapterHolder.items.get(position).id);

                adapterHolder.home.startActivity(intent);
            }
        } else {
            SeeAllActivity.themes = null;
            SeeAllActivity.themes = adapterHolder.items.get(position).themes;
            Intent intent;
            intent = new Intent(adapterHolder.home.getApplicationContext(), SeeAllActivity.class);
            intent.putExtra("catName", adapterHolder.items.get(position).name);
            intent.putExtra("size", adapterHolder.items.get(position).size);

            intent.putExtra("catId", adapterHolder.items.get(position).id);

            adapterHolder.home.startActivity(intent);
        }

    }
}
