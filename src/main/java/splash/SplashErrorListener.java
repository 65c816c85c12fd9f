package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import i3.p_2;

/**
 * Only carries the splash screen reference.
 */
public class SplashErrorListener implements p_2.a_2 {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }
}
