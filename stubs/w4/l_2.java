// Stand-in for ExoPlayer's DrmSessionManager (obfuscated w4.l): only the manager for content without DRM.
package w4;

public class l_2 {

    /** DRM_UNSUPPORTED: the stand-in plays no protected content. */
    public static final l_2 a = new l_2();
}
