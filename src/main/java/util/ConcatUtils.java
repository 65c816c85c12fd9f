package util;

/**
 * Joins three strings into a StringBuilder presized with the given capacity.
 */
public final class ConcatUtils {
    public static String concatStrings(int initialCapacity, String first, String second, String third) {
        return new StringBuilder(initialCapacity).append(first).append(second).append(third).toString();
    }
}
