// Stand-in for ExoPlayer's Timeline (obfuscated r4.r1): a count of windows.
package r4;

public class r1_2 {

    /** window count */
    public final int e;

    public r1_2(int windowCount) {
        this.e = windowCount;
    }

    /** isEmpty */
    public boolean q() {
        return e == 0;
    }
}
