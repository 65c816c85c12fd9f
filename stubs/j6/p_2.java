// Stand-in for ExoPlayer's DefaultDataSourceFactory under SubscriptionActivity's name (obfuscated j6.p): the same factory as h6.p_2.
package j6;

import android.content.Context;

public class p_2 extends h6.p_2 {

    public p_2(Context context, String userAgent) {
        super(context, userAgent);
    }
}
