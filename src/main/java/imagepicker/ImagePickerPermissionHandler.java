/*
 * Reacts to a permission result. When permission is granted, it starts TedImagePickerActivity with
 * the builder attached under EXTRA_BUILDER. It then subscribes to the activity result, sending
 * success to ImagePickerResultHandler and errors to ImagePickerErrorHandler. When permission is
 * denied, nothing is launched.
 */
package imagepicker;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import gun0912.tedimagepicker.TedImagePickerActivity;

import java.util.Objects;

import permission.PermissionResult;

import io.reactivex.functions.Consumer;

import resultrequest.ResultRequester;

public final class ImagePickerPermissionHandler<T> implements Consumer<Object> {
	public ImagePickerPermissionHandler(ImagePickerBuilder builder, Context context) {
		this.builder = builder;
		this.context = context;
	}

	public final ImagePickerBuilder builder;
	public final Context context;

	@Override
	public void accept(Object obj) {
		// If the subscription emits anything other than a PermissionResult, this cast throws
		// ClassCastException.
		PermissionResult permissionResult = (PermissionResult) obj;
		Intrinsics.checkNotNullExpressionValue(permissionResult, "permissionResult");
		if (permissionResult.granted) {
			Objects.requireNonNull(builder);
			Objects.requireNonNull(TedImagePickerActivity.A);
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(builder, "builder");
			Intent intent = new Intent(context, TedImagePickerActivity.class);
			intent.putExtra("EXTRA_BUILDER", builder);
			new ResultRequester(context, null).request(intent).subscribe(new ImagePickerResultHandler<T>(builder), new ImagePickerErrorHandler<T>(builder));
			return;
		}
		// In the denied branch only this non-null check runs, so the caller gets no callback.
		Objects.requireNonNull(builder);
	}
}
