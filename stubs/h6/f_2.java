// Stand-in for ExoPlayer's DefaultTrackSelector under SubscriptionActivity's name (obfuscated h6.f): the same track selector as f6.f_2.
package h6;

import android.content.Context;

public class f_2 extends f6.f_2 {

    public f_2(Context context) {
        super(context);
    }
}
