// Stand-in for Play Billing's buy-intent task with extra params (obfuscated h3.m): asks the store for the plan's buy intent on the client's executor.
package h3;

import android.os.Bundle;

import billing.BillingConnectionImpl;

import java.util.concurrent.Callable;

public class m_2 implements Callable<Bundle> {
    public final BillingConnectionImpl client;

    public m_2(BillingConnectionImpl client, int apiVersion, String sku, String skuType, f_2 params, Bundle extraParams) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntent();
    }
}
