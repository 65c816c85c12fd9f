// Stand-in for ExoPlayer's PlaybackInfo (obfuscated r4.z0): the timeline, the playing period and the playback state.
package r4;

public class z0_2 {

    public final r1_2 a;
    public final a_2 b;
    /** 1 idle, 2 buffering, 3 ready, 4 ended */
    public final int e;

    public z0_2(r1_2 timeline, Object periodUid, int playbackState) {
        this.a = timeline;
        this.b = new a_2(periodUid);
        this.e = playbackState;
    }

    /** A copy with another playback state. */
    public z0_2 f(int playbackState) {
        return new z0_2(a, b.a, playbackState);
    }

    /** MediaPeriodId: the period's uid. */
    public static final class a_2 {
        public final Object a;

        a_2(Object periodUid) {
            this.a = periodUid;
        }
    }
}
