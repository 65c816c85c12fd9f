package com.zenmetia.beatmusicvideomaker.activities;

import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

import app.ui.handlers.FinalAdCallback;
import app.ui.handlers.FinalNativeAdLoader;
import app.ui.handlers.PreferenceStore;
import app.ui.handlers.ReviewCompleteListener;
import app.ui.handlers.ShareIntentScanListener;
import nativeads.NativeAdItem;
import q7.by0;
import q7.c2_2;
import q7.gy0;
import q7.i4_2;
import q7.ix0;
import q7.l2_2;
import q7.n8_2;
import q7.nl;
import q7.p01;
import q7.q01;
import q7.s4_2;
import q7.uy0;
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
        video = getIntent().getParcelableExtra("VIDEO");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(video);
        videoView.start();
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaScannerConnection.scanFile(FinalActivity.this, new String[]{video.getPath()}, null, new ShareIntentScanListener(FinalActivity.this));
            }
        });
        loadNativeAd((UnifiedNativeAdView) findViewById(R.id.ad_view));

        // requestReviewFlow: without the Play Store's review service the request fails as the
        // library's does; ReviewCompleteListener handles the answer.
        ReviewManager manager = new ReviewManager(this);
        reviewManager = new ReviewSession(manager);
        TaskCompleter<ReviewInfo> request = new TaskCompleter<>();
        if (manager.serviceConnection == null) {
            ReviewManager.logger.error("Play Store app is either not installed or not the official version");
            request.fail(new ReviewException(-1));
        } else {
            manager.serviceConnection.requestInAppReview(manager.packageName, new InstallRequestCallback(manager, request, manager.packageName), request);
        }
        request.task.addOnCompleteListener(new ReviewCompleteListener(this));
    }

    /** The native ad slot, loaded as the editor's exit dialog loads its own. */
    public void loadNativeAd(UnifiedNativeAdView adView) {
        SharedPreferences prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        if (!PreferenceStore.getSubscriptionStatus(this).equalsIgnoreCase("0")) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        nl adClient = gy0.j.b;
        uy0 loaderBuilder = (uy0) new by0(adClient, this, prefs.getString("admobnative", ""), new n8_2(), 1).b(this, false);
        try {
            loaderBuilder.U4(new s4_2(new FinalNativeAdLoader(this, adView)));
            loaderBuilder.U2(new ix0(new FinalAdCallback(this)));
            o6.d_2.a_2 optionsBuilder = new o6.d_2.a_2();
            l6.r_2.a_2 videoOptionsBuilder = new l6.r_2.a_2();
            videoOptionsBuilder.a = true;
            optionsBuilder.e = videoOptionsBuilder.a();
            optionsBuilder.g = true;
            loaderBuilder.J1(new c2_2(optionsBuilder.a()));
            l6.c_2 adLoader = new l6.c_2(this, loaderBuilder.X4());
            p01 requestBuilder = new p01();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.b.x2(q7.px0.a(adLoader.a, new q01(requestBuilder)));
        } catch (RemoteException e) {
            r.b_2.j("Failed to load ad.", e);
        }
    }

    /** Fills the native ad's views as EditActivity.populateAdView does. */
    public static void populateAdView(FinalActivity activity, NativeAdItem nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((Button) adView.getCallToActionView()).setText(nativeAd.b());
        l2_2 icon = ((i4_2) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.getMediaView().setMediaContent(nativeAd.d());
        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
