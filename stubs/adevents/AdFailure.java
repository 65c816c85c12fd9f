// Stand-in for the Mobile Ads SDK's AdError: an error code and message (here always the no-fill code 3).
package adevents;

public class AdFailure {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{\"Code\":" + code + ",\"Message\":\"" + message + "\",\"Domain\":\"com.google.android.gms.ads\"}";
    }
}
