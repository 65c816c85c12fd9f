// Stand-in for ExoPlayer's MediaItem (obfuscated r4.p0): the item's URI, with its builder.
package r4;

import android.net.Uri;

public class p0_2 {

    /** playbackProperties, null without a URI */
    public final g_2 b;

    p0_2(g_2 playbackProperties) {
        this.b = playbackProperties;
    }

    /** MediaItem.Builder */
    public static final class c_2 {
        public Uri b;

        public p0_2 a() {
            return new p0_2(b != null ? new g_2(b) : null);
        }
    }

    /** PlaybackProperties: the URI, the DRM configuration (none here) and the tag. */
    public static final class g_2 {
        public final Uri a;
        public final e_2 c = null;
        public final Object h = null;

        g_2(Uri uri) {
            this.a = uri;
        }
    }

    /** DrmConfiguration */
    public static final class e_2 {
    }
}
