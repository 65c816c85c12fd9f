package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import com.android.volley.VolleyError;

import i3.p_2;

/**
 * A failed settings request ends in the splash screen's network dialog.
 */
public class SplashErrorListener implements p_2.a_2 {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(VolleyError error) {
        splash.showNetworkDialog();
    }
}
