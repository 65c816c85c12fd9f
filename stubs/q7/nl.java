// Stand-in for the Mobile Ads SDK's internal client factory (obfuscated q7.nl): the client the native loader builder is made with.
package q7;

public class nl {
}
