// Stand-in for the Mobile Ads SDK's InitializationStatus (obfuscated q6.b): handed to the init listener, which reads nothing from it.
package q6;

public class b_2 {
}
