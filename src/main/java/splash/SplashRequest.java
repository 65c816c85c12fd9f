package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import i3.p_2;

import j3.j_2;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends j_2 {
    /**
     * The splash argument is not stored.
     */
    public SplashRequest(Splash splash, int method, String url, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Returns a new, empty map on every call.
     */
    @Override
    public Map<String, String> i() {
        return new HashMap();
    }
}
