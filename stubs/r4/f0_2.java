// Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated r4.f0): the playlist, shuffle order and playback info VideoPlayer fills in; notifies the listeners on the app thread.
package r4;

import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import r5.c0_2;

public class f0_2 {

    public final Looper k;
    public final List<a_2> l = new ArrayList<>();
    /** useLazyPreparation */
    public final boolean m = false;
    public boolean t;
    public int u;
    public c0_2 y = new c0_2(0);
    public z0_2 B = new z0_2(new r1_2(0), new Object(), 1);
    /** The internal player, on the app thread's looper in this stand-in. */
    public final i0_2 h;
    public final List<d1_2.c_2> listeners = new CopyOnWriteArrayList<>();
    public boolean playWhenReady;

    public f0_2() {
        this.k = Looper.myLooper();
        this.h = new i0_2(this, k);
    }

    /** Current window index: the stand-in never moves past the first window. */
    public int Q() {
        return 0;
    }

    /** Current position in ms. */
    public long O() {
        return P(B) / 1000;
    }

    /** Position in us of the given playback info: the stand-in renders no frames, so it stays at the start. */
    public long P(z0_2 playbackInfo) {
        return 0;
    }

    /** Removes the playlist entries [from, to). */
    public void X(int from, int to) {
        l.subList(from, to).clear();
        y = new c0_2(y.length - (to - from));
    }

    /** The period to start in: the uid of the window's period and the position (null uid for an empty timeline). */
    public Pair<Object, Long> R(r1_2 timeline, int windowIndex, long positionMs) {
        return Pair.create(timeline.q() ? null : ((i1_2) timeline).uid(windowIndex), positionMs);
    }

    /** Playback info masked with the new timeline and start period. */
    public z0_2 U(z0_2 playbackInfo, r1_2 timeline, Pair<Object, Long> periodPosition) {
        Object uid = periodPosition.first != null ? periodPosition.first : playbackInfo.b.a;
        return new z0_2(timeline, uid, playbackInfo.e);
    }

    /** Takes on the new playback info and tells the listeners about a changed state. */
    public void b0(z0_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
                   boolean seekProcessed, int discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason) {
        z0_2 old = B;
        B = playbackInfo;
        // Only a playback state change reaches the listeners in this stub; ExoPlayerImpl also
        // reports timeline, position and play-when-ready changes from the same call.
        if (old.e != playbackInfo.e) {
            for (d1_2.c_2 listener : listeners) {
                listener.u(playbackInfo.e);
            }
        }
    }

    void prepare() {
        // ExoPlayerImpl prepares only from idle and moves to buffering before messaging its
        // internal player; this stub sends the message at once, and onPrepared goes straight from
        // idle to ready or back to idle.
        h.a.sendEmptyMessage(i0_2.MSG_PREPARE);
    }

    void stop() {
        b0(B.f(1), 0, 1, false, false, 4, 0, -1);
    }

    void release() {
        h.release();
        listeners.clear();
    }

    /** From the internal player: the source opened (loading) or failed. */
    void onPrepared(p_2 error) {
        if (error == null) {
            b0(B.f(3), 0, 1, false, false, 4, 0, -1);
            for (d1_2.c_2 listener : listeners) {
                listener.x(true);
            }
        } else {
            b0(B.f(1), 0, 1, false, false, 4, 0, -1);
            for (d1_2.c_2 listener : listeners) {
                listener.E(error);
            }
        }
    }

    /** A playlist entry: the holder's uid and its timeline. */
    public static final class a_2 {
        public final Object a;
        public final r1_2 b;

        public a_2(Object uid, r1_2 timeline) {
            this.a = uid;
            this.b = timeline;
        }
    }
}
