package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import i3.p_2;

/**
 * Only carries the splash screen so navigation code can reach it.
 */
public class SplashSuccessListener implements p_2.b_2<String> {
    public final Splash splash;

    public SplashSuccessListener(Splash splash) {
        this.splash = splash;
    }
}
