/*
 * Immutable value pairing a non-null PendingIntent with a no-op flag, exposed through b() and c()
 * and compared by both.
 */
package review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoImpl extends ReviewInfo {
	public final PendingIntent pendingIntent;
	public final boolean isNoOp;

	public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
		Objects.requireNonNull(pendingIntent, "Null pendingIntent");
		this.pendingIntent = pendingIntent;
		this.isNoOp = isNoOp;
	}

	@Override
	public final PendingIntent b() {
		return pendingIntent;
	}

	@Override
	public final boolean c() {
		return isNoOp;
	}

	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof ReviewInfo) {
			ReviewInfo reviewInfo = (ReviewInfo) obj;
			// Equality accepts any ReviewInfo, comparing through its b() and c() accessors rather
			// than its fields.
			if (this.b().equals(reviewInfo.b()) && this.c() == reviewInfo.c()) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		// The hash mixes the intent's hash with the multiplier 1000003, then folds in the flag as
		// 1231 for true and 1237 for false, the constants Boolean.hashCode uses.
		return ((this.b().hashCode() ^ 1000003) * 1000003) ^ (true != this.c() ? 1237 : 1231);
	}

	public final String toString() {
		String pendingIntent = String.valueOf(this.b());
		boolean noOp = this.c();
		// The capacity is the intent text length plus 40, to cover the fixed labels and the flag.
		StringBuilder sb = new StringBuilder(pendingIntent.length() + 40);
		sb.append("ReviewInfo{pendingIntent=");
		sb.append(pendingIntent);
		sb.append(", isNoOp=");
		sb.append(noOp);
		sb.append("}");
		return sb.toString();
	}
}
