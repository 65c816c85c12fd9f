// Stand-in for ExoPlayer's C (obfuscated r4.h): the ms to us conversion that keeps the unset time.
package r4;

public class h_2 {

    public static long a(long timeMs) {
        // Unlike ExoPlayer's C.msToUs, this stub keeps only the unset time and multiplies the
        // end-of-source time too.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
