// Stand-in for the Mobile Ads SDK's mediation adapter factory (obfuscated q7.n8): handed to the native loader builder.
package q7;

public class n8_2 {
}
