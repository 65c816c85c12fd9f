/*
 * Rebuilds a ReviewInfoImpl from a Parcel. It reads the PendingIntent first, then an int where any
 * non-zero value means no-op. The reads must follow the order in which the values were written.
 */
package review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
		boolean isNoOp = parcel.readInt() != 0;
		return new ReviewInfoImpl(pendingIntent, isNoOp);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ReviewInfo[size];
	}
}
