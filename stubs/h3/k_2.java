// Stand-in for two of Play Billing's internal tasks (obfuscated h3.k): consume a purchase, or ask the store for a buy intent; both run on the client's executor.
package h3;

import billing.BillingConnectionImpl;
import billing.BillingOutcome;

import java.util.concurrent.Callable;

public class k_2 implements Callable<Object> {
    public final BillingConnectionImpl client;
    public final a_2 consume;
    public final b_2 consumeListener;

    public k_2(BillingConnectionImpl client, a_2 consume, b_2 consumeListener) {
        this.client = client;
        this.consume = consume;
        this.consumeListener = consumeListener;
    }

    /**
     * The sku and type are dropped, so getBuyIntent is asked without them.
     */
    public k_2(BillingConnectionImpl client, String sku, String skuType) {
        this.client = client;
        this.consume = null;
        this.consumeListener = null;
    }

    /** The buy intent's Bundle, or, for a consume, null after its answer is posted to the main thread. */
    @Override
    public Object call() {
        if (consume == null) {
            return client.f.getBuyIntent();
        }
        int code = client.f.consume(consume.a);
        final g_2 result = code == 0 ? t_2.OK : new BillingOutcome(code, "Item is not owned.");
        client.c.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.a(result);
            }
        });
        return null;
    }
}
