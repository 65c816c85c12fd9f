// Stand-in for ExoPlayer's PlaybackParameters (obfuscated r4.b1): only named by the listener.
package r4;

public final class b1_2 {
}
