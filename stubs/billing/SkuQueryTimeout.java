// Stand-in for Play Billing's SKU query time-out: tells the callback the store timed out.
package billing;

public class SkuQueryTimeout implements Runnable {
    public final SkuDetailsCallback callback;

    public SkuQueryTimeout(SkuDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSkuDetailsResponse(h3.t_2.m, null);
    }
}
