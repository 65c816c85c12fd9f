// Stand-in for Play Core's internal logger: writes a service's messages to the log under its tag.
package remote;

import android.util.Log;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag, int unused) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e("PlayCore", tag + " : " + message);
    }
}
