/*
 * Turns the editor's animation into a video in three stages: each frame is drawn and saved as a
 * PNG, ffmpeg encodes the PNG sequence, and then either a second ffmpeg run cuts the chosen music
 * or the silent video is handed on directly. onCreate builds one ExportTask, starts a native ad
 * load beside it and starts the frame loop. The loop alternates between the UI thread and one
 * writer thread, so only one frame is ever in flight.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.handlers.EncodeExitListener;
import app.ui.handlers.FfmpegLogListener;
import app.ui.handlers.RenderAdCallback;
import app.ui.handlers.RenderMediaScanner;
import app.ui.handlers.RenderNativeAdLoader;
import ffmpeg.FFmpegResultListener;
import ffmpeg.FFmpegRunner;
import m2.n_2;
import nativeads.NativeAdItem;
import zenmetia.beatmusicvideomaker.R;

/**
 * Render screen: draws EditActivity.lastRenderDrawable frame by frame over its composition's
 * duration, encodes the frames into an MP4 in EditActivity.videosDir, adds the chosen music and
 * opens FinalActivity with the result.
 */
public class RenderActivity extends j.h_2 {
    /**
     * Null until encode runs; onResult dismisses it on failure or when there is no music, and
     * otherwise passes it on with the music step.
     */
    public androidx.appcompat.app.b_2 progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_render);
        // The constructor reads EditActivity.lastRenderDrawable at once, so that field must be set
        // before this screen starts.
        ExportTask exportTask = new ExportTask(EditActivity.lastRenderDrawable, (ProgressBar) findViewById(R.id.render_progress));
        UnifiedNativeAdView adView = findViewById(R.id.ad_view);
        AdManager.loadNativeAd(this, adView, new RenderNativeAdLoader(this, adView), new RenderAdCallback(this));
        // onCreate already runs on the UI thread, so the first frame is drawn immediately rather
        // than posted.
        runOnUiThread(exportTask);
    }

    /**
     * Draws one frame at a time on the UI thread; a writer thread saves it as a PNG, reports the
     * progress (ProgressUpdater) and asks for the next frame. After the last frame, ffmpeg encodes
     * the frames at the composition's frame rate.
     */
    public class ExportTask implements Runnable, FFmpegResultListener {
        public final n_2 drawable;
        public final ProgressBar progressBar;
        /**
         * Rounded difference of the composition's op and ip, at least 1; op 90.6 and ip 0 give 91
         * frames, and equal values give 1.
         */
        public final int frameCount;
        public final float frameRate;
        public final File frameDir;
        public final File videoFile;
        /**
         * One bitmap is reused for every frame; the next draw is posted only after the writer has
         * compressed the current one.
         */
        public final Bitmap frame;
        public final ExecutorService writer = Executors.newSingleThreadExecutor();
        /**
         * Only the writer increments it, and only after the PNG is written.
         */
        public int frameIndex = 0;

        public ExportTask(n_2 drawable, ProgressBar progressBar) {
            this.drawable = drawable;
            this.progressBar = progressBar;
            frameCount = Math.max(1, Math.round(drawable.getComposition().op - drawable.getComposition().ip));
            frameRate = drawable.getComposition().getFrameRate();
            frameDir = new File(getCacheDir(), "render_" + System.currentTimeMillis());
            frameDir.mkdirs();
            videoFile = new File(EditActivity.videosDir, System.currentTimeMillis() + "video.mp4");
            frame = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        @Override
        public void run() {
            // Progress runs from 0 to (frameCount-1)/frameCount and never reaches 1; with 4 frames
            // it is 0, 0.25, 0.5 and 0.75.
            drawable.setProgress(frameIndex / (float) frameCount);
            drawable.setBounds(0, 0, frame.getWidth(), frame.getHeight());
            drawable.draw(new Canvas(frame));
            // Locale.US keeps the five-digit number in ASCII digits, so the names match encode's
            // frame_%05d.png input pattern.
            final File file = new File(frameDir, String.format(Locale.US, "frame_%05d.png", frameIndex));
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frameIndex++;
                    // Integer percentage; with 3 frames the bar shows 33, 66 and 100.
                    runOnUiThread(new ProgressUpdater(ExportTask.this, new Integer[]{frameIndex * 100 / frameCount}));
                    // Posting the task itself draws the next frame; after the last save, encode
                    // runs on the UI thread instead.
                    runOnUiThread(frameIndex < frameCount ? ExportTask.this : new Runnable() {
                        @Override
                        public void run() {
                            encode();
                        }
                    });
                }
            });
        }

        public void encode() {
            writer.shutdown();
            progressDialog = new AlertDialog.Builder(RenderActivity.this).create();
            progressDialog.setMessage("Saving Video..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The same rate is given for the input images and the output, so each PNG becomes
            // exactly one video frame.
            String[] args = {"-framerate", String.valueOf(frameRate), "-i", frameDir + "/frame_%05d.png",
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", "-r", String.valueOf(frameRate), videoFile.getAbsolutePath()};
            Config.c(com.arthenica.mobileffmpeg.a_2.AV_LOG_DEBUG);
            Config.a = new FfmpegLogListener(RenderActivity.this);
            FFmpegRunner.executeAsync(args, this);
        }

        @Override
        public void onResult(long executionId, int returnCode) {
            // The frames are removed whatever the result, because a folder is deleted only once it
            // is empty.
            for (File f : frameDir.listFiles()) {
                f.delete();
            }
            frameDir.delete();
            if (returnCode != 0) {
                progressDialog.dismiss();
                Toast.makeText(RenderActivity.this, "Failed..", Toast.LENGTH_SHORT).show();
                return;
            }
            // These static fields carry the result to the music step; clipDuration is frameCount
            // divided by frameRate, so 90 frames at 30 fps give "3.0".
            EditActivity.sourceVideoPath = videoFile.getAbsolutePath();
            // The music is cut to the video's length.
            EditActivity.clipDuration = String.valueOf(frameCount / frameRate);
            MediaScannerConnection.scanFile(RenderActivity.this, new String[]{videoFile.getAbsolutePath()}, null, new VideoScanListener(new RenderTask(this, videoFile)));
            if (EditActivity.useAudioFile) {
                String audioFilePath = getCacheDir() + "/" + System.currentTimeMillis() + "audio.mp3";
                String outputPath = EditActivity.videosDir + "/" + System.currentTimeMillis() + "output.mp4";
                // Cuts clipDuration seconds of music, starting at EditActivity.previewTime, into a
                // cache file; the dialog stays open and goes to EncodeExitListener.
                String[] cut = {"-ss", EditActivity.previewTime, "-i", EditActivity.audioPath, "-t", EditActivity.clipDuration, audioFilePath};
                FFmpegRunner.executeAsync(cut, new EncodeExitListener(RenderActivity.this, EditActivity.sourceVideoPath, audioFilePath, outputPath, progressDialog));
            } else {
                // Without music, the dialog closes here and the silent video is the result.
                progressDialog.dismiss();
                new RenderMediaScanner(RenderActivity.this, videoFile);
            }
        }
    }

    /** Fills the native ad's views as the editor does. */
    public static void populateAdView(RenderActivity activity, NativeAdItem nativeAd, UnifiedNativeAdView adView) {
        EditActivity.populateAdView(null, nativeAd, adView);
    }
}
