// Stand-in for the Mobile Ads SDK's AdSize (obfuscated l6.e): h is the smart banner (full width, automatic height).
package l6;

public class e_2 {
    public static final e_2 h = new e_2(-1, -2);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
