/*
 * Exercises SubscriptionActivity against the test purchase list InAppBillingService.ownedForTest,
 * which stands for what the user owns. open() builds the activity and waits until the continue
 * button is visible before any assertion runs. clearStore empties the owned list after each test
 * so that one test's purchase never carries into another. The tests cover listing and selecting
 * plans, the answer to an unpaid continue, the purchase query repeated on resume, the message
 * shown when no plans come back, and the cases PurchaseVerifier rejects.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static com.zenmetia.beatmusicvideomaker.activities.Purchesh_ActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import billing.InAppBillingService;

import com.android.billingclient.api.Purchase;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import util.PurchaseVerifier;

import zenmetia.beatmusicvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    /**
     * A yearly purchase with a non-empty token and purchaseState 1; the verifier test builds each
     * rejected case by changing one of these values.
     */
    private static final String YEARLY = "{\"productId\":\"zenmetia_yearly\",\"purchaseToken\":\"t\",\"purchaseState\":1}";

    /**
     * Kept in a field so a test can drive later lifecycle steps, such as pause and resume, on the
     * same activity.
     */
    private ActivityController<SubscriptionActivity> controller;

    private SubscriptionActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        SubscriptionActivity activity = controller.get();
        // Waiting for the continue button keeps the assertions from running before the
        // asynchronous billing answer has filled the screen.
        await(() -> activity.continueButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    @After
    public void clearStore() {
        InAppBillingService.ownedForTest.clear();
    }

    @Test
    public void playsListsPlansContinueIsAnsweredUnpaidAndCancelLeaves() throws Exception {
        SubscriptionActivity activity = open();
        assertTrue(activity.player.playWhenReady);
        assertEquals(3, activity.player.state);
        // Three plans are listed, and the progress bar is hidden once they are shown.
        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Clicking the third row makes index 2 the adapter's selection.
        activity.recyclerView.getChildAt(2).performClick();
        assertEquals(2, activity.adapter.selected);
        activity.continueButton.performClick();
        // The purchase attempt is answered with code 3, the code the no-plans test pairs with
        // error_billing_unavailable, and BillingManager logs it. No screen opens because nothing
        // was paid.
        await(() -> ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(log -> log.msg.contains("code 3")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cancel finishes the activity.
        activity.findViewById(R.id.actionCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onResumeThePurchasesQueryRunsAgainAndAVerifiedPurchaseGoesHome() throws Exception {
        SubscriptionActivity activity = open();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The purchase is added only after the first query has run, so reaching Home can only come
        // from the query repeated on resume.
        InAppBillingService.ownedForTest.add(new Purchase(YEARLY));
        // pause().resume() calls onResume again, which runs the purchases query a second time.
        controller.pause().resume();
        await(activity::isFinishing);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void withoutPlansTheMessageFollowsTheResponseCode() throws Exception {
        SubscriptionActivity activity = open();
        // Each pair is a stored response code and the string expected for an empty plan list: 0
        // gives no-skus, 3 gives billing-unavailable, and another code such as -1 gives the
        // default message.
        int[][] cases = {{0, R.string.error_no_skus}, {3, R.string.error_billing_unavailable}, {-1, R.string.error_billing_default}};
        for (int[] c : cases) {
            activity.billingManager.billingClientResponseCode = c[0];
            // onSkuDetailsResponse is called directly with h3.t_2.OK and an empty list, so only
            // the stored billingClientResponseCode decides which message is shown.
            new a1.f_2(activity).onSkuDetailsResponse(h3.t_2.OK, Arrays.asList());
            assertEquals(activity.getString(c[1]), activity.errorView.getText().toString());
            // The continue button stays hidden in every no-plan case.
            assertEquals(View.GONE, activity.continueButton.getVisibility());
        }
    }

    @Test
    public void verifierAcceptsOnlyAPaidPlanWithAToken() throws Exception {
        // Each rejected case changes one thing about YEARLY: a null list, purchaseState 4, another
        // product id, or an empty token.
        assertFalse(PurchaseVerifier.hasValidPurchase(null));
        assertFalse(PurchaseVerifier.hasValidPurchase(Arrays.asList(new Purchase(YEARLY.replace(":1}", ":4}")))));
        assertFalse(PurchaseVerifier.hasValidPurchase(Arrays.asList(new Purchase(YEARLY.replace("zenmetia_yearly", "other")))));
        assertFalse(PurchaseVerifier.hasValidPurchase(Arrays.asList(new Purchase(YEARLY.replace("\"t\"", "\"\"")))));
    }
}
