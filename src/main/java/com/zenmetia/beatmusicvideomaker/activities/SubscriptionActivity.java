/*
 * Shows the subscription screen, with a bundled raw video playing without controls behind a
 * horizontal list of purchase items and continue, cancel and error views. BillingManager is
 * created with this activity as both of its arguments. Purchase updates that PurchaseVerifier
 * accepts send the user to Home, and updateBillingStatus turns the manager's response code into an
 * error message. onResume runs a billing task whenever the last response code was 0, deferring it
 * until setup succeeds if the service is not connected yet. onDestroy ends the billing connection
 * step by step.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PurchaseAdapter;

import billing.BillingListener;
import billing.BillingManager;
import billing.PurchaseUpdateListener;

import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.ui.PlayerView;

import j6.p_2;
import j6.r_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import k6.c0_2;

import t4.p0_2;
import t4.p1_2;
import t4.u_2;

import t5.x_2;

import util.PurchaseVerifier;

import zenmetia.beatmusicvideomaker.R;

import y4.l_2;

public class SubscriptionActivity extends j.g_2 implements PurchaseUpdateListener , BillingListener {
    public RecyclerView recyclerView;
    public Button continueButton;
    public PurchaseAdapter adapter;
    public ProgressBar progressBar;
    public TextView errorView;
    /**
     * Static, so each instance overwrites it in onCreate and the width written by the most
     * recently created screen is what remains.
     */
    public static int screenWidth;
    public ImageView cancelButton;
    public BillingManager billingManager;
    /**
     * Set only in runOnMainThread, and updateBillingStatus reads the billing manager through it,
     * so that method must have run first or the read hits a null reference.
     */
    public BillingListener callback;
    public p1_2 player;


    @Override
    public void runOnMainThread() {

        callback = this;
        Runnable refreshUI = new a1.f_2(this);

        // Off the main thread the task is posted to the main looper and runs later; on the main
        // thread it runs at once, before this method returns.
        if (!(Thread.currentThread() == Looper.getMainLooper().getThread())) {
            new Handler(Looper.getMainLooper()).post(refreshUI);
        } else {
            refreshUI.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_subscription);

        getWindow().setFormat(PixelFormat.UNKNOWN);

        PlayerView playerView = findViewById(R.id.player_view);
        h6.f_2 trackSelector = new h6.f_2(this);
        p1_2.b_2 playerBuilder = new p1_2.b_2(this);
        // !playerBuilder.q is passed to k6.a_2.d before each change, and q is set true only after
        // the track selector has been stored.
        k6.a_2.d(!playerBuilder.q);
        playerBuilder.d = trackSelector;
        k6.a_2.d(!playerBuilder.q);
        playerBuilder.q = true;
        playerView.setPlayer(player = new p1_2(playerBuilder));
        playerView.setUseController(false);



        String userAgent = c0_2.v(this, getResources().getString(R.string.app_name));
        p_2 mediaDataSourceFactory = new p_2(this, userAgent);


        // Joins the android.resource scheme, the package name and the raw resource id, so the
        // video is read from the APK rather than from the network.
        String videoUrl = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.getPackageName() + "/" + R.raw.untitled;

        // progressive source for the bundled video; a DRM session manager is only used when the item asks for one
        z4.g_2 extractorsFactory = new z4.g_2();
        u_2 extractorFactory = new u_2(extractorsFactory);
        y4.e_2 drmProvider = new y4.e_2();
        r_2 loadErrorPolicy = new r_2();
        Uri videoUri = Uri.parse(videoUrl);
        p0_2.c_2 mediaItemBuilder = new p0_2.c_2();
        mediaItemBuilder.b = videoUri;
        p0_2 mediaItem = mediaItemBuilder.a();
        Objects.requireNonNull(mediaItem.b);
        p0_2.g_2 playbackProperties = mediaItem.b;
        Objects.requireNonNull(playbackProperties);
        p0_2.e_2 drmConfiguration = mediaItem.b.c;
        l_2 drmSessionManager;
        if (drmConfiguration != null && c0_2.a >= 18) {
            // While locked on drmProvider.a, if c0_2.a(drmConfiguration, drmProvider.b) is false,
            // the configuration and a manager built from it replace the cached pair; otherwise the
            // cached drmProvider.c is reused.
            synchronized (drmProvider.a) {
                if (!c0_2.a(drmConfiguration, drmProvider.b)) {
                    drmProvider.b = drmConfiguration;
                    drmProvider.c = drmProvider.a(drmConfiguration);
                }
                drmSessionManager = drmProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = l_2.a;
        }
        x_2 videoSource = new x_2(mediaItem, mediaDataSourceFactory, extractorFactory, drmSessionManager,
                loadErrorPolicy, 1048576, null);

        player.j(videoSource);
        player.W();


        player.o();
        player.d.H0(2);

        player.p0(true);


        progressBar = findViewById(R.id.progressBar);

        cancelButton = findViewById(R.id.actionCancel);
        continueButton = findViewById(R.id.actionContinue);
        errorView = findViewById(R.id.error);

        cancelButton.setOnClickListener(new SubscriptionCancelListener(this));
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new PurchaseAdapter();

        // The third argument reverses the layout, so in a left-to-right layout the first adapter
        // item sits at the right edge and the list fills toward the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));

        recyclerView.setAdapter(adapter);
        continueButton.setOnClickListener(new SubscriptionContinueListener(this));

        // Passes this activity for both constructor arguments; it implements
        // PurchaseUpdateListener and BillingListener.
        billingManager = new BillingManager(this, this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;


    }


    @Override
    public void onDestroy() {
        // Only a client that is non-null and ready is torn down and cleared, so a client that
        // never became ready stays in billingManager.billingClient.
        if (billingManager != null) {
            Log.d("BillingManager", "Destroying the manager.");
            billing.BillingConnectionImpl billingClient = billingManager.billingClient;
            if (billingClient != null && billingClient.isReady()) {
                billing.BillingConnectionImpl billingClientImpl =
                        (billing.BillingConnectionImpl) billingManager.billingClient;
                try {
                    billingClientImpl.d.k();
                    j3.l_2 serviceConnection = billingClientImpl.g;
                    if (serviceConnection != null) {
                        synchronized (serviceConnection.f) {
                            serviceConnection.h = null;
                            serviceConnection.g = true;
                        }
                    }
                    // Unbinding happens only when both the connection and billingClientImpl.f are
                    // set, and f is cleared afterwards in either case.
                    if (billingClientImpl.g != null && billingClientImpl.f != null) {
                        z7.a_2.a("BillingClient", "Unbinding from service.");
                        billingClientImpl.e.unbindService(billingClientImpl.g);
                        billingClientImpl.g = null;
                    }
                    billingClientImpl.f = null;
                    // shutdownNow interrupts running tasks and drops queued ones, so billing work
                    // still pending at this point never runs.
                    ExecutorService executor = billingClientImpl.t;
                    if (executor != null) {
                        executor.shutdownNow();
                        billingClientImpl.t = null;
                    }
                } catch (Exception e) {
                    String message = String.valueOf(e);
                    // The capacity of 48 is exactly the length of the fixed prefix, so the builder
                    // holds prefix plus message without growing.
                    z7.a_2.b("BillingClient",
                            new StringBuilder(message.length() + 48)
                                    .append("There was an exception while ending connection: ").append(message)
                                    .toString());
                } finally {
                    // closed state
                    billingClientImpl.a = 3;
                }
                // Runs after the finally block, so the manager drops the client even when ending
                // the connection threw.
                billingManager.billingClient = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task runs only when the last response code is 0; any other code leaves the screen
        // unchanged on resume.
        if (billingManager != null && billingManager.billingClientResponseCode == 0) {
            Runnable queryToExecute = new a1.f_2(billingManager);
            if (billingManager.isServiceConnected) {
                queryToExecute.run();
            } else {
                // Billing service isn't connected yet; run the query once setup finishes.
                billingManager.executeOnSetupSucceeded(queryToExecute);
            }
        }


    }

    @Override
    public BillingManager getBillingManager() {
        return billingManager;
    }


    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // If PurchaseVerifier rejects the list, the result is only logged and the user stays on
        // this screen.
        boolean success = PurchaseVerifier.hasValidPurchase(purchases);
        Log.d("SubscriptionActivity", "onPurchasesUpdated: "+success);
        if (success) {
            goHome();
        }
    }

    @Override
    public void goHome() {
        Intent intent = new Intent(SubscriptionActivity.this, Home.class);

        // Home is started with the clear flags and this activity then finishes, so this screen is
        // not left in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        startActivity(intent);

        finish();

    }

    public final void setContinueVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button gives up its layout space.
        continueButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void updateBillingStatus() {
        int responseCode = callback.getBillingManager().billingClientResponseCode;
        Log.d("SubscriptionActivity", "updateBillingStatus: "+responseCode);
        int billingStatus;
        // For example, code 3 shows error_billing_unavailable, code 0 shows error_no_skus, and any
        // other value, such as 2, falls through to error_billing_default.
        switch (responseCode) {
            case 0:
                billingStatus = R.string.error_no_skus;
                break;
            case 3:
                billingStatus = R.string.error_billing_unavailable;
                break;
            default:
                billingStatus = R.string.error_billing_default;
        }


        Log.d("SubscriptionActivity", getString(billingStatus));
        errorView.setText(billingStatus);
        errorView.setVisibility(View.VISIBLE);


        // Hiding continue and the spinner means the screen no longer offers to go on while the
        // error is shown.
        setContinueVisible(false);
        setProgressVisible(false);

    }


}
