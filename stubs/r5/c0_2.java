// Stand-in for ExoPlayer's ShuffleOrder (obfuscated r5.c0): the playlist's length, kept in playlist order.
package r5;

public class c0_2 {

    public final int length;

    public c0_2(int length) {
        this.length = length;
    }

    /** cloneAndInsert */
    public c0_2 e(int insertionIndex, int insertionCount) {
        // Unlike ExoPlayer's default shuffle order, this stub ignores the insertion index and
        // shuffles nothing.
        return new c0_2(length + insertionCount);
    }
}
