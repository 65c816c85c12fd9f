// Stand-in for ExoPlayer's TrackGroupArray (obfuscated r5.g0): only named by the listener.
package r5;

public final class g0_2 {
}
