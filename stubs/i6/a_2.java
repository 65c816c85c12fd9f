// Stand-in for ExoPlayer's Assertions (obfuscated i6.a): checkState.
package i6;

public class a_2 {

    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
