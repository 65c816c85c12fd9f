/*
 * Static hook called from screens' Back handling; it only writes a debug log line and leaves
 * finishing to the caller.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.util.Log;

/**
 * Back handling shared by the screens that close themselves on Back.
 */
public class BackPressHelper {
    /** Notes the Back press; the screen finishes itself after this. */
    public static void onBackPress() {
        Log.d("BackPressHelper", "Back pressed, leaving the screen.");
    }
}
