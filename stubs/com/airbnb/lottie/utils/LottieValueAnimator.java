// Stand-in for Lottie's LottieValueAnimator: a real ValueAnimator over one run of the composition that moves its drawable's progress and notifies Lottie's update listeners f.
package com.airbnb.lottie.utils;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import m2.n_2;

public class LottieValueAnimator extends ValueAnimator {
    public final List<AnimatorUpdateListener> f = new ArrayList<>();
    final n_2 drawable;

    public LottieValueAnimator(n_2 drawable) {
        this.drawable = drawable;
        setFloatValues(0f, 1f);
        setInterpolator(new LinearInterpolator());
        addUpdateListener(animation -> {
            // Progress here is just the linear 0 to 1 fraction; Lottie's own animator also applies
            // speed, min and max frame and reversal, which this one ignores.
            drawable.setProgress(getAnimatedFraction());
            for (AnimatorUpdateListener listener : new ArrayList<>(f)) {
                listener.onAnimationUpdate(animation);
            }
        });
    }

    /** Plays one run from the start; nothing happens before a composition is set. */
    public void play() {
        if (drawable.composition != null) {
            start();
        }
    }

    public void resumeAnimation() {
        if (isPaused()) {
            resume();
        } else if (!isRunning() && drawable.composition != null) {
            float from = drawable.getProgress() >= 1f ? 0f : drawable.getProgress();
            start();
            setCurrentFraction(from);
        }
    }
}
