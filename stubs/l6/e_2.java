// Stand-in for the Mobile Ads SDK's AdSize (obfuscated l6.e): h is the smart banner the banner is given.
package l6;

public class e_2 {
    public static final e_2 h = new e_2();
}
