// Stand-in for ExoPlayer's ProgressiveMediaSource (obfuscated r5.x): a media item read through the data source factory's context.
package r5;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class x_2 implements p_2 {

    public final r4.p0_2 a;
    public final h6.p_2 b;

    public x_2(r4.p0_2 mediaItem, h6.p_2 dataSourceFactory, r4.t_2 extractorFactory, w4.l_2 drmSessionManager,
               h6.r_2 loadErrorPolicy, int continueLoadingCheckIntervalBytes, Object unused) {
        this.a = mediaItem;
        this.b = dataSourceFactory;
    }

    @Override
    public void checkSource() throws IOException {
        open(b.a, a.b.a);
    }

    /** Opens the URI (a file or an android.resource) and closes it again; throws when it can't be read. */
    public static void open(Context context, Uri uri) throws IOException {
        // Only URIs the content resolver can open work in this stub; ProgressiveMediaSource reads
        // through its data source, which can also load network URIs.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("no stream for " + uri);
        }
        stream.close();
    }
}
