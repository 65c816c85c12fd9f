/*
 * Converts a bound IBinder into a ReviewServiceInterface, returning null for a null binder.
 */
package review;

import android.os.IBinder;
import android.os.IInterface;

import remote.BinderConverter;
import remote.BinderStub;
import remote.ReviewServiceInterface;
import remote.ReviewServiceProxy;

public final class ReviewServiceConverter implements BinderConverter {
	public static final ReviewServiceConverter INSTANCE = new ReviewServiceConverter();

	@Override
	public final Object convert(IBinder iBinder) {
		int initFlag = BinderStub.initFlag;
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
		// An in-process binder that already implements the interface is used directly; anything
		// else, such as a remote binder, is wrapped in a ReviewServiceProxy.
		return queryLocalInterface instanceof ReviewServiceInterface ? (ReviewServiceInterface) queryLocalInterface : new ReviewServiceProxy(iBinder);
	}
}
