// Stand-in for Play Billing's Purchase: the store's purchase record, parsed into c (productId, purchaseToken, purchaseState, acknowledged).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes no signature, unlike Play Billing's two-argument constructor.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
