// Stand-in for Play Core's binder-to-interface converter used by ServiceConnectionManager.
package remote;

import android.os.IBinder;

public interface BinderConverter {
    Object convert(IBinder iBinder);
}
