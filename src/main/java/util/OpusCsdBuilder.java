package util;

import q7.r0_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class OpusCsdBuilder implements r0_2 {

    /**
     * Uses native byte order, so the bytes differ between little- and big-endian platforms.
     */
    public static byte[] toNativeLongBytes(long val) {
        return ByteBuffer.allocate(8) // A long is always 64 bits
                .order(ByteOrder.nativeOrder())
                .putLong(val).array();
    }

    /**
     * The header must have at least 12 bytes, or reading index 11 throws.
     */
    public static List<byte[]> buildCodecPrivateData(byte[] opusHeader) {
        // Pre-skip is a little-endian sample count at 48 kHz, converted here to nanoseconds
        long preSkipSamples = (((opusHeader[11] & 0xFF) << 8) | (opusHeader[10] & 0xFF));
        // Example: 312 samples give 312 * 1,000,000,000 / 48000 = 6,500,000 ns.
        long preSkipNanos = preSkipSamples * 1000000000L / 48000L;
        ArrayList<byte[]> initData = new ArrayList<>(3);
        initData.add(opusHeader); // Head
        initData.add(toNativeLongBytes(preSkipNanos)); // Pre-skip
        // 80,000,000 ns is 80 ms.
        initData.add(toNativeLongBytes(80000000L)); // Seek Pre-roll
        return initData;
    }

}
