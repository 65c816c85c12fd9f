/*
 * Full-screen activity that plays one video named by the "link" extra and shows a banner ad to
 * users without a subscription. onCreate builds the player and a single media source, reading link
 * as a URI when TYPE is 1 and as a file path otherwise. It then installs that source by editing
 * the player's internal list, shuffle order, timeline and state directly, and starts playback. A
 * listener hides the spinner on an error or once loading starts. A back press uses the
 * interstitial counter shared with the other screens. The back-press paths and onDestroy make the
 * same three player calls, while onPause makes only the first.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;

import h6.r_2;

import i6.d0_2;
import i6.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import r4.b1_2;
import r4.d1_2;
import r4.e1_2;
import r4.f0_2;
import r4.i0_2;
import r4.i1_2;
import r4.m0_2;
import r4.p0_2;
import r4.p1_2;
import r4.r0_2;
import r4.r1_2;
import r4.t_2;
import r4.x0_2;
import r4.z0_2;

import r5.c0_2;
import r5.g0_2;
import r5.p_2;
import r5.x_2;

import app.ui.handlers.PreferenceStore;

import zenmetia.beatmusicvideomaker.R;

import w4.l_2;

public class VideoPlayer extends j.h_2 {

    /**
     * Set on the PlayerView in onCreate and null-checked in every cleanup path.
     */
    public p1_2 player;
    /**
     * Visible from onCreate until the listener sees an error or a true loading flag.
     */
    public ProgressBar progressBar;


    /**
     * The "mysession" preferences, read for the banner ad unit id.
     */
    public SharedPreferences prefs;

    /**
     * Follows the same counter rule as a category tap. A user without a subscription whose counter
     * equals the threshold sees the interstitial and leaves after it closes; otherwise the counter
     * goes up by one and the screen closes at once. Example with threshold "5" and counter "4":
     * this press stores "5" and finishes, and the next counted action on any screen shows the ad.
     */
    @Override
    public void onBackPressed() {
        if (PreferenceStore.getSubscriptionStatus(VideoPlayer.this).equalsIgnoreCase("0")) {
            if (PreferenceStore.getCurrentTimeStamp(VideoPlayer.this).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(VideoPlayer.this))) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // The reset also runs when no ad was ready, since showInterstitial then
                        // calls this immediately.
                        PreferenceStore.setCurrentTimeStamp(VideoPlayer.this,"1" );
                        if (player != null) {

                            player.d(false);
                            player.Z(false);
                            player.T();

                        }
                        finish();
                    }
                });
            } else {
                // parseInt throws NumberFormatException on a non-numeric counter, before the
                // player is touched.
                int increment = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(VideoPlayer.this)) + 1;
                PreferenceStore.setCurrentTimeStamp(VideoPlayer.this, increment + "");

                if (player != null) {

                    player.d(false);
                    player.Z(false);
                    player.T();

                }

                finish();
            }
        }
        else
        {
            // Subscribers skip the counter entirely.
            if (player != null) {

                player.d(false);
                player.Z(false);
                player.T();

            }

            finish();
        }
    }

    /**
     * Built in onCreate. It stays null if the file branch throws before assigning it.
     */
    public p_2 mediaSource;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots and screen recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The layout must contain banner_container, player_view and progressBar_video_play, which
        // are looked up below.
        setContentView(R.layout.activity_video_player);

        // Content is laid out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        // TYPE defaults to 0 when absent, which selects the file-path branch.
        int type = intent.getIntExtra("TYPE", 0);

        prefs = getSharedPreferences("mysession", MODE_PRIVATE);

        //BANNER AD
        l6.g_2 adView = new l6.g_2(this);
        adView.setAdSize(l6.e_2.h);
        String adId = prefs.getString("admobbanner", "");
        adView.setAdUnitId(adId);
        LinearLayout layout = findViewById(R.id.banner_container);
        // The container is emptied first so that it holds only this new banner.
        layout.removeAllViews();
        layout.addView(adView);
        // The banner view is always added. Only users without a subscription get a request passed
        // to adView.a; for subscribers the whole container is hidden.
        if (PreferenceStore.getSubscriptionStatus(VideoPlayer.this).equalsIgnoreCase("0")) {

            l6.d_2.a_2 builder = new l6.d_2.a_2();
            final l6.d_2 request = new l6.d_2(builder);
            adView.a(request);


        } else {
            layout.setVisibility(View.GONE);
        }

        String userAgent;
        PlayerView playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progressBar_video_play);

        // Shown before the player exists and hidden again only by the listener below.
        progressBar.setVisibility(View.VISIBLE);

        f6.f_2 selector = new f6.f_2(VideoPlayer.this);
        p1_2.b_2 builder = new p1_2.b_2(VideoPlayer.this);
        i6.a_2.d(!builder.q);
        builder.d = selector;
        i6.a_2.d(!builder.q);
        builder.q = true;
        player = new p1_2(builder);
        playerView.setPlayer(player);


        // appName, appVer and androidVer make up the user agent given to the data source factory.
        String appName = getResources().getString(R.string.app_name);
        // Stays "?" when the package lookup throws NameNotFoundException.
        String appVer = "?";
        try {
            PackageManager localPackageManager = getPackageManager();
            String packageName = getPackageName();
            appVer = localPackageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        String androidVer = Build.VERSION.RELEASE;
        // Example: name "App", version "2.1", Android "11"
        // gives "App/2.1 (Linux;Android 11) ExoPlayerLib/2.14.0".
        userAgent = appName + "/" + appVer + " (Linux;Android " + androidVer + ") " + "ExoPlayerLib/2.14.0";

        // This one factory, carrying the user agent, serves both branches.
        h6.p_2 dataSourceFactory = new h6.p_2(VideoPlayer.this, userAgent);

        // Both branches build the same pipeline. They differ only in how link becomes a Uri and in
        // the try block around the file branch. Example: "/sdcard/a.mp4" becomes a file: URI with
        // TYPE 0, while with TYPE 1 Uri.parse leaves it without a scheme.
        if (type == 1) {

            Uri uri = Uri.parse(link);

            x4.g_2 extractorsFactory = new x4.g_2();
            t_2 extractorFactory = new t_2(extractorsFactory);
            w4.e_2 drmProvider = new w4.e_2();
            r_2 loadErrorPolicy = new r_2();
            p0_2.c_2 mediaItemBuilder = new p0_2.c_2();
            mediaItemBuilder.b = uri;
            p0_2 mediaItem = mediaItemBuilder.a();

            // Throws if the built media item has no b part, so the DRM lookup below does not
            // dereference null.
            Objects.requireNonNull(mediaItem.b);
            p0_2.g_2 playbackProperties = mediaItem.b;
            Objects.requireNonNull(playbackProperties);
            p0_2.e_2 drmConfiguration = mediaItem.b.c;
            l_2 sessionManager;
            // the provider caches one session manager per DRM configuration
            if (drmConfiguration != null && d0_2.a >= 18) {
                synchronized (drmProvider.a) {
                    if (!d0_2.a(drmConfiguration, drmProvider.b)) {
                        drmProvider.b = drmConfiguration;
                        drmProvider.c = drmProvider.a(drmConfiguration);
                    }
                    sessionManager = drmProvider.c;
                    Objects.requireNonNull(sessionManager);
                }
            } else {
                // Used when the item has no DRM configuration or d0_2.a is below 18.
                sessionManager = l_2.a;
            }

            // The file branch passes the same arguments; 1048576 is 1024 × 1024.
            mediaSource = new x_2(mediaItem, dataSourceFactory, extractorFactory, sessionManager, loadErrorPolicy, 1048576, null);

        } else {

            try {
                File file = new File(link);

                // Uri.fromFile builds a file: URI from the path as given, without checking that
                // the file exists.
                Uri uri = Uri.fromFile(file);

                p0_2.c_2 mediaItemBuilder = new p0_2.c_2();
                mediaItemBuilder.b = uri;
                p0_2 mediaItem = mediaItemBuilder.a();
                x4.g_2 extractorsFactory = new x4.g_2();
                t_2 extractorFactory = new t_2(extractorsFactory);
                w4.e_2 drmProvider = new w4.e_2();
                r_2 loadErrorPolicy = new r_2();

                Objects.requireNonNull(mediaItem.b);
                p0_2.g_2 playbackProperties = mediaItem.b;
                Objects.requireNonNull(playbackProperties);
                p0_2.e_2 drmConfiguration = mediaItem.b.c;
                l_2 sessionManager;
                // the provider caches one session manager per DRM configuration
                if (drmConfiguration != null && d0_2.a >= 18) {
                    synchronized (drmProvider.a) {
                        if (!d0_2.a(drmConfiguration, drmProvider.b)) {
                            drmProvider.b = drmConfiguration;
                            drmProvider.c = drmProvider.a(drmConfiguration);
                        }
                        sessionManager = drmProvider.c;
                        Objects.requireNonNull(sessionManager);
                    }
                } else {
                    sessionManager = l_2.a;
                }

                mediaSource = new x_2(mediaItem, dataSourceFactory, extractorFactory, sessionManager, loadErrorPolicy, 1048576, null);

            } catch (Exception ex) {
                // Any exception is only logged. Appending "" makes the logged text "null" when the
                // exception has no message.
                Log.d("something", ex.getMessage() + "");
            }

        }

        // The block below installs mediaSource by hand on the f0_2 object in player.d. It bumps u,
        // removes any existing entries of l, wraps each source in a holder appended to l, extends
        // the shuffle order y and rebuilds the timeline from l.
        player.b0();
        f0_2 f0Player = player.d;

        Objects.requireNonNull(f0Player);
        List mediaSources = Collections.singletonList(mediaSource);
        f0Player.Q();

        f0Player.O();
        f0Player.u++;

        // Clearing first means l ends up holding only the new source, even if the player had items
        // before.
        if (!f0Player.l.isEmpty()) {
            f0Player.X(0, f0Player.l.size());
        }

        List<x0_2.c_2> holders = new ArrayList<>();
        // mediaSources always has exactly one element here, so the loop runs once and inserts at
        // index 0.
        for (int i = 0; i < mediaSources.size(); i++) {
            x0_2.c_2 holder = new x0_2.c_2((p_2) mediaSources.get(i), f0Player.m);
            holders.add(holder);
            f0Player.l.add(i + 0, new f0_2.a_2(holder.b, holder.a.n));
        }

        c0_2 newShuffleOrder = f0Player.y.e(0, holders.size());
        f0Player.y = newShuffleOrder;
        i1_2 timeline = new i1_2(f0Player.l, newShuffleOrder);

        // A non-empty timeline whose e is -1 or lower throws m0_2.
        if (!timeline.q()) {
            if (-1 >= timeline.e) {
                throw new m0_2(timeline, -1, -9223372036854775807L);
            }
        }
        // Uses the current flag t; the result is -1 when there is no window.
        int firstWindowIndex = timeline.a(f0Player.t);


        z0_2 playbackInfo = f0Player.U(f0Player.B, timeline, f0Player.R(timeline, firstWindowIndex, -9223372036854775807L));

        int playbackState = playbackInfo.e;
        // The state is kept when the index is -1 or the state is 1. Otherwise it becomes 4 if the
        // timeline is empty or the index is not below e, and 2 if not. Example: in a non-empty
        // timeline with e of 1, index 0 gives 2 and index 1 gives 4.
        if (firstWindowIndex != -1) {
            if (playbackState != 1) {
                if (timeline.q() || firstWindowIndex >= timeline.e) {
                    playbackState = 4;
                }
                else {
                    playbackState = 2;
                }
            }
        }

        z0_2 newPlaybackInfo = playbackInfo.f(playbackState);
        // True only when B.b.a differs from the new info's b.a and the old B.a is not empty (its
        // q() is false).
        boolean seekProcessed = !f0Player.B.b.a.equals(newPlaybackInfo.b.a) && !f0Player.B.a.q();

        i0_2 i0Player = f0Player.h;

        long startPositionMs = r4.h_2.a(-9223372036854775807L);

        c0_2 shuffleOrder = f0Player.y;
        i6.l_2 handler = i0Player.l;

        // The holders, shuffle order, first window index and start position travel together as
        // message 17 through i0Player.l, and b() is called on that message right away.
        i0_2.a_2 messageData = new i0_2.a_2(holders, shuffleOrder, firstWindowIndex, startPositionMs, null);

        ((z_2.b_2) ((z_2)handler).c(17, messageData)).b();

        // The new playback info is applied only after that message has been queued.
        f0Player.b0(newPlaybackInfo, 0, 1, false, seekProcessed, 4, f0Player.P(newPlaybackInfo),
                -1);

        // b() and d(true) run only after the source has been installed above.
        player.b();
        player.d(true);

        // Only E and i0 change the screen, and both hide the spinner; E logs the error under
        // "show_error" first. The remaining overrides only forward their arguments, together with
        // this listener, to static methods of e1_2.
        player.N(new d1_2.c_2() {
            @Override
            public void E(r4.p_2 error) {
                Log.d("show_error", error.toString());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void i0(boolean isLoading) {

                // A true flag hides the spinner and a false one leaves it as it is, so the spinner
                // never reappears.
                if (isLoading) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void K(int repeatMode) {
                e1_2.j(this, repeatMode);
            }

            @Override
            public void L(boolean playWhenReady, int playbackState) {
                e1_2.h(this, playWhenReady, playbackState);
            }

            @Override
            public void O(b1_2 playbackParameters) {
                e1_2.i(this, playbackParameters);
            }

            @Override
            public void T(boolean shuffleModeEnabled) {
                e1_2.r(this, shuffleModeEnabled);
            }

            @Override
            public void W(d1_2 player, d1_2.d_2 events) {
                e1_2.b(this, player, events);
            }

            @Override
            public void b() {
                e1_2.q(this);
            }

            @Override
            public void d0(r1_2 timeline, int reason) {
                e1_2.t(this, timeline, reason);
            }

            @Override
            public void e(int cues) {
                e1_2.k(this, cues);
            }

            @Override
            public void f(boolean isPlaying, int playbackState) {
                e1_2.m(this, isPlaying, playbackState);
            }

            @Override
            public void h(d1_2.f_2 oldPosition, d1_2.f_2 newPosition, int reason) {
                e1_2.o(this, oldPosition, newPosition, reason);
            }

            @Override
            public void i(boolean playbackSuppressionReason) {
                e1_2.e(this, playbackSuppressionReason);
            }

            @Override
            public void j(r1_2 timeline, Object manifest, int reason) {
                e1_2.u(this, timeline, manifest, reason);
            }

            @Override
            public void k(int reason) {
                e1_2.n(this, reason);
            }

            @Override
            public void m(r0_2 error) {
                e1_2.g(this, error);
            }

            @Override
            public void n(g0_2 trackGroups, f6.l_2 trackSelections) {
                e1_2.v(this, trackGroups, trackSelections);
            }

            @Override
            public void o(p0_2 mediaItem, int reason) {
                e1_2.f(this, mediaItem, reason);
            }

            @Override
            public void q(List cues) {
                e1_2.s(this, cues);
            }

            @Override
            public void u(int state) {
                e1_2.p(this, state);
            }

            @Override
            public void x(boolean isLoading) {
                e1_2.c(this, isLoading);
            }

            @Override
            public void y(d1_2.b_2 availableCommands) {
                e1_2.a(this, availableCommands);
            }
        });

    }

    @Override
    public void onPause() {
        // Only the first of the three cleanup calls runs here. Z and T are left to onDestroy and
        // the back-press paths.
        if (player != null) {

            player.d(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // player is null only if onCreate ended before building it.
        if (player != null) {

            player.d(false);
            player.Z(false);
            player.T();


        }
        super.onDestroy();
    }

}
