// Stand-in for Play Billing's SkuDetails: one catalogue entry as the store answers it, parsed into b; a() price, b() product id, c() type, d() package name.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        // Accepts an empty productId or type, where Play Billing's SkuDetails throws
        // IllegalArgumentException.
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("price");
    }

    public String b() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("type");
    }

    public String d() {
        return b.optString("packageName");
    }
}
