package util;

public final class ConcatUtils {
    /**
     * initialCapacity only sizes the builder. A value too small just makes it grow.
     */
    public static String concatStrings(int initialCapacity, String str, String str2, String str3) {
        return new StringBuilder(initialCapacity).append(str).append(str2).append(str3).toString();
    }
}
