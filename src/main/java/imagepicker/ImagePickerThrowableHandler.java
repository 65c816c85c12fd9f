package imagepicker;

import java.util.Objects;

import reactive.ValueHandler;

public final class ImagePickerThrowableHandler<T> implements ValueHandler {
	public ImagePickerThrowableHandler(ImagePickerBuilder builder) {
		this.builder = builder;
	}

	public final ImagePickerBuilder builder;

	@Override
	public void handle(Object obj) {
		// The throwable is dropped. This only throws when the builder is null.
		Objects.requireNonNull(builder);
	}
}
