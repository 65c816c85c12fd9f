// Stand-in for ExoPlayer's MediaSource (obfuscated r5.p): a source the player can open.
package r5;

import java.io.IOException;

public interface p_2 {

    /** Throws when the media can't be opened. */
    void checkSource() throws IOException;
}
