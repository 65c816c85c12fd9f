// Stand-in for ExoPlayer's IllegalSeekPositionException (obfuscated r4.m0): a seek outside the timeline.
package r4;

public class m0_2 extends IllegalStateException {

    public m0_2(r1_2 timeline, int windowIndex, long positionMs) {
        super("window " + windowIndex + " at " + positionMs + " ms is outside a timeline of " + timeline.e + " windows");
    }
}
