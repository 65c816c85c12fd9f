// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider under SubscriptionActivity's name (obfuscated y4.e): caches the session manager of the last DRM configuration.
package y4;

import t4.p0_2;

public class e_2 {

    public final Object a = new Object();
    /**
     * b and c are never written, so nothing is cached, unlike ExoPlayer's provider, which keeps
     * the last configuration and its manager.
     */
    public p0_2.e_2 b;
    public l_2 c;

    /** The stand-in supports no DRM scheme, so every configuration gets the manager without DRM. */
    public l_2 a(p0_2.e_2 drmConfiguration) {
        return l_2.a;
    }
}
