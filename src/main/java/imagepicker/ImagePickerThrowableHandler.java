/*
 * Error consumer that keeps the picker builder and, when called, does nothing beyond checking that
 * the builder is non-null.
 */
package imagepicker;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class ImagePickerThrowableHandler<T> implements Consumer<Object> {
	public ImagePickerThrowableHandler(ImagePickerBuilder builder) {
		this.builder = builder;
	}

	public final ImagePickerBuilder builder;

	@Override
	public void accept(Object obj) {
		Objects.requireNonNull(builder);
	}
}
