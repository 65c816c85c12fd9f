// Stand-in for ExoPlayer's DefaultDataSourceFactory (obfuscated h6.p): the context sources are opened through.
package h6;

import android.content.Context;

public class p_2 {

    public final Context a;

    public p_2(Context context, String userAgent) {
        // The user agent is dropped here, while ExoPlayer's factory passes it on to the HTTP data
        // source it makes.
        this.a = context;
    }
}
