/*
 * Service callback that turns the launch-flow bundle into a ReviewInfoImpl and completes the
 * waiting task with it.
 */
package review;

import remote.ServiceCallbackStub;
import remote.ServiceLogger;
import tasks.TaskCompleter;

public final class InstallRequestCallback extends ServiceCallbackStub {
	public final ReviewManager manager;
	public final ServiceLogger logger;
	public final TaskCompleter callback;

	public InstallRequestCallback(
		ReviewManager manager,
		TaskCompleter callback,
		String s
	) {
		this.manager = manager;
		logger = new ServiceLogger("OnRequestInstallCallback", 0);
		this.callback = callback;
	}

	@Override
	public final void onGetLaunchReviewFlowInfo(android.os.Bundle bundle) {
		// A missing "confirmation_intent" gives a null PendingIntent, which the ReviewInfoImpl
		// constructor rejects; a missing "is_review_no_op" reads as false.
		callback.complete(new ReviewInfoImpl((android.app.PendingIntent) bundle.getParcelable("confirmation_intent"), bundle.getBoolean("is_review_no_op")));
	}
}
