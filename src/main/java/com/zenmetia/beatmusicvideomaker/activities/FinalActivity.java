/*
 * onCreate wires three independent things: playback of the Uri from the VIDEO extra, a share
 * button that scans the video file before ShareIntentScanListener takes over, and a native ad load
 * whose loader and callback both get this activity. It then builds a ReviewManager and a
 * ReviewSession and starts the review request itself, with ReviewCompleteListener receiving the
 * outcome.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

import app.ui.handlers.FinalAdCallback;
import app.ui.handlers.FinalNativeAdLoader;
import app.ui.handlers.ReviewCompleteListener;
import app.ui.handlers.ShareIntentScanListener;
import nativeads.NativeAdItem;
import review.InstallRequestCallback;
import review.ReviewManager;
import review.ReviewSession;
import tasks.TaskCompleter;
import zenmetia.beatmusicvideomaker.R;

/**
 * Final screen: plays the exported video (the "VIDEO" extra), shares it, and asks for the in-app
 * review flow when it opens.
 */
public class FinalActivity extends j.h_2 {
    public ReviewSession reviewManager;
    public ReviewInfo reviewInfo;
    public Uri video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // Stored in a field because the share click reads it later.
        video = getIntent().getParcelableExtra("VIDEO");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(video);
        videoView.start();
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With null MIME types the scanner works out the type from the file, and
                // ShareIntentScanListener is called once the scan completes.
                MediaScannerConnection.scanFile(FinalActivity.this, new String[]{video.getPath()}, null, new ShareIntentScanListener(FinalActivity.this));
            }
        });
        UnifiedNativeAdView adView = findViewById(R.id.ad_view);
        AdManager.loadNativeAd(this, adView, new FinalNativeAdLoader(this, adView), new FinalAdCallback(this));

        // requestReviewFlow: without the Play Store's review service the request fails as the
        // library's does; ReviewCompleteListener handles the answer.
        ReviewManager manager = new ReviewManager(this);
        // The session wraps the same manager that the request below uses.
        reviewManager = new ReviewSession(manager);
        TaskCompleter<ReviewInfo> request = new TaskCompleter<>();
        if (manager.serviceConnection == null) {
            ReviewManager.logger.error("Play Store app is either not installed or not the official version");
            request.fail(new ReviewException(-1));
        } else {
            // The package name goes both to the service call and to InstallRequestCallback, which
            // also gets the request.
            manager.serviceConnection.requestInAppReview(manager.packageName, new InstallRequestCallback(manager, request, manager.packageName), request);
        }
        // Added after either branch, so ReviewCompleteListener gets the outcome whether the
        // request failed here or came back from the service.
        request.task.addOnCompleteListener(new ReviewCompleteListener(this));
    }

    /** Fills the native ad's views as the editor does. */
    public static void populateAdView(FinalActivity activity, NativeAdItem nativeAd, UnifiedNativeAdView adView) {
        // activity is not passed on; null takes the first argument's place, as in
        // Home.populateAdView.
        EditActivity.populateAdView(null, nativeAd, adView);
    }
}
