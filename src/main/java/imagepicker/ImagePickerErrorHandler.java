package imagepicker;

import java.util.Objects;

import reactive.ValueHandler;

public final class ImagePickerErrorHandler<T> implements ValueHandler {
	public ImagePickerErrorHandler(ImagePickerBuilder builder) {
		this.builder = builder;
	}

	public final ImagePickerBuilder builder;

	@Override
	public void handle(Object obj) {
		// Picker errors are dropped. Only a null builder raises an exception.
		Objects.requireNonNull(builder);
	}
}
