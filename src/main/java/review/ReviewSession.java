/*
 * Holds the ReviewManager and a Handler on the main looper, so work posted through it runs on the
 * UI thread.
 */
package review;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

@SuppressLint("RestrictedApi")
public final class ReviewSession {

	public final ReviewManager manager;
	public final Handler handler = new Handler(Looper.getMainLooper());

	public ReviewSession(ReviewManager manager) {
		this.manager = manager;
	}
}
