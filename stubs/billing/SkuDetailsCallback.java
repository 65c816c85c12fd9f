// Stand-in for Play Billing's SkuDetailsResponseListener: the SKU query's answer.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsCallback {
    void onSkuDetailsResponse(BillingResponse billingResult, List<SkuDetails> skuDetailsList);
}
