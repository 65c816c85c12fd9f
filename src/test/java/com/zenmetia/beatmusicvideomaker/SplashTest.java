/*
 * Robolectric tests of the Splash launch. With the Backend server up, Splash stores the settings,
 * the subscription status and the categories and then opens Home. With no network, or when the
 * settings request fails, it shows the no-network dialog and stays. The See all counter follows
 * the stored limit. Owned purchases come from InAppBillingService.ownedForTest, which is static
 * and is cleared after every test.
 */
package com.zenmetia.beatmusicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;
import com.zenmetia.beatmusicvideomaker.activities.Home;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.handlers.PreferenceStore;
import billing.InAppBillingService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    HttpServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        // The purchase list is static, so it must be emptied before the next test runs.
        InAppBillingService.ownedForTest.clear();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void launchWithNetworkStoresSettingsAndOpensHome() throws Exception {
        server = Backend.serve();
        // purchaseState 1 is not the pending state 4, so the expected status is "1".
        InAppBillingService.ownedForTest.add(new Purchase("{\"productId\":\"zenmetia_yearly\",\"purchaseState\":1}"));
        assertEquals(Home.class.getName(), Backend.launchToHome().getComponent().getClassName());
        SharedPreferences session = context.getSharedPreferences("mysession", 0);
        assertEquals("http://127.0.0.1:8765", session.getString("url", ""));
        assertEquals("i1", session.getString("admobinterstitial", ""));
        assertEquals("n1", session.getString("admobnative", ""));
        assertEquals("r1", session.getString("admobrewardads", ""));
        assertEquals("2", PreferenceStore.getStaticTimeStamp(context));
        // The subscription status is stored apart from the Home launch, so the test waits for it
        // instead of asserting at once.
        Backend.runUntil(() -> PreferenceStore.getSubscriptionStatus(context).equals("1"));
        assertEquals(2, Home.categories.size());
        assertEquals("zip12", Home.categories.get(0).themes.get(1).link);
        assertTrue(Home.categories.get(0).themes.get(1).premium);
        // A pending subscription (purchaseState 4) is not paid.
        InAppBillingService.ownedForTest.set(0, new Purchase("{\"productId\":\"zenmetia_yearly\",\"purchaseState\":4}"));
        // Relaunching reruns the subscriptions query with the pending purchase in place.
        Backend.launchToHome();
        Backend.runUntil(() -> PreferenceStore.getSubscriptionStatus(context).equals("0"));
    }

    @Test
    public void launchWithoutNetworkShowsDialogAndStays() throws Exception {
        // With no active network, Splash takes its offline branch before making any request.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // idle() runs the posted work without waiting in real time, which is enough because no
        // request is made.
        shadowOf(Looper.getMainLooper()).idle();
        assertNetworkDialog(splash.get());
    }

    @Test
    public void failedSettingsRequestShowsDialog() throws Exception {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // No server is started, so the settings request fails and the dialog appears after a
        // real-time wait.
        Backend.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNetworkDialog(splash.get());
        // Trying again once the backend answers goes on to Home.
        server = Backend.serve();
        // The positive button retries now that the server answers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.runUntil(splash.get()::isFinishing);
        // Home must be the activity that was opened.
        assertEquals(Home.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The stored limit paces "See all": equal counter -> the ad path and "1", otherwise +1. */
    @Test
    public void counterFollowsStoredLimit() throws Exception {
        server = Backend.serve();
        // Home is built with the intent Splash produced, after Splash stored the limit "2".
        Home home = Robolectric.buildActivity(Home.class, Backend.launchToHome()).setup().get();
        View seeAll = home.findViewById(zenmetia.beatmusicvideomaker.R.id.seeAll);
        StringBuilder counters = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            seeAll.performClick();
            counters.append(PreferenceStore.getCurrentTimeStamp(home));
        }
        // With limit 2, a click on a counter that equals the limit resets it to 1 and any other
        // click adds 1, so four clicks read 1, 2, 1, 2.
        assertEquals("1212", counters.toString());
    }

    /**
     * Shared checks: the dialog shows the no-network text, no activity was started, and Splash is
     * still running.
     */
    void assertNetworkDialog(Splash splash) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(zenmetia.beatmusicvideomaker.R.string.no_network_message), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }
}
