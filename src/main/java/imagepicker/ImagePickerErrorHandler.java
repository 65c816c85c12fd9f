/*
 * Error consumer for the picker result subscription; it keeps the builder and, when called, only
 * checks that the builder is non-null.
 */
package imagepicker;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class ImagePickerErrorHandler<T> implements Consumer<Object> {
	public ImagePickerErrorHandler(ImagePickerBuilder builder) {
		this.builder = builder;
	}

	public final ImagePickerBuilder builder;

	@Override
	public void accept(Object obj) {
		Objects.requireNonNull(builder);
	}
}
