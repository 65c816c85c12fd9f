// Stand-in for AndroidX's JobIntentService (obfuscated g0.h): a start command hands its intent to b(Intent) on a worker thread.
package g0;

import android.app.Service;
import android.content.Intent;

public abstract class h_2 extends Service {
    /** onHandleWork: the work for one start command, off the main thread. */
    public abstract void b(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new thread per start, so work items may overlap, unlike JobIntentService's
        // one-at-a-time queue.
        new Thread(() -> {
            b(intent);
            stopSelf(startId);
        }).start();
        return START_REDELIVER_INTENT;
    }
}
