// Stand-in for Lottie's LottieDrawable (obfuscated m2.n): draws, for its progress, the bitmaps of its composition's image assets (in id order, switching evenly over a run) and its text delegate's replacement texts, on a plain background.
package m2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.LottieValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class n_2 extends Drawable {
    /** The animator (Lottie's animator); its listeners are h.f. */
    public final LottieValueAnimator h = new LottieValueAnimator(this);
    public LottieComposition composition;
    public b_2 imageAssetDelegate;
    public a0_2 textDelegate;
    float progress;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        h.cancel();
        h.setDuration((long) composition.getDuration());
        progress = 0f;
        setBounds(0, 0, composition.w, composition.h);
        invalidateSelf();
    }

    public LottieComposition getComposition() {
        return composition;
    }

    /** Progress of the run, 0..1; the animator sets it, a renderer may set it frame by frame. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidateSelf();
    }

    public float getProgress() {
        return progress;
    }

    public void updateBitmap(String id, Bitmap bitmap) {
        LottieImageAsset asset = composition == null ? null : composition.images.get(id);
        if (asset != null) {
            asset.bitmap = bitmap;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // This paints a flat background, then image bitmaps and texts, rather than the
        // composition's layers that Lottie's drawable renders.
        Rect b = getBounds();
        paint.setColor(Color.rgb(38, 50, 56));
        canvas.drawRect(b, paint);
        if (composition == null) {
            return;
        }
        List<Bitmap> frames = new ArrayList<>();
        for (LottieImageAsset asset : composition.images.values()) {
            if (asset.bitmap == null && imageAssetDelegate != null) {
                asset.bitmap = imageAssetDelegate.a(asset);
            }
            if (asset.bitmap != null) {
                frames.add(asset.bitmap);
            }
        }
        if (!frames.isEmpty()) {
            // With three bitmaps, progress 0.5 gives index (int)1.5 = 1, and progress 1.0 gives 3,
            // which is held to the last index, 2.
            Bitmap frame = frames.get(Math.min(frames.size() - 1, (int) (progress * frames.size())));
            float scale = Math.min(b.width() / (float) frame.getWidth(), b.height() / (float) frame.getHeight());
            float fw = frame.getWidth() * scale, fh = frame.getHeight() * scale;
            canvas.drawBitmap(frame, null, new RectF(b.exactCenterX() - fw / 2, b.exactCenterY() - fh / 2,
                    b.exactCenterX() + fw / 2, b.exactCenterY() + fh / 2), paint);
        }
        if (textDelegate != null) {
            paint.setTextSize(b.height() / 16f);
            paint.setTextAlign(Paint.Align.CENTER);
            // The texts stand one under another, as a block in the middle.
            float y = b.exactCenterY() - paint.getTextSize() * 1.3f * (textDelegate.texts.size() - 1) / 2 + paint.getTextSize() / 3;
            for (String text : textDelegate.texts.values()) {
                paint.setColor(Color.BLACK);
                canvas.drawRect(b.left, y - paint.getTextSize(), b.right, y + paint.getTextSize() * 0.3f, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(text, b.exactCenterX(), y, paint);
                y += paint.getTextSize() * 1.3f;
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return composition == null ? -1 : composition.w;
    }

    @Override
    public int getIntrinsicHeight() {
        return composition == null ? -1 : composition.h;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // This always reports opaque, where Lottie's drawable reports TRANSLUCENT.
        return PixelFormat.OPAQUE;
    }
}
