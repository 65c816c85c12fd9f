/*
 * Captures the app's package name. Only when ServiceAvailability reports the service usable does
 * it create a ServiceConnectionManager, using a bind intent aimed at com.android.vending and
 * ReviewServiceConverter to turn the bound binder into an interface. Otherwise serviceConnection
 * stays null, so callers must check it before use.
 */
package review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import remote.ReviewServiceInterface;
import remote.ServiceAvailability;
import remote.ServiceConnectionManager;
import remote.ServiceLogger;

/**
 * Binds to the Play Store in-app review service when it is available.
 */
@SuppressLint("RestrictedApi")
public final class ReviewManager {

	public static final ServiceLogger logger = new ServiceLogger("ReviewService", 0);

	public final String packageName;
	public ServiceConnectionManager<ReviewServiceInterface> serviceConnection;

	public ReviewManager(Context context) {
		this.packageName = context.getPackageName();

		if (ServiceAvailability.isAvailable(context)) {
			final Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
				.setPackage("com.android.vending");

			serviceConnection = new ServiceConnectionManager<>(
				context,
				logger,
				"com.google.android.finsky.inappreviewservice.InAppReviewService",
				intent,
				ReviewServiceConverter.INSTANCE,
				null
			);
		}
	}
}
