// Stand-in for ExoPlayer's MediaMetadata (obfuscated r4.r0): only named by the listener.
package r4;

public final class r0_2 {
}
