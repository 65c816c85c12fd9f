// Stand-in for ExoPlayer's SimpleExoPlayer under SubscriptionActivity's names (obfuscated t4.p1): holds its source; prepare opens it (ready, or idle when it can't be read).
package t4;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;

public class p1_2 {

    public final Looper a = Looper.myLooper();
    /** The player's core (ExoPlayerImpl): its repeat mode. */
    public final f0_2 d = new f0_2();
    public t5.x_2 source;
    public boolean playWhenReady;
    /** 1 idle, 3 ready */
    public int state = 1;

    public p1_2(b_2 builder) {
    }

    /** Checks the player is used on the thread that built it. */
    public void o() {
        if (Looper.myLooper() != a) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** setMediaSource */
    public void j(t5.x_2 mediaSource) {
        o();
        source = mediaSource;
    }

    /** prepare */
    public void W() {
        o();
        try {
            // This stub opens the source at once on the calling thread and skips buffering;
            // SimpleExoPlayer prepares on its playback thread and passes through buffering first.
            source.checkSource();
            state = 3;
        } catch (IOException e) {
            state = 1;
        }
    }

    /** setPlayWhenReady */
    public void p0(boolean playWhenReady) {
        o();
        this.playWhenReady = playWhenReady;
    }

    /** SimpleExoPlayer.Builder: the track selector and the built flag. */
    public static final class b_2 {
        public h6.f_2 d;
        public boolean q;

        public b_2(Context context) {
        }
    }
}
