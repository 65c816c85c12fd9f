/*
 * Opens the final screen on a one-second 32x32 red clip made by ffmpeg and passed as a file Uri
 * under "VIDEO". The media scanner host is registered first, so sharing can turn the file into a
 * media content Uri. After the looper idles, the test checks the video view's Uri, the error toast
 * and that reviewInfo stays null. Backend.awaitStarted then waits for the chooser the share button
 * starts.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import com.android.providers.media.MediaScannerHost;
import com.zenmetia.beatmusicvideomaker.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import zenmetia.beatmusicvideomaker.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerHost.class)
public class FinalActivityTest {

    /** Plays the video, reports the failed review request (no Play Store), shares the scanned video. */
    @Test
    public void playsReportsReviewErrorAndShares() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaScannerHost.register();
        File video = new File(app.getFilesDir(), "out.mp4");
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "color=red:s=32x32:d=1", video.getPath()).start().waitFor();
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class,
                new Intent(app, FinalActivity.class).putExtra("VIDEO", Uri.fromFile(video))).setup().get();
        // Runs queued work, including the review request whose failure shows the "Error" toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Uri.fromFile(video).toString(), shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(activity.reviewInfo);

        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = Backend.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        // Id 1 is expected because this is the only file scanned in the test.
        assertEquals("content://media/external/video/media/1", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
