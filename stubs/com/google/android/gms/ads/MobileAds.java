// Stand-in for the Mobile Ads SDK's MobileAds: initialize tells the listener, on the main thread, that the SDK started.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void initialize(Context context, final q6.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reports the start at once with nothing initialized, unlike the SDK.
                listener.a(new q6.b_2());
            }
        });
    }
}
