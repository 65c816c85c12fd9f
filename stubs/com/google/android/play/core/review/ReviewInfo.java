// Stand-in for Play Core's ReviewInfo: what the review service answers (review.ReviewInfoImpl holds it).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    /** The intent that shows the review card. */
    public abstract PendingIntent b();

    /** True when the flow is to complete without showing anything. */
    public abstract boolean c();
}
