/*
 * onCreate starts two independent things: a billing client connection whose set-up answer goes to
 * SplashInitListener, and the settings request. loadSettings checks connectivity first. Offline,
 * it shows a non-cancelable dialog whose button calls loadSettings again. Online, it queues a
 * Volley GET of the settings_url string, whose success and failure go to SplashSuccessListener and
 * SplashErrorListener.
 */
package com.zenmetia.beatmusicvideomaker;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.Volley;

import java.util.List;

import splash.SplashErrorListener;
import splash.SplashInitListener;
import splash.SplashRequest;
import splash.SplashSuccessListener;

import zenmetia.beatmusicvideomaker.R;

/**
 * Launcher: checks the subscription with billing, loads the settings document and hands on to
 * SplashNavigator, which opens Home. Without network it shows the network dialog instead.
 */
public class Splash extends j.h_2 {

    /**
     * Kept in a field so it stays reachable after onCreate; SplashInitListener is given the same
     * instance.
     */
    public h3.d_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Purchases are only made on the purchase screen, so updates are not handled here.
        billingClient = new h3.d_2(true, this, new h3.i_2() {
            @Override
            public void a(h3.g_2 billingResult, List<com.android.billingclient.api.Purchase> list) {
            }
        });
        // Started before loadSettings, but nothing here makes the settings request wait for the
        // billing answer.
        billingClient.startConnection(new SplashInitListener(this, billingClient));

        loadSettings();
    }

    /**
     * Requests the settings document; SplashSuccessListener and SplashErrorListener take the
     * answer.
     */
    public void loadSettings() {
        // Offline, no request is made and the dialog is the only way on.
        if (!isNetworkAvailable()) {
            showNetworkDialog();
            return;
        }
        SplashRequest request = new SplashRequest(this, SplashRequest.Method.GET, getString(R.string.settings_url), new SplashSuccessListener(this), new SplashErrorListener(this));
        // A new request queue is made on each call, including each retry.
        Volley.newRequestQueue(this).add(request);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Says there is no network and offers to try the settings request again.
     */
    public void showNetworkDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.no_network_title);
        dialog.setMessage(getString(R.string.no_network_message));
        // It is not cancelable, so Back cannot dismiss it. The button is the only exit, and its
        // loadSettings call shows a fresh dialog if the device is still offline.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                loadSettings();
            }
        });
        dialog.show();
    }
}
