package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Intent;

import app.ui.handlers.PreferenceStore;

/**
 * Resets the ad counter after the ad, then opens EditActivity with the zip link of one theme.
 */
public class ThemeDownloadListener implements AdManager.AdCloseListener {
    public final Home.ThemeListAdapter fragmentHolder;
    public final int themeIndex;

    public ThemeDownloadListener(Home.ThemeListAdapter fragmentHolder, int themeIndex) {
        this.fragmentHolder = fragmentHolder;
        this.themeIndex = themeIndex;
    }

    @Override
    public void onAdClosed() {
        PreferenceStore.setCurrentTimeStamp(fragmentHolder.home, "1");
        Intent intent = new Intent(fragmentHolder.home.getApplicationContext(), EditActivity.class);
        // themeIndex is zero-based but the link is one-based. Example: url "base", categoryId 4,
        // themeIndex 0 gives "base/zenmetia/category_4/1_theme/cat4_1_theme.zip".
        String dLink = fragmentHolder.home.prefs.getString("url", "") + "/zenmetia/category_" + fragmentHolder.categoryId + "/" + (themeIndex + 1) + "_theme/cat" + fragmentHolder.categoryId + "_" + (themeIndex + 1) + "_theme.zip";
        intent.putExtra("dLink", dLink);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragmentHolder.home.startActivity(intent);
    }
}
