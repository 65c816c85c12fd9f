/*
 * Ad-close callback built for one row of a ThemeAdapter. It reads the theme by the position
 * captured at construction, so the adapter's list must still hold that index when the ad closes.
 */
package adapters;

import android.content.Intent;

import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import app.ui.handlers.PreferenceStore;

/**
 * Resets the ad counter after the ad, then opens EditActivity with the theme's link.
 */
public class ThemeDownloadTask implements AdManager.AdCloseListener {
    public final ThemeAdapter adapter;
    public final int position;

    public ThemeDownloadTask(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        // Done before the editor starts, so the stored value is already "1" when EditActivity
        // opens.
        PreferenceStore.setCurrentTimeStamp(adapter.activity, "1");
        Intent intent = new Intent(adapter.activity, EditActivity.class);
        intent.putExtra("dLink", adapter.themes.get(position).link);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
