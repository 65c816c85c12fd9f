// Stand-in for the Mobile Ads SDK's rewarded ad loader (obfuscated internal.ads.f0): a = its service, b = its context; a load never fills and ends, on the main thread, in the callback's no-fill failure.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adevents.AdFailure;
import q7.pe;
import q7.q01;

public class f0_2 {
    public final Service a;
    public final Context b;

    public f0_2(Context context, String adUnitId) {
        // The ad unit id is dropped, where the SDK's loader sends it with each request.
        this.a = new Service();
        this.b = context;
    }

    public static class Service {
        /** loadAd. */
        public void d2(q01 request, final pe callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.a.j(new l6.l_2(AdFailure.ERROR_CODE_NO_FILL, "No fill."));
                }
            });
        }
    }
}
