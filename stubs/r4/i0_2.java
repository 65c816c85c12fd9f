// Stand-in for ExoPlayer's ExoPlayerImplInternal (obfuscated r4.i0): takes the playlist by message 17 and, on prepare, opens each source and reports loading or the error.
package r4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import i6.z_2;

public class i0_2 implements Handler.Callback {

    static final int MSG_PREPARE = 0;
    static final int MSG_SET_MEDIA_SOURCES = 17;

    public final Handler a;
    public final i6.l_2 l;
    public final f0_2 player;
    public final List<x0_2.c_2> holders = new ArrayList<>();
    /** set once the player is released */
    public boolean released;

    i0_2(f0_2 player, Looper looper) {
        this.player = player;
        // The handler runs on the looper passed in, the app thread's, so sources open on the app
        // thread, unlike ExoPlayer, whose internal player runs on its own playback thread.
        this.a = new Handler(looper, this);
        this.l = new z_2(a);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SET_MEDIA_SOURCES) {
            holders.clear();
            holders.addAll(((a_2) msg.obj).a);
        } else if (msg.what == MSG_PREPARE) {
            p_2 error = null;
            try {
                for (x0_2.c_2 holder : holders) {
                    holder.a.checkSource();
                }
            } catch (IOException e) {
                error = new p_2(e);
            }
            player.onPrepared(error);
        }
        return true;
    }

    void release() {
        a.removeCallbacksAndMessages(null);
        holders.clear();
        released = true;
    }

    /** MediaSourceListUpdateMessage: the holders (the stand-in plays in order from the start). */
    public static final class a_2 {
        public final List<x0_2.c_2> a;

        public a_2(List<x0_2.c_2> holders, r5.c0_2 shuffleOrder, int windowIndex, long positionUs, Object unused) {
            this.a = holders;
        }
    }
}
