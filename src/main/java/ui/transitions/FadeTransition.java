/*
 * Fades views by animating their transition alpha. The constructor accepts only the IN and OUT
 * flags. captureStartValues records the view's transition alpha, and onAppear animates from it, or
 * from 0, to 1 through createFadeAnimator. A FadeListener may give the view a hardware layer for
 * the animation and resets the alpha to 1 at its end. A transition end listener also sets the
 * alpha to 1 and clears the saved non-transition alpha.
 */
package ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import compat.ViewSupport;

public class FadeTransition extends VisibilityTransition {

    public FadeTransition(int fadingMode) {
        // Any bit other than IN or OUT rejects the mode: 3 (IN|OUT) passes, while 4 still leaves 4
        // after masking and throws.
        if ((fadingMode & ~IN & ~OUT) != 0) {
            throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
        }
        mode = fadingMode;
    }

    @Override
    public void captureStartValues(TransitionValueSet transitionValues) {
        captureValues(transitionValues);
        // The captured transition alpha is what onAppear later reads as its starting point.
        transitionValues.values.put(PROPNAME_TRANSITION_ALPHA, ViewAlphaUtils.getTransitionAlpha(transitionValues.view));
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValueSet startValues,
                             TransitionValueSet endValues) {
        ViewAlphaUtils.impl.saveNonTransitionAlpha(view);
        Float startAlpha = (Float) startValues.values.get(PROPNAME_TRANSITION_ALPHA);
        // The fade starts at the captured alpha, or at 0 when none was captured or it was fully
        // opaque; it always ends at 1, so the view fades in.
        float fromAlpha = startAlpha != null && startAlpha != 1.0f ? startAlpha : 0.0f;
        return createFadeAnimator(view, fromAlpha, 1.0f);
    }

    public final Animator createFadeAnimator(final View target, final float startAlpha,
                                             final float endAlpha) {
        // No animator is needed when the alpha would not change. onAppear never reaches this case,
        // since it maps a start of 1 to 0 and always ends at 1.
        if (startAlpha == endAlpha) {
            return null;
        }
        ViewAlphaUtils.impl.setTransitionAlpha(target, startAlpha);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, ViewAlphaUtils.transitionAlpha, endAlpha);
        FadeListener listener = new FadeListener(target);
        animator.addListener(listener);
        // restores the view's alpha once the transition has ended
        addListener(new TransitionEndListener() {
            @Override
            public void onTransitionEnd(BaseTransition transition) {
                ViewAlphaImpl impl = ViewAlphaUtils.impl;
                impl.setTransitionAlpha(target, 1);
                impl.clearNonTransitionAlpha(target);
                // The listener removes itself so a later run of the same transition does not reset
                // this view again.
                transition.removeListener(this);
            }
        });
        return animator;
    }

    // Fading mode flags
    public static final int IN = 0x1;
    public static final int OUT = 0x2;

    // transition properties
    private static final String PROPNAME_TRANSITION_ALPHA = "android:fade:transitionAlpha";

    public static class FadeListener extends AnimatorListenerAdapter {

        public final View view;
        public boolean layerChanged = false;

        public FadeListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // A hardware layer is added only when the view has no layer yet, and layerChanged
            // records that, so onAnimationEnd undoes only what this listener set.
            if (ViewSupport.RenderingImpl.hasOverlappingRendering(view) && view.getLayerType() == View.LAYER_TYPE_NONE) {
                layerChanged = true;
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewAlphaUtils.impl.setTransitionAlpha(view, 1f);
            if (layerChanged) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }
}
