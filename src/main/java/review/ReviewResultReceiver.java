/*
 * Result receiver that completes the task with null on any result, ignoring the code and bundle;
 * callbacks arrive through the supplied handler.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskCompleter;

public final class ReviewResultReceiver extends ResultReceiver {
	public final TaskCompleter callback;

	public ReviewResultReceiver(Handler handler, TaskCompleter callback) {
		super(handler);
		this.callback = callback;
	}

	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData) {
		callback.complete(null);
	}
}
