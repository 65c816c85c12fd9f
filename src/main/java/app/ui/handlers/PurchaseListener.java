/*
 * Starts the subscription details query once the billing connection setup reports back. When
 * result.a is 0, it builds SkuEntry items for three subscription ids and submits a query with a
 * SkuDetailsListener. Failures found before or at submission are reported to that same listener
 * with a null list. A dropped connection starts a new connection with a fresh instance of this
 * class.
 */
package app.ui.handlers;

import android.text.TextUtils;

import com.zenmetia.beatmusicvideomaker.activities.Purchesh_Activity;

import java.util.ArrayList;

import billing.BillingConnectionImpl;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.SetupListener;
import billing.SkuEntry;
import billing.SkuQueryTask;
import billing.SkuQueryTimeout;
import logging.LogUtil;

public class PurchaseListener implements SetupListener {
    public final Purchesh_Activity activity;

    public PurchaseListener(Purchesh_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingOutcome result) {
        // Any other value returns with no query and no call to the listener.
        if (result.a == 0)
        {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("zenmetia_yearly");
            skuList.add("zenmetia_6month");
            skuList.add("zenmetia_1month");
            // The loop below reads this copy rather than the list built above.
            ArrayList<String> skus = new ArrayList<>(skuList);
            SkuDetailsListener listener = new SkuDetailsListener(activity);
            // The cast requires the activity's client to be a BillingConnectionImpl; any other
            // type throws ClassCastException.
            BillingConnectionImpl client = (BillingConnectionImpl) activity.billingClient;
            BillingOutcome outcome;
            // A client that is not ready yields NOT_READY without submitting anything.
            if (!client.isReady()) {
                outcome = BillingOutcomes.NOT_READY;
            } else if (!TextUtils.isEmpty("subs")) {
                ArrayList<SkuEntry> entries = new ArrayList<>();
                for (String sku : skus) {
                    // One empty id aborts the whole query with IllegalArgumentException before
                    // anything is submitted.
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    entries.add(new SkuEntry(sku));
                }
                // Query runs asynchronously with a 30 second timeout; a null result means it could not be started
                if (client.submit(new SkuQueryTask(client, "subs", entries, listener), 30000L, new SkuQueryTimeout(listener), client.getHandler()) != null) {
                    return;
                }
                // submit returned null, so the client supplies the outcome that describes the
                // failure.
                outcome = client.getSubmitFailure();
            } else {
                LogUtil.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                outcome = BillingOutcomes.BAD_PARAMS;
            }
            // Only the failure paths reach this call, since the successful submit returned above,
            // so the listener gets one call from here per failed attempt.
            listener.onSkuDetailsResponse(outcome, null);
        }
    }

    @Override
    public void onDisconnected() {
        // A new listener is passed, so a successful reconnect runs the query again from
        // onSetupFinished.
        activity.billingClient.startConnection(new PurchaseListener(activity));
    }
}
