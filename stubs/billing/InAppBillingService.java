// Stand-in for the Play Store's in-app billing service that the client binds to: here a store in this process that answers unpaid. Its SKUs and prices come from catalogue.json beside this class; it takes no payment, and owns a purchase only when a test puts one in ownedForTest.
package billing;

import android.os.Binder;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppBillingService extends Binder {
    /** Test hook: the purchases the store answers as owned. Only a test's own call adds to it. */
    public static final List<Purchase> ownedForTest = new CopyOnWriteArrayList<>();

    /** One SkuDetails per requested id of that type that the catalogue lists. */
    public List<SkuDetails> getSkuDetails(String skuType, List<String> skus) throws Exception {
        JSONArray catalogue;
        try (InputStream in = InAppBillingService.class.getResourceAsStream("catalogue.json")) {
            catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject item = catalogue.getJSONObject(i);
                if (item.getString("productId").equals(sku) && item.getString("type").equals(skuType)) {
                    details.add(new SkuDetails(item.toString()));
                }
            }
        }
        return details;
    }

    /** The buy intent's answer: the store takes no payment (BILLING_UNAVAILABLE, 3). */
    public Bundle getBuyIntent() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "This store takes no payment.");
        return answer;
    }

    public List<Purchase> getPurchases() {
        return new ArrayList<>(ownedForTest);
    }

    /** Consumes an owned purchase by its token: OK (0), or ITEM_NOT_OWNED (8). */
    public int consume(String purchaseToken) {
        for (Purchase purchase : ownedForTest) {
            if (purchase.c.optString("purchaseToken").equals(purchaseToken)) {
                ownedForTest.remove(purchase);
                return 0;
            }
        }
        return 8;
    }
}
