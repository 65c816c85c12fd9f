// Stand-in for ExoPlayer's DefaultDataSourceFactory (obfuscated h6.p): the context sources are opened through, and the user agent.
package h6;

import android.content.Context;

public class p_2 {

    public final Context a;
    public final String b;

    public p_2(Context context, String userAgent) {
        this.a = context;
        this.b = userAgent;
    }
}
