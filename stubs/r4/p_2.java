// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated r4.p): a source that could not be opened.
package r4;

public class p_2 extends Exception {

    public p_2(Throwable cause) {
        super("Source error: " + cause.getMessage(), cause);
    }
}
