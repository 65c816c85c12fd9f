// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated f6.f): handed to the player builder; the stand-in player plays the one track there is.
package f6;

import android.content.Context;

public class f_2 {

    public f_2(Context context) {
    }
}
