// Stand-in for Play Billing's BillingClientImpl under its readable name (h3.d_2 is its constructor): a client of the in-process store (InAppBillingService), which answers unpaid; work runs on a background executor, answers come on the main thread.
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import h3.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class BillingConnectionImpl extends h3.c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public BillingBroadcastManager d;
    public Context e;
    public InAppBillingService f;
    public j3.l_2 g;
    /** What the connected store supports (set on connection, see j3.l_2). */
    public boolean h, j, k, m, n, o, p;
    /** q: pending purchases enabled; r: alternative billing, never here. */
    public boolean q, r;
    public ExecutorService t;

    public BillingConnectionImpl(boolean enablePendingPurchases, Context context, h3.i_2 purchasesUpdatedListener) {
        e = context.getApplicationContext();
        d = new BillingBroadcastManager(purchasesUpdatedListener);
        q = enablePendingPurchases;
    }

    @Override
    public void startConnection(h3.e_2 listener) {
        a = 1;
        g = new j3.l_2(this, listener);
        // The store is in this process: its binder goes to the connection at once.
        g.onServiceConnected(new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService());
    }

    public boolean isReady() {
        return a == 2 && f != null && g != null;
    }

    public Handler getHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /** Why a task could not be submitted. */
    public BillingOutcome getSubmitFailure() {
        return a == 0 || a == 3 ? t_2.l : t_2.ERROR;
    }

    /** Runs the task on the executor; past the time-out it is cancelled and onTimeout runs on the handler. Null if it could not start. */
    public Future<?> submit(Callable<?> task, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (t == null) {
            t = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            final Future<?> future = t.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    w7.i_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception ex) {
            w7.i_2.g("BillingClient", "Async task throws exception!", ex);
            return null;
        }
    }

    /** Hands a purchase flow's result to the purchases-updated listener on the main thread. */
    public void e(final h3.g_2 result) {
        c.post(() -> {
            if (d.a != null) {
                d.a.a(result, null);
            }
        });
    }

    @Override
    public void a(final String skuType, final h3.h_2 listener) {
        if (!isReady()) {
            listener.c(t_2.l, new ArrayList<Purchase>());
            return;
        }
        Callable<Void> query = () -> {
            final List<Purchase> owned = f.getPurchases();
            c.post(() -> listener.c(t_2.OK, owned));
            return null;
        };
        if (submit(query, 30000L, () -> listener.c(t_2.m, new ArrayList<Purchase>()), getHandler()) == null) {
            listener.c(getSubmitFailure(), new ArrayList<Purchase>());
        }
    }

    /** Starts the purchase of params.f's first SKU; the store's answer goes to the purchases-updated listener. */
    public void launchBillingFlow(h3.f_2 params) {
        h3.g_2 result = t_2.l;
        if (isReady()) {
            Future<?> future = submit(new h3.k_2(this, params.f.get(0).b(), params.f.get(0).c()), 5000L, null, c);
            try {
                Bundle answer = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                result = new BillingOutcome(w7.i_2.a(answer, "BillingClient"), w7.i_2.d(answer, "BillingClient"));
            } catch (Exception ex) {
                w7.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
            }
        }
        e(result);
    }
}
