// Stand-in for ExoPlayer's MaskingMediaSource (obfuscated r5.s): a source shown by a one-window placeholder timeline until it is prepared.
package r5;

import java.io.IOException;

import r4.r1_2;

public class s_2 implements p_2 {

    public final p_2 k;
    public final r1_2 n = new r1_2(1);

    public s_2(p_2 mediaSource) {
        this.k = mediaSource;
    }

    @Override
    public void checkSource() throws IOException {
        if (k == null) {
            throw new IOException("no media source");
        }
        k.checkSource();
    }
}
