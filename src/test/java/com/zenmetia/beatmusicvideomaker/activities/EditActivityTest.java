/*
 * Drives the editor screen under Robolectric against two template zips that are built once per
 * class with ffmpeg and served by a local HTTP server that counts every request. serveTemplates
 * must have run before any test, because open() points the editor at that server. Each test opens
 * the activity with a download link, then pumps the paused main looper until the animation
 * composition has loaded. It then acts through the activity's binding and checks layers, adapters,
 * dialogs, toasts, the media player and the PreferenceStore counter. The shared download counter
 * lets a test tell a reused unpacked folder from a fresh download.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaImagesHost;
import com.android.providers.media.MediaScannerHost;
import com.sun.net.httpserver.HttpServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ui.handlers.PreferenceStore;
import gun0912.tedimagepicker.TedImagePickerActivity;
import imagepicker.ImagePickerBuilder;
import zenmetia.beatmusicvideomaker.R;

/**
 * The editor on two templates served from 127.0.0.1:8765: cat1_1_theme (two 90x160 slots, texts
 * "Hello|World", music) and cat1_2_theme (no texts, no music); one run lasts 1 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaScannerHost.class, MediaImagesHost.class})
public class EditActivityTest {
    // Temporary folder holding both unpacked templates and their zips; the server resolves every
    // request against it by file name only.
    static File zips;
    static HttpServer server;
    // Volatile because the server's handler thread increments it while the test thread reads it;
    // it counts every request, including ones for files that do not exist.
    static volatile int downloads;
    Application app;

    @BeforeClass
    public static void serveTemplates() throws Exception {
        zips = Files.createTempDirectory("templates").toFile();
        // The full template gets texts and music; the plain one has only images, img.txt and
        // data.json, which is what the plain-template checks rely on.
        zip("cat1_1_theme", true);
        zip("cat1_2_theme", false);
        // Port 8765 must match the dLink URLs built here and in the other editor tests; a backlog
        // of 0 leaves the queue size to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            downloads++;
            // Only the last path segment counts, so ".../1_theme/cat1_1_theme.zip" reads
            // zips/cat1_1_theme.zip; for a missing name readAllBytes throws before any headers are
            // sent, so no 200 is ever written.
            byte[] body = Files.readAllBytes(new File(zips, new File(exchange.getRequestURI().getPath()).getName()).toPath());
            // Passing the body length gives a fixed-length response, so the client knows where the
            // zip ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        // Delay 0 stops at once without waiting for open exchanges, freeing the fixed port for the
        // next class that binds it.
        server.stop(0);
    }

    // Builds the unpacked folder first, then packs whichever of the listed files exist, each under
    // "name/" so the archive unpacks into a folder named after the template; the plain template
    // simply has no text.txt or music.mp3 entries.
    static void zip(String name, boolean full) throws Exception {
        File dir = template(new File(zips, name), full);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(zips, name + ".zip")))) {
            for (String file : new String[]{"data.json", "img.txt", "text.txt", "music.mp3", "images/img_0.jpg", "images/img_1.jpg"}) {
                if (new File(dir, file).exists()) {
                    out.putNextEntry(new ZipEntry(name + "/" + file));
                    out.write(Files.readAllBytes(new File(dir, file).toPath()));
                }
            }
        }
    }

    /** Writes an unpacked template: red 90x160 and blue 160x160 images for two 90x160 slots; texts and music if full. */
    static File template(File dir, boolean full) throws Exception {
        new File(dir, "images").mkdirs();
        // The lavfi colour source writes one frame; the blue 160x160 image does not match its
        // 90x160 slot, which gives the crop test something to reshape.
        ffmpeg("-f", "lavfi", "-i", "color=c=red:s=90x160", "-frames:v", "1", dir + "/images/img_0.jpg");
        ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=160x160", "-frames:v", "1", dir + "/images/img_1.jpg");
        Files.writeString(new File(dir, "img.txt").toPath(), "0#90_160|1#90_160");
        // A minimal composition of 90x160 at 10 fps from frame 0 to 10, which is the 1 s run, with
        // two image assets pointing at the files in images/.
        Files.writeString(new File(dir, "data.json").toPath(), "{\"w\":90,\"h\":160,\"fr\":10,\"ip\":0,\"op\":10,\"assets\":"
                + "[{\"id\":\"image_0\",\"p\":\"img_0.jpg\"},{\"id\":\"image_1\",\"p\":\"img_1.jpg\"}]}");
        if (full) {
            Files.writeString(new File(dir, "text.txt").toPath(), "Hello|World");
            // A 1 s sine tone, so the full template has a music track to start looping.
            ffmpeg("-f", "lavfi", "-i", "sine=duration=1", dir + "/music.mp3");
        }
        return dir;
    }

    // Adds "-v error -y" so only errors are printed and outputs are overwritten on rerun; the
    // process must exit 0, and ffmpeg has to be on the PATH or start() throws.
    static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        command.addAll(List.of(args));
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With the choreographer paused, animation frames advance only when the looper clock is
        // idled, so run() alone decides how much playback time passes.
        ShadowChoreographer.setPaused(true);
        // Every media source reports 120000 ms of duration and no preparation delay, so the player
        // is ready at once and musicSeek can be set to 75000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
    }

    /** Lets time pass frame by frame (the choreographer is paused, so frames follow the clock). */
    static void run(long millis) {
        // Steps 10 ms at a time, so any positive millis rounds up to a multiple of 10: run(1)
        // still advances one frame, and run(500) makes 50 steps.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each sleeping 20 ms of real time so background download and unzip work
        // can finish, then advancing the clock one 10 ms step; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            run(1);
        }
        assertTrue(done.getAsBoolean());
    }

    // Builds the link in the path form the server resolves, runs the whole lifecycle through
    // setup(), and returns only once a composition is set, meaning the template was downloaded or
    // found on disk and then loaded.
    EditActivity open(String name) throws InterruptedException {
        Intent intent = new Intent(app, EditActivity.class)
                .putExtra("dLink", "http://127.0.0.1:8765/zenmetia/category_1/1_theme/" + name + ".zip");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        runUntil(() -> activity.binding.animationView.getComposition() != null);
        return activity;
    }

    static Bitmap layer(EditActivity activity, String id) {
        // The bitmap currently bound to an image asset id; tests compare it by identity or size
        // before and after an edit.
        return activity.binding.animationView.getComposition().images.get(id).bitmap;
    }

    static TextView text(EditActivity activity, int position) {
        // Reads a laid-out child of the texts list, so the position must be on screen.
        return (TextView) activity.binding.textsRecycler.getChildAt(position);
    }

    @Test
    public void opensTemplateDownloadingItOnce() throws Exception {
        EditActivity activity = open("cat1_1_theme");
        // Index 0 holds because the progress dialog is the first dialog shown in this test; it
        // must be closed with progress at 100.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(dialog.isShowing());
        assertEquals(100, dialog.getProgress());
        assertTrue(activity.binding.animationView.m.h.isRunning());
        run(500);
        // After 50 frame steps the seek bar should sit near 500 within 100, so it follows playback
        // time in milliseconds.
        assertEquals(500, activity.binding.lottieSeek.getProgress(), 100);
        assertEquals(2, activity.binding.imagesRecycler.getChildCount());
        assertEquals("World", text(activity, 1).getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying() && activity.mediaPlayer.isLooping());
        assertEquals(View.GONE, activity.binding.selectMusicButton.getVisibility());

        // Snapshot of the counter; a second open of the same template must not add a request,
        // because the unpacked folder is reused.
        int requests = downloads;
        EditActivity again = open("cat1_1_theme");
        assertEquals(requests, downloads);
        assertEquals(2, again.imageCount);

        // The plain template has neither text.txt nor music, so music selection is offered while
        // the music name and the text panel stay hidden.
        EditActivity plain = open("cat1_2_theme");
        assertEquals(View.VISIBLE, plain.binding.selectMusicButton.getVisibility());
        assertEquals(View.GONE, plain.binding.musicNameLayout.getVisibility());
        assertEquals(View.GONE, plain.binding.textPanelOpen.getVisibility());

        // A folder left without its img.txt is downloaded again.
        new File(activity.resourcesDir, "cat1_1_theme/img.txt").delete();
        requests = downloads;
        assertEquals(2, open("cat1_1_theme").imageCount);
        // Strictly greater proves a new request went out rather than the old folder being reused.
        assertTrue(downloads > requests);
    }

    @Test
    public void failedDownloadSaysSoAndKeepsNoFile() throws Exception {
        Intent intent = new Intent(app, EditActivity.class)
                .putExtra("dLink", "http://127.0.0.1:8765/zenmetia/category_1/9_theme/cat1_9_theme.zip");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The 9_theme zip is not on the server, so the download fails; the test waits for any
        // toast, then requires the no-network text, no zip left in storyDir and no composition.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_network_message), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.storyDir, "cat1_9_theme.zip").exists());
        assertNull(activity.binding.animationView.getComposition());
    }

    @Test
    public void unzipRefusesEntryOutsideFolder() throws Exception {
        // An empty dLink starts no download, so unzipResources can be called directly on a
        // hand-made archive.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class,
                new Intent(app, EditActivity.class).putExtra("dLink", "")).setup().get();
        File zip = new File(activity.storyDir, "evil.zip");
        // One entry climbs out of the target with "../" and one is a normal folder entry; neither
        // has data.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.putNextEntry(new ZipEntry("evil/data.json"));
        }
        activity.downloadedFileName = zip.getName();
        activity.unzipResources(zip.getPath(), activity.resourcesDir);
        // Neither entry may be written: nothing appears beside the resources folder, no "evil"
        // folder appears inside it, and the zip itself is left in place.
        assertFalse(new File(activity.storyDir, "evil.txt").exists());
        assertFalse(new File(activity.resourcesDir, "evil").exists());
        assertTrue(zip.exists());
    }

    // Writes a PNG into the public Pictures folder, 180 px tall with one 80 px band per colour, so
    // four colours make 320x180, and stamps its last-modified time with the given value.
    static void picture(String name, long time, int... bands) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(80 * bands.length, 180, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        for (int k = 0; k < bands.length; k++) {
            paint.setColor(bands[k]);
            new Canvas(bitmap).drawRect(80 * k, 0, 80 * k + 80, 180, paint);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
    }

    @Test
    public void replacesImagesWithExactlyOnePerSlot() throws Exception {
        EditActivity activity = open("cat1_1_theme");
        picture("b.png", 2000, Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        activity.binding.imagesPanelOpen.performClick();
        View slot = activity.binding.imageList.getChildAt(0).findViewById(R.id.item_image);
        // Without storage permission the first click starts nothing.
        slot.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap before = layer(activity, "image_0");
        slot.performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        ImagePickerBuilder builder = (ImagePickerBuilder) pick.getSerializableExtra("EXTRA_BUILDER");
        assertEquals(2, builder.A);
        assertEquals(2, builder.x);
        // With only b.png on disk, creating the picker gives the toast asking for 2 images, and
        // image_0 keeps the very same bitmap.
        Robolectric.buildActivity(TedImagePickerActivity.class, pick).create();
        assertEquals("Please select 2 images", ShadowToast.getTextOfLatestToast());
        assertSame(before, layer(activity, "image_0"));

        // Now three pictures exist, but only two slots are filled, so exactly two are used.
        picture("a.png", 1000, Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        picture("c.png", 3000, Color.BLACK);
        activity.binding.imageList.getChildAt(0).findViewById(R.id.item_image).performClick();
        Robolectric.buildActivity(TedImagePickerActivity.class, shadowOf(app).getNextStartedActivity()).create();
        Bitmap first = layer(activity, "image_0");
        assertEquals(90, first.getWidth());
        assertEquals(160, first.getHeight());
        // Worked example: a centred 9:16 cut of the 320x180 picture spans about x 109 to 210, red
        // then blue, and scaling it to 90 wide puts red at x 2 and blue at x 87.
        assertEquals(Color.RED, first.getPixel(2, 80));
        assertEquals(Color.BLUE, first.getPixel(87, 80));
        assertEquals("b.png", activity.imageAdapter.files.get(1).getName());
        assertEquals(2, activity.binding.imageList.getChildCount());
    }

    @Test
    public void cropsOneImageToItsSlot() throws Exception {
        // Slot 1 holds the 160x160 blue image, whose shape differs from its 90x160 slot.
        EditActivity activity = open("cat1_1_theme");
        activity.binding.imagesPanelOpen.performClick();
        activity.binding.imageList.getChildAt(1).findViewById(R.id.item_crop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        // The crop activity is created with the editor's own intent and its result is handed back
        // to the editor under the same request.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        File cropped = activity.imageFiles.get(1);
        // The cropped copy is written to the cache folder, and both the file and the layer end up
        // at the 90x160 slot size.
        assertEquals(app.getCacheDir(), cropped.getParentFile());
        Bitmap layer = layer(activity, "image_1");
        assertEquals(90, layer.getWidth());
        assertEquals(160, layer.getHeight());
        Bitmap file = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(90, file.getWidth());
        assertEquals(160, file.getHeight());
    }

    @Test
    public void editsTextsAndAppliesThemOnDone() throws Exception {
        EditActivity activity = open("cat1_1_theme");
        // The text panel is shown because the full template has text.txt.
        assertEquals(View.VISIBLE, activity.binding.textPanel.getVisibility());
        text(activity, 1).performClick();
        assertEquals("World", activity.binding.textEditText.getText().toString());
        activity.binding.textEditText.setText("Earth");
        // Typing updates the list item at once, before saving.
        assertEquals("Earth", text(activity, 1).getText().toString());
        activity.binding.saveTextButton.performClick();
        // Edits are keyed by the original line, so "World" maps to "Earth" in the animation's text
        // delegate.
        assertEquals("Earth", activity.binding.animationView.m.textDelegate.texts.get("World"));
        assertEquals("1", PreferenceStore.getCurrentTimeStamp(app));
    }

    @Test
    public void textDelegateKeysEachOriginalLineToItsEdit() throws Exception {
        // Starting the counter at "1" shows that saving moves it on to "2".
        PreferenceStore.setCurrentTimeStamp(app, "1");
        EditActivity activity = open("cat1_1_theme");
        // Both lines are edited before a single save, and each must keep its own key.
        text(activity, 0).performClick();
        activity.binding.textEditText.setText("Hi");
        text(activity, 1).performClick();
        activity.binding.textEditText.setText("There");
        activity.binding.saveTextButton.performClick();
        assertEquals(Map.of("Hello", "Hi", "World", "There"), activity.binding.animationView.m.textDelegate.texts);
        assertEquals("2", PreferenceStore.getCurrentTimeStamp(app));
    }

    @Test
    public void selectsChangesRemovesMusicAndPausesWithAnimation() throws Exception {
        File song = new File(app.getFilesDir(), "song.mp3");
        Files.write(song.toPath(), new byte[8]);
        // Registers the file with the media scanner host and keeps the content Uri it returns,
        // which the picker result then carries.
        Uri uri = MediaScannerHost.register().call("scan_file", song.getPath(), null).getParcelable(Intent.EXTRA_STREAM);
        EditActivity activity = open("cat1_1_theme");
        activity.binding.musicPanelOpen.performClick();
        activity.binding.removeMusicButton.performClick();
        assertFalse(EditActivity.useAudioFile);
        assertEquals(View.GONE, activity.binding.musicNameLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.selectMusicButton.getVisibility());

        // Selecting and changing music share one flow: request 123, a result carrying the Uri, the
        // path and file name resolved from it, and playback restarted.
        for (View button : new View[]{activity.binding.selectMusicButton, activity.binding.changeMusicButton}) {
            button.performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(123, pick.requestCode);
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals("song.mp3", activity.binding.musicName.getText().toString());
            assertEquals(song.getPath(), EditActivity.audioPath);
            assertTrue(activity.mediaPlayer.isPlaying());
        }
        assertEquals(View.GONE, activity.binding.selectMusicButton.getVisibility());

        // Tapping the animation pauses both the animation and the music; the play button resumes
        // both together.
        activity.binding.animationView.performClick();
        assertTrue(activity.binding.animationView.m.h.isPaused());
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.binding.playPauseButton.performClick();
        assertFalse(activity.binding.animationView.m.h.isPaused());
        assertTrue(activity.mediaPlayer.isPlaying());

        // After 75 s of frames, seeking to 75000 ms reads "00:1:15", that is 1 min 15 s with the
        // minutes not zero-padded; 30000 ms reads "00:0:30".
        run(75_000);
        activity.binding.musicSeek.setProgress(75_000);
        assertEquals("00:1:15", EditActivity.previewTime);
        activity.binding.musicSeek.setProgress(30_000);
        assertEquals("00:0:30", EditActivity.previewTime);
    }

    @Test
    public void previewsAfterAFinishedRun() throws Exception {
        EditActivity activity = open("cat1_1_theme");
        // Before a full run has finished, the preview is refused with a wait toast.
        activity.binding.eyePreview.performClick();
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        // 1.1 s is just over the template's 1 s run.
        run(1_100);
        activity.binding.eyePreview.performClick();
        assertEquals("2", PreferenceStore.getCurrentTimeStamp(app));
        assertEquals(View.GONE, activity.binding.previewPlaceholder.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.previewContainer.getVisibility());
        // The preview plays the same composition object, not a copy, and closes back to the
        // placeholder after another full run.
        assertSame(activity.binding.animationView.getComposition(), activity.previewAnimation.getComposition());
        run(1_100);
        assertEquals(View.VISIBLE, activity.binding.previewPlaceholder.getVisibility());
        assertEquals(View.GONE, activity.binding.previewContainer.getVisibility());
    }

    @Test
    public void leavesThroughTheExitDialog() throws Exception {
        EditActivity activity = open("cat1_1_theme");
        // An unpaid user sees the ad view in the exit dialog; Cancel only closes the dialog.
        activity.binding.backButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_view).getVisibility());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.binding.backButton.performClick();
        // Discard closes the dialog, stops the music and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDiscard).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
