/*
 * Starts VideoPlayer with a "link" and a "TYPE" extra and checks how it loads, reports errors and
 * exits. start() builds the activity and drains the main looper, so the player's queued
 * preparation has already run when the assertions read it. counters() writes the subscription
 * status and two time-stamp strings into the app's shared preferences. The back-press test uses
 * them to trace how the current counter advances. Success and failure are told apart by the
 * player's internal fields and by whether anything was logged under the "show_error" tag.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.handlers.PreferenceStore;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zenmetia.beatmusicvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private VideoPlayer start(String link, int type) {
        Intent intent = new Intent(context, VideoPlayer.class).putExtra("link", link).putExtra("TYPE", type);
        VideoPlayer activity = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // Idling the main looper runs the queued player callbacks, so the progress bar and the
        // banner are already in their settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The three values become saveSubscriptionStatus, saveCurrentTimeStamp and
     * saveStaticCurrentTimeStamp. commit() writes them at once, so the activity built next reads
     * them.
     */
    private void counters(String status, String current, String limit) {
        context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).edit().putString("saveSubscriptionStatus", status)
                .putString("saveCurrentTimeStamp", current).putString("saveStaticCurrentTimeStamp", limit).commit();
    }

    @Test
    public void playsAFileOrAResourceUriAndHidesTheProgressOnceLoading() throws Exception {
        File clip = new File(context.getCacheDir(), "clip.mp4");
        try (InputStream in = context.getResources().openRawResource(R.raw.untitled)) {
            // The raw clip is copied to a real file so that TYPE 0 is tried with a file path, and
            // TYPE 1 with an android.resource Uri of the same clip.
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String resource = "android.resource://" + context.getPackageName() + "/" + R.raw.untitled;
        for (VideoPlayer player : new VideoPlayer[]{start(clip.getPath(), 0), start(resource, 1)}) {
            assertEquals(View.GONE, player.progressBar.getVisibility());
            // Both sources must reach the same player state, be set to play when ready, and show a
            // visible banner container with one child.
            assertEquals(3, player.player.d.B.e);
            assertTrue(player.player.d.playWhenReady);
            LinearLayout banner = player.findViewById(R.id.banner_container);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(1, banner.getChildCount());
        }
        // Neither start logged anything under show_error.
        assertTrue(ShadowLog.getLogsForTag("show_error").isEmpty());
    }

    @Test
    public void aMissingFileEndsInTheErrorAndHidesTheProgress() {
        VideoPlayer player = start(new File(context.getCacheDir(), "missing.mp4").getPath(), 0);
        assertEquals(View.GONE, player.progressBar.getVisibility());
        // A missing file leaves the player in a different state value from the loading case, and
        // an error is logged.
        assertEquals(1, player.player.d.B.e);
        assertFalse(ShadowLog.getLogsForTag("show_error").isEmpty());
    }

    @Test
    public void backPacesByTheCounterReleasesThePlayerAndFinishes() {
        String link = new File(context.getCacheDir(), "missing.mp4").getPath();
        // Each row holds the status, the current value, the limit, and the current value expected
        // after Back. With status 0, 1 of 3 becomes 2 and 3 of 3 wraps to 1; with status 1, 2
        // stays 2.
        String[][] cases = {{"0", "1", "3", "2"}, {"0", "3", "3", "1"}, {"1", "2", "3", "2"}};
        for (String[] c : cases) {
            counters(c[0], c[1], c[2]);
            VideoPlayer player = start(link, 0);
            // Back must release the player and finish the activity whatever the counters hold.
            player.onBackPressed();
            assertTrue(player.isFinishing());
            assertTrue(player.player.d.h.released);
            assertEquals(c[3], PreferenceStore.getCurrentTimeStamp(context));
        }
        // status "1": no banner
        assertEquals(View.GONE, start(link, 0).findViewById(R.id.banner_container).getVisibility());
    }
}
