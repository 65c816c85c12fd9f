// Stand-in for Google Play services' Preconditions (obfuscated common.internal.g): checkNotNull.
package com.google.android.gms.common.internal;

public class g_2 {
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
