/*
 * Two unrelated static helpers. One passes a coroutine failure to the CoroutineExceptionHandler
 * found in the context and falls back to s_2.a when there is none or when that handler throws. The
 * other runs a list of animators together, padded to the length of the longest.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import dd.s_2;

import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

import oc.f_2;

public class Helpers {
    public static final void handleCoroutineException(f_2 context, Throwable exception) {
        try {
            int ignored = CoroutineExceptionHandler.b;
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.a_2.f);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // If the handler throws a different Throwable, a RuntimeException wrapping it is
            // combined with the original through s.a_2.a and sent to the fallback; if it rethrows
            // the same exception, that exception goes on unchanged.
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                s.a_2.a(runtimeException, exception);
                exception = runtimeException;
            }
            s_2.a(context, exception);
            return;
        }
        s_2.a(context, exception);
    }

    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long maxDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            // End time is start delay plus duration: a 100 ms animator delayed by 50 ms ends at
            // 150.
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        // A do-nothing 0-to-0 animator with the longest end time is inserted at the front of the
        // caller's list, so the set lasts at least that long.
        Animator animatorOfInt = ValueAnimator.ofInt(0, 0);
        animatorOfInt.setDuration(maxDuration);
        list.add(0, animatorOfInt);
        animatorSet.playTogether(list);
    }
}
