/*
 * Drives RenderActivity under Robolectric with the static state that EditActivity leaves behind,
 * then checks the written video with the real ffprobe and ffmpeg tools, so both must be on the
 * PATH. setUp fills EditActivity's static fields before each test: the videos folder, the audio
 * flag, the preview time and the object stored in lastRenderDrawable. Each test then builds the
 * activity and waits through Backend for the next started activity or for a toast. The successful
 * runs inspect the output file's streams and duration. The failing runs check that a "Failed.."
 * toast appears and that nothing is started.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieComposition;
import com.android.providers.media.MediaScannerHost;
import com.zenmetia.beatmusicvideomaker.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import m2.n_2;
import zenmetia.beatmusicvideomaker.R;

/** Render: a 10-frame, 32x32 composition of two coloured layers, rendered, encoded and opened on the final screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerHost.class)
public class RenderActivityTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MediaScannerHost.register();
        // The videos folder sits in the app's private files directory and is set again before
        // every test, so a test that swaps it for a plain file cannot affect the others.
        EditActivity.videosDir = new File(app.getFilesDir(), "Videos");
        EditActivity.videosDir.mkdirs();
        // Every test starts without music; the music tests switch it on themselves, and the muxing
        // test then expects the activity to have reset it to false.
        EditActivity.useAudioFile = false;
        // The duration assertions expect this preview time to give a clip of about one second,
        // with clipDuration set to "1.0".
        EditActivity.previewTime = "00:0:1";
        n_2 drawable = new n_2();
        // The composition is 32x32 at 10 frames per second and runs from frame 0 to frame 10,
        // which is one second of video. Its two image asset ids are filled in just below.
        drawable.setComposition(new LottieComposition(new JSONObject("{w:32,h:32,fr:10,ip:0,op:10,assets:[{id:image_0,p:a.png},{id:image_1,p:b.png}]}")));
        // Each asset id gets its own solid bitmap, red and blue, so the two layers differ in
        // colour.
        drawable.updateBitmap("image_0", solid(Color.RED));
        drawable.updateBitmap("image_1", solid(Color.BLUE));
        EditActivity.lastRenderDrawable = drawable;
    }

    /**
     * Returns an opaque bitmap the size of the composition, filled with the one given colour.
     */
    static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Runs ffprobe on the file and returns only the requested values, one per line and without
     * section headers (csv=p=0), so a file with two streams gives "video\naudio". The \A delimiter
     * makes Scanner return the whole output as a single token.
     */
    static String probe(String path, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).start();
        try (InputStream in = p.getInputStream()) {
            return new Scanner(in).useDelimiter("\\A").next().trim();
        }
    }

    @Test
    public void rendersWithoutMusicAndOpensFinalScreen() throws Exception {
        // setup() runs create, start and resume, which starts the render; Backend.awaitStarted
        // returns the intent the activity starts next.
        ActivityController<RenderActivity> render = Robolectric.buildActivity(RenderActivity.class).setup();
        Intent next = Backend.awaitStarted();

        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        File video = new File(EditActivity.sourceVideoPath);
        // Without music, the encoded source video itself is handed on, so the VIDEO extra is the
        // Uri of the file at sourceVideoPath.
        assertEquals(Uri.fromFile(video), next.getParcelableExtra("VIDEO"));
        assertEquals(EditActivity.videosDir, video.getParentFile());
        assertEquals("video", probe(video.getPath(), "stream=codec_type"));
        // Ten frames at 10 fps give 1.0 s, and 0.05 s of tolerance allows for container rounding.
        assertEquals(1.0, Double.parseDouble(probe(video.getPath(), "format=duration")), 0.05);
        assertEquals("1.0", EditActivity.clipDuration);
        assertEquals(100, ((ProgressBar) render.get().findViewById(R.id.render_progress)).getProgress());
        assertTrue(render.get().isFinishing());
    }

    @Test
    public void rendersWithMusicCutToTheVideoAndMuxes() throws Exception {
        File music = new File(app.getFilesDir(), "music.mp3");
        // ffmpeg's lavfi sine source writes a 5-second tone, longer than the 1-second video, so
        // the duration check shows whether the music was cut. waitFor makes sure the file is
        // complete before the activity reads it.
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=d=5", music.getPath()).start().waitFor();
        EditActivity.audioPath = music.getPath();
        EditActivity.useAudioFile = true;
        Robolectric.buildActivity(RenderActivity.class).setup();
        Intent next = Backend.awaitStarted();

        String output = ((Uri) next.getParcelableExtra("VIDEO")).getPath();
        assertEquals("video\naudio", probe(output, "stream=codec_type"));
        // The muxed file keeps the video's one second rather than the tone's five, checked here
        // within 0.1 s.
        assertEquals(1.0, Double.parseDouble(probe(output, "format=duration")), 0.1);
        // The video-only intermediate at sourceVideoPath is gone once the muxed output exists, and
        // useAudioFile is cleared for the next render.
        assertFalse(new File(EditActivity.sourceVideoPath).exists());
        assertFalse(EditActivity.useAudioFile);
    }

    @Test
    public void failedEncodeShowsFailedAndOpensNothing() throws Exception {
        // The videos folder is a plain file, so ffmpeg cannot write the video.
        EditActivity.videosDir = new File(app.getFilesDir(), "not_a_dir");
        EditActivity.videosDir.createNewFile();
        Robolectric.buildActivity(RenderActivity.class).setup();
        // Backend.runUntil keeps the app running until the condition holds; here the toast marks
        // the end of the failed run.
        Backend.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed..", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the flow stops on the render screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedMusicCutClosesTheDialogAndShowsFailed() throws Exception {
        // The path names a file that is never created, so cutting the music fails before any
        // muxing.
        EditActivity.audioPath = new File(app.getFilesDir(), "missing.mp3").getPath();
        EditActivity.useAudioFile = true;
        RenderActivity render = Robolectric.buildActivity(RenderActivity.class).setup().get();
        Backend.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed..", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be dismissed on this failure path too, not only after a
        // success.
        assertFalse(render.progressDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
