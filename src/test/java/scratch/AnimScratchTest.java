package scratch;
import android.animation.ValueAnimator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class AnimScratchTest {
    @Test public void t() {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(1000);
        a.addUpdateListener(x -> System.out.println("upd " + x.getAnimatedFraction()));
        a.start();
        System.out.println("scale " + ValueAnimator.getDurationScale() + " running " + a.isRunning() + " started " + a.isStarted());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        System.out.println("running " + a.isRunning() + " frac " + a.getAnimatedFraction());
    }
}
