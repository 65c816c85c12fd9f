/*
 * Wraps BillingConnectionImpl for the subscription screen. The constructor connects at once and,
 * on a set-up code of 0, calls the listener's runOnMainThread and then queryPurchases. Purchase
 * lists from queryPurchases and from the client's own updates both reach the listener through
 * onPurchasesUpdated, but only with code 0. Plan details go to a per-call SkuDetailsCallback
 * instead of the listener, and a purchase starts from a chosen SkuDetails.
 */
package billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * SubscriptionActivity's billing manager: connects the billing client, asks for the plans and
 * the owned subscriptions, starts a plan's purchase and hands the store's answers to the screen.
 */
public class BillingManager implements h3.i_2 {
    /**
     * Fixed-size list from Arrays.asList, so it cannot be added to or removed from; f_2 passes it
     * to querySkuDetails.
     */
    public static final List<String> PLANS = Arrays.asList("zenmetia_1month", "zenmetia_6month", "zenmetia_yearly");

    public final PurchaseUpdateListener listener;
    public BillingConnectionImpl billingClient;
    /**
     * True after a set-up answer with code a of 0, and false after b().
     */
    public boolean isServiceConnected;
    /** The set-up's response code; -1 until the set-up answers. */
    public int billingClientResponseCode = -1;

    public BillingManager(Activity activity, final PurchaseUpdateListener listener) {
        this.listener = listener;
        // The client gets this object as its purchase listener, so the client's purchase updates
        // arrive in a(...) below.
        billingClient = new BillingConnectionImpl(true, activity, this);
        // On the first successful set-up the screen hears runOnMainThread before the
        // owned-subscription query starts, and that query's answer arrives later.
        executeOnSetupSucceeded(new Runnable() {
            @Override
            public void run() {
                listener.runOnMainThread();
                queryPurchases();
            }
        });
    }

    /** Connects the client and runs the task once the set-up succeeds. */
    public void executeOnSetupSucceeded(final Runnable task) {
        billingClient.startConnection(new h3.e_2() {
            @Override
            public void a(h3.g_2 billingResult) {
                // The code is stored whatever it is, but the task runs only on 0. A failed set-up
                // leaves the task unrun and isServiceConnected unchanged.
                billingClientResponseCode = billingResult.a;
                if (billingResult.a == 0) {
                    isServiceConnected = true;
                    task.run();
                }
            }

            @Override
            public void b() {
                // The flag is only cleared here; nothing in this class reconnects.
                isServiceConnected = false;
            }
        });
    }

    /** Asks the store for the owned subscriptions and hands them to the screen. */
    public void queryPurchases() {
        billingClient.a("subs", new h3.h_2() {
            @Override
            public void c(h3.g_2 billingResult, List<Purchase> purchases) {
                // A non-zero code drops the result, and the listener is not told.
                if (billingResult.a == 0) {
                    listener.onPurchasesUpdated(purchases);
                }
            }
        });
    }

    /** Asks the store for the subscriptions' details; a query that cannot start answers at once. */
    public void querySkuDetails(List<String> skus, SkuDetailsCallback callback) {
        ArrayList<SkuEntry> entries = new ArrayList<>();
        for (String sku : skus) {
            entries.add(new SkuEntry(sku));
        }
        // When submit returns null, the callback is answered at once with getSubmitFailure and a
        // null list. f_2 treats that null list as no plans and calls updateBillingStatus.
        if (billingClient.submit(new SkuQueryTask(billingClient, "subs", entries, callback), 30000L,
                new SkuQueryTimeout(callback), billingClient.getHandler()) == null) {
            callback.onSkuDetailsResponse(billingClient.getSubmitFailure(), null);
        }
    }

    /** Starts the purchase of a plan; the store's answer comes to a(...). */
    public void initiatePurchaseFlow(SkuDetails plan) {
        h3.f_2 params = new h3.f_2();
        // The params carry a one-element mutable list holding just the chosen plan.
        params.f = new ArrayList<>(Collections.singletonList(plan));
        billingClient.launchBillingFlow(params);
    }

    @Override
    public void a(h3.g_2 billingResult, List<Purchase> purchases) {
        // Both new purchases and failed flows arrive here. A code of 0 with a null list is logged
        // the same way as a failure.
        if (billingResult.a == 0 && purchases != null) {
            listener.onPurchasesUpdated(purchases);
        } else {
            Log.w("BillingManager", "onPurchasesUpdated() got response code " + billingResult.a + ": " + billingResult.b);
        }
    }
}
