package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed settings request ends in the splash screen's network dialog.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splash.showNetworkDialog();
    }
}
