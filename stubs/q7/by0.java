// Stand-in for the Mobile Ads SDK's native loader builder task (obfuscated q7.by0): b makes the loader builder.
package q7;

import android.content.Context;

public class by0 {
    public by0(nl client, Context context, String adUnitId, n8_2 adapterFactory, int count) {
    }

    public uy0 b(Context context, boolean remote) {
        return new uy0();
    }
}
