/*
 * Handles the picker activity's result when it is RESULT_OK. It reads a single URI and a URI list
 * from the result intent, and acts only when the single URI is null and the list is present. For
 * each selected image it records a File for the real path and loads a scaled bitmap into both the
 * main and preview animation views under "image_" plus that image's name. It then shows the files
 * in a one-row RecyclerView through a new ImageAdapter. This only runs when the builder's listener
 * is an EditActivity.ImageSelectionCallback; a listener of another non-null type makes the cast
 * throw.
 */
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activityresult.ActivityResultData;

import adapters.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import gun0912.tedimagepicker.TedImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class ImagePickerResultHandler<T> implements Consumer<Object> {
	public ImagePickerResultHandler(ImagePickerBuilder builder) {
		this.builder = builder;
	}

	public final ImagePickerBuilder builder;

	@Override
	public void accept(Object obj) {
		ActivityResultData activityResult = (ActivityResultData) obj;
		Intrinsics.checkNotNullExpressionValue(activityResult, "activityResult");
		// Cancelled and other results are ignored.
		if (activityResult.resultCode == Activity.RESULT_OK) {
			// Null result data throws NullPointerException here from the Kotlin check, before any
			// extras are read.
			Intent data = activityResult.data;
			Intrinsics.checkNotNullExpressionValue(data, "activityResult.data");
			Objects.requireNonNull(builder);
			Objects.requireNonNull(TedImagePickerActivity.A);
			Intrinsics.checkNotNullParameter(data, "data");
			Uri uri = data.getParcelableExtra("EXTRA_SELECTED_URI");
			Intrinsics.checkNotNullParameter(data, "data");
			List<Uri> selectedUriList = data.getParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST");
			if (uri == null) {
				if (selectedUriList != null) {
					EditActivity.ImageSelectionCallback callback = (EditActivity.ImageSelectionCallback) builder.listener;

					if (callback != null) {
						ArrayList<File> imageFiles = new ArrayList<>();
						// Index i pairs each URI with imageNames.get(i), so imageNames must hold
						// an entry for every selected index; selecting three images reads names 0,
						// 1 and 2.
						for (int i = 0; i < selectedUriList.size(); i++) {
							imageFiles.add(new File(callback.activity.getRealPath(selectedUriList.get(i))));
							try {
								// An IOException from either bitmap load skips the rest of this
								// try block and prints the trace, and the loop moves to the next
								// image. That image's File is already in imageFiles, so it still
								// appears in the list.
								callback.activity.binding.animationView.j(
									"image_" + callback.activity.imageNames.get(i),
									callback.activity.loadScaledBitmap(selectedUriList.get(i), i)
								);
								callback.activity.previewAnimation.j(
									"image_" + callback.activity.imageNames.get(i),
									callback.activity.loadScaledBitmap(selectedUriList.get(i), i)
								);
							} catch (IOException e) {
								e.printStackTrace();
							}
							callback.activity.binding.animationView.h();
						}
						// Span count 1 with a horizontal orientation lays the images out as one row.
						callback.activity.binding.imageList.setLayoutManager(new GridLayoutManager(callback.activity.getApplicationContext(), 1, RecyclerView.HORIZONTAL, false));
						callback.activity.imageAdapter = new ImageAdapter(callback.activity, imageFiles, callback.activity, callback.activity);
						callback.activity.imageAdapter.a.b();
						callback.activity.binding.imageList.setAdapter(callback.activity.imageAdapter);
						// The adapter was built from imageFiles, a separate list of Files, so
						// clearing the URI list leaves the adapter's data intact.
						selectedUriList.clear();
					}

				} else {
					new IllegalStateException("selectedUri/selectedUriList can not null");
				}
			}
		}
	}
}
