// Stand-in for ExoPlayer's PlayerView: a black frame holding the player it is given; it draws a play mark while that player is ready (the stand-in decodes no frames).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {

    public Object player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws no video and no controls, only a play mark; ExoPlayer's PlayerView renders the
        // player's video surface and a control bar.
        boolean ready = player instanceof r4.p1_2 ? ((r4.p1_2) player).d.B.e == 3
                : player instanceof t4.p1_2 && ((t4.p1_2) player).state == 3;
        if (ready) {
            float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) / 4;
            Path mark = new Path();
            mark.moveTo(x - r * 0.6f, y - r);
            mark.lineTo(x + r, y);
            mark.lineTo(x - r * 0.6f, y + r);
            mark.close();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(mark, paint);
        }
    }

    public void setPlayer(r4.d1_2 player) {
        this.player = player;
    }

    public void setPlayer(t4.p1_2 player) {
        this.player = player;
    }

    /** The stand-in shows no playback controls, so there is nothing to switch. */
    public void setUseController(boolean useController) {
    }
}
