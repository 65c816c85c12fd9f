// Stand-in for Play Billing's BillingServiceConnection (obfuscated j3.l): takes the store's binder, marks the client connected and tells its set-up listener (h) on the main thread, unless the connection was ended (g).
package j3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.BillingConnectionImpl;
import billing.InAppBillingService;

import h3.t_2;

public class l_2 implements ServiceConnection {
    public final Object f = new Object();
    public boolean g;
    public h3.e_2 h;
    public final BillingConnectionImpl client;

    public l_2(BillingConnectionImpl client, h3.e_2 listener) {
        this.client = client;
        this.h = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.f = (InAppBillingService) service;
        // The store supports subscriptions, extra buy params, consume, offer tokens, package-named SKUs,
        // multi-item purchases and product details.
        client.h = client.j = client.k = client.m = client.n = client.o = client.p = true;
        client.a = 2;
        client.c.post(new Runnable() {
            @Override
            public void run() {
                synchronized (f) {
                    if (!g && h != null) {
                        h.a(t_2.OK);
                    }
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.f = null;
        client.a = 0;
        synchronized (f) {
            if (h != null) {
                h.b();
            }
        }
    }
}
