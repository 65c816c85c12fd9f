// Stand-in for ExoPlayer's PlaylistTimeline (obfuscated r4.i1): the playlist entries' windows, in order.
package r4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import r5.c0_2;

public class i1_2 extends r1_2 {

    public final List<Object> uids = new ArrayList<>();

    public i1_2(Collection<f0_2.a_2> holders, c0_2 shuffleOrder) {
        super(windows(holders));
        for (f0_2.a_2 holder : holders) {
            for (int i = 0; i < holder.b.e; i++) {
                uids.add(holder.a);
            }
        }
    }

    private static int windows(Collection<f0_2.a_2> holders) {
        int count = 0;
        for (f0_2.a_2 holder : holders) {
            count += holder.b.e;
        }
        return count;
    }

    /** First window index (the stand-in plays in playlist order), -1 when empty. */
    public int a(boolean shuffleModeEnabled) {
        return q() ? -1 : 0;
    }

    /** The uid of the entry the window belongs to. */
    public Object uid(int windowIndex) {
        return uids.get(windowIndex);
    }
}
