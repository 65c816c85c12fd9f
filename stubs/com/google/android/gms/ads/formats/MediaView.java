// Stand-in for the Mobile Ads SDK's MediaView: an empty frame in layouts that shows a native ad's main image when given one.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(Drawable content) {
        // Only sets a background; the SDK's MediaView also plays video.
        setBackground(content);
    }
}
