// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (obfuscated q6.c).
package q6;

public interface c_2 {
    void a(b_2 status);
}
