// Stand-in for Play Billing's SKU details task: asks the store for the SKUs' details on the client's executor and answers the callback on the main thread.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuQueryTask implements Callable<Void> {
    public final BillingConnectionImpl client;
    public final String skuType;
    public final List<SkuEntry> entries;
    public final SkuDetailsCallback callback;

    public SkuQueryTask(BillingConnectionImpl client, String skuType, List<SkuEntry> entries, SkuDetailsCallback callback) {
        this.client = client;
        this.skuType = skuType;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public Void call() {
        List<String> skus = new ArrayList<>();
        for (SkuEntry entry : entries) {
            skus.add(entry.sku);
        }
        BillingOutcome result = h3.t_2.OK;
        List<SkuDetails> details = null;
        try {
            // All requested SKUs go to the store in one call; the real client sends them in
            // batches of 20.
            details = client.f.getSkuDetails(skuType, skus);
        } catch (Exception e) {
            w7.i_2.g("BillingClient", "querySkuDetailsAsync got an error", e);
            result = h3.t_2.ERROR;
        }
        final BillingOutcome answer = result;
        final List<SkuDetails> answerDetails = details;
        client.c.post(new Runnable() {
            @Override
            public void run() {
                callback.onSkuDetailsResponse(answer, answerDetails);
            }
        });
        return null;
    }
}
