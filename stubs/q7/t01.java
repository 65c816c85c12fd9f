// Stand-in for the Mobile Ads SDK's internal interstitial client (obfuscated q7.t01): holds the ad's service.
package q7;

public class t01 {
    public xy0 e = new xy0();
}
