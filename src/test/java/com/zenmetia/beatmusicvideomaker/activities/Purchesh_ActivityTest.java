/*
 * Tests the purchase screen against the billing classes BillingConnectionImpl and
 * InAppBillingService, whose answers arrive on background threads. await() alternates main-looper
 * idles with short sleeps until a condition holds, and open() waits until three plan details have
 * loaded. InAppBillingService.ownedForTest is a static list of owned purchases that the resume
 * path reads and consumes. It is cleared after every test, so a purchase added in one test cannot
 * reach the next.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import app.ui.handlers.PreferenceStore;

import billing.BillingConnectionImpl;
import billing.InAppBillingService;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import zenmetia.beatmusicvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class Purchesh_ActivityTest {

    /** Runs the main looper until the billing client's background answers have arrived. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s in all, before the final assert
        // fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<Purchesh_Activity> controller;

    private Purchesh_Activity open() throws InterruptedException {
        controller = Robolectric.buildActivity(Purchesh_Activity.class).setup();
        Purchesh_Activity activity = controller.get();
        await(() -> activity.skuDetailsList.size() == 3);
        return activity;
    }

    @After
    public void clearStore() {
        InAppBillingService.ownedForTest.clear();
    }

    @Test
    public void opensWithVideoAndCataloguePricesPlansMarkAndCloseOrBackLeave() throws Exception {
        Purchesh_Activity activity = open();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.player_view));
        assertEquals("android.resource://zenmetia.beatmusicvideomaker/raw/untitled", video.getVideoURIString());
        // The prepared callback is invoked by hand; afterwards the video must be in the START
        // state.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("$2.99", activity.monthText.getText().toString());
        assertEquals("$9.99", activity.sixMonthText.getText().toString());
        assertEquals("$14.99", activity.yearText.getText().toString());

        activity.findViewById(R.id.linear_year).performClick();
        // Choosing the year plan sets selectedPlan to 2 and moves the visible mark from month to
        // year.
        assertEquals(2, activity.selectedPlan);
        assertEquals(View.VISIBLE, activity.yearSelected.getVisibility());
        assertEquals(View.GONE, activity.monthSelected.getVisibility());

        activity.findViewById(R.id.actionCancel).performClick();
        assertTrue(activity.isFinishing());
        // A second screen is opened so the back key is checked separately from Cancel.
        Purchesh_Activity other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void unpaidBuyAnswerReachesThePurchasesListenerAndStatusStays0() throws Exception {
        Purchesh_Activity activity = open();
        BillingConnectionImpl client = (BillingConnectionImpl) activity.billingClient;
        List<Integer> answers = new ArrayList<>();
        h3.i_2 listener = client.d.a;
        // The stored callback is replaced by one that records result.a and then forwards to the
        // saved original, so the activity still gets every answer.
        client.d.a = (result, purchases) -> {
            answers.add(result.a);
            listener.a(result, purchases);
        };
        activity.findViewById(R.id.linear_6month).performClick();
        activity.findViewById(R.id.txt_buy).performClick();
        await(() -> !answers.isEmpty());
        // The recorded answer is 3 and no screen is started.
        assertEquals(3, (int) answers.get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pausing and resuming runs the purchase check again; idling, sleeping and idling once
        // more lets the background answer arrive, and with nothing owned the status stays "0".
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", PreferenceStore.getSubscriptionStatus(activity));
    }

    @Test
    public void aPurchaseFromTheTestsOwnCallIsConsumedOnResumeAndSetsStatus1() throws Exception {
        Purchesh_Activity activity = open();
        // An unacknowledged yearly purchase is added to the owned list; after resume it must be
        // consumed, leaving the list empty, and the status becomes "1".
        InAppBillingService.ownedForTest.add(new Purchase(
                "{\"productId\":\"zenmetia_yearly\",\"purchaseToken\":\"token-1\",\"purchaseState\":1,\"acknowledged\":false}"));
        controller.pause().resume();
        await(() -> PreferenceStore.getSubscriptionStatus(activity).equals("1"));
        assertTrue(InAppBillingService.ownedForTest.isEmpty());
    }
}
