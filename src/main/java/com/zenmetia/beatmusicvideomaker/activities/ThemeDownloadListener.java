/*
 * Once the interstitial before a theme download closes or is skipped, resets the shared ad counter
 * to "1" and opens EditActivity with the theme's zip link in the "dLink" extra. The link is built
 * from the "url" preference in Home's prefs, the adapter's categoryId and the one-based theme
 * number.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Intent;

import app.ui.handlers.PreferenceStore;

public class ThemeDownloadListener implements AdManager.AdCloseListener {
    public final Home.ThemeListAdapter adapter;
    public final int themeIndex;

    public ThemeDownloadListener(Home.ThemeListAdapter adapter, int themeIndex) {
        this.adapter = adapter;
        this.themeIndex = themeIndex;
    }

    @Override
    public void onAdClosed() {
        PreferenceStore.setCurrentTimeStamp(adapter.home, "1");
        Intent intent = new Intent(adapter.home.getApplicationContext(), EditActivity.class);
        // themeIndex is zero-based but the link is one-based. Example: url "base", categoryId 4,
        // themeIndex 0 gives "base/zenmetia/category_4/1_theme/cat4_1_theme.zip".
        String dLink = adapter.home.prefs.getString("url", "") + "/zenmetia/category_" + adapter.categoryId + "/" + (themeIndex + 1) + "_theme/cat" + adapter.categoryId + "_" + (themeIndex + 1) + "_theme.zip";
        intent.putExtra("dLink", dLink);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.home.startActivity(intent);
    }
}
