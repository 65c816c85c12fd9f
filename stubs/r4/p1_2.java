// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated r4.p1): the player VideoPlayer builds; hands each call to its ExoPlayerImpl stand-in.
package r4;

import android.content.Context;
import android.os.Looper;

public class p1_2 implements d1_2 {

    /** The player's core (ExoPlayerImpl). */
    public final f0_2 d = new f0_2();

    public p1_2(b_2 builder) {
    }

    /** Checks the player is used on the thread that built it. */
    public void b0() {
        if (Looper.myLooper() != d.k) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** prepare */
    public void b() {
        b0();
        d.prepare();
    }

    /** setPlayWhenReady */
    public void d(boolean playWhenReady) {
        b0();
        d.playWhenReady = playWhenReady;
    }

    /** stop (VideoPlayer never asks to reset the playlist) */
    public void Z(boolean reset) {
        b0();
        // The reset flag is ignored in this stub; in SimpleExoPlayer, stop(true) also clears the
        // playlist and resets the position.
        d.stop();
    }

    /** release */
    public void T() {
        b0();
        d.release();
    }

    /** addListener */
    public void N(d1_2.c_2 listener) {
        d.listeners.add(listener);
    }

    /** SimpleExoPlayer.Builder: the track selector and the built flag. */
    public static final class b_2 {
        public f6.f_2 d;
        public boolean q;

        public b_2(Context context) {
        }
    }
}
