// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated f6.l): only named by the listener.
package f6;

public final class l_2 {
}
