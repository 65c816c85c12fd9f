// Stand-in for Lottie's LottieAnimationView: an ImageView showing its drawable (m2.n_2), which it plays, pauses, resumes, cancels and hands layer bitmaps and delegates to.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import m2.a0_2;
import m2.a_2;
import m2.b_2;
import m2.n_2;

public class LottieAnimationView extends ImageView {
    /** The drawable (Lottie's lottieDrawable); its animator is m.h. */
    public final n_2 m = new n_2();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(m);
    }

    /**
     * The drawable is always re-set, even for the composition already shown; Lottie returns early
     * when the composition is unchanged.
     */
    public void setComposition(LottieComposition composition) {
        m.setComposition(composition);
        // Lottie re-sets its drawable so the view takes the composition's size.
        setImageDrawable(null);
        setImageDrawable(m);
    }

    public LottieComposition getComposition() {
        return m.composition;
    }

    public void setImageAssetDelegate(b_2 delegate) {
        m.imageAssetDelegate = delegate;
    }

    /** This plain renderer draws text in the default typeface, so it keeps no font delegate. */
    public void setFontAssetDelegate(a_2 delegate) {
    }

    public void setTextDelegate(a0_2 delegate) {
        m.textDelegate = delegate;
        m.invalidateSelf();
    }

    /** playAnimation: plays from the start, once. */
    public void h() {
        m.h.play();
    }

    /** pauseAnimation. */
    public void g() {
        m.h.pause();
    }

    /** resumeAnimation: goes on from the current progress (from the start after an ended run). */
    public void i() {
        m.h.resumeAnimation();
    }

    /** cancelAnimation. */
    public void c() {
        m.h.cancel();
    }

    /** updateBitmap: sets the bitmap of the image asset with this id (e.g. "image_0"). */
    public void j(String id, Bitmap bitmap) {
        m.updateBitmap(id, bitmap);
    }
}
