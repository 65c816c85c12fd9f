// Stand-in for ExoPlayer's ProgressiveMediaSource under SubscriptionActivity's names (obfuscated t5.x): a media item opened as r5.x_2 opens it.
package t5;

import java.io.IOException;

public class x_2 {

    public final t4.p0_2 a;
    public final j6.p_2 b;

    public x_2(t4.p0_2 mediaItem, j6.p_2 dataSourceFactory, t4.u_2 extractorFactory, y4.l_2 drmSessionManager,
               j6.r_2 loadErrorPolicy, int continueLoadingCheckIntervalBytes, Object unused) {
        this.a = mediaItem;
        this.b = dataSourceFactory;
    }

    /** Throws when the media can't be opened. */
    public void checkSource() throws IOException {
        r5.x_2.open(b.a, a.b.a);
    }
}
