package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import activityresult.ActivityResultData;

import adapters.ImageAdapter;

import checks.NullChecks;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import gun0912.tedimagepicker.TedImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import reactive.ValueHandler;

public final class ImagePickerResultHandler<T> implements ValueHandler {
	public ImagePickerResultHandler(ImagePickerBuilder builder) {
		this.builder = builder;
	}

	public final ImagePickerBuilder builder;

	@Override
	public void handle(Object obj) {
		ActivityResultData activityResult = (ActivityResultData) obj;
		NullChecks.checkExpressionNotNull(activityResult, "activityResult");
		// -1 is Activity.RESULT_OK. Cancelled and other results are ignored.
		if (activityResult.resultCode == Activity.RESULT_OK) {
			ImagePickerBuilder builder = this.builder;
			Intent data = activityResult.data;
			NullChecks.checkExpressionNotNull(data, "activityResult.data");
			Objects.requireNonNull(builder);
			Objects.requireNonNull(TedImagePickerActivity.A);
			NullChecks.checkParameterNotNull(data, "data");
			Uri uri = (Uri) data.getParcelableExtra("EXTRA_SELECTED_URI");
			NullChecks.checkParameterNotNull(data, "data");
			List selectedUriList = data.getParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST");
			// A non-null single URI leads to no action. Only the multi-selection list is
			// processed.
			if (uri == null) {
				if (selectedUriList != null) {
					// The listener must be an ImageSelectionCallback, or the cast throws. A null
					// listener skips all processing.
					EditActivity.ImageSelectionCallback callback = (EditActivity.ImageSelectionCallback) builder.listener;

					if (callback != null) {
						ArrayList<File> arrayList = new ArrayList<>();
						// The index i picks both the URI and the imageNames entry, so imageNames
						// needs at least as many entries as selected URIs, or get throws.
						for (int i = 0; i < selectedUriList.size(); i++) {
							EditActivity editActivity = callback.activity;
							Uri uri2 = (Uri) selectedUriList.get(i);
							String str = EditActivity.sourceVideoPath;
							String realPath = editActivity.getRealPath(uri2);
							arrayList.add(new File(realPath));
							// A failed bitmap load is only logged. The file is still added and the
							// loop continues with the next image.
							try {
								LottieAnimationView animationView = callback.activity.binding.animationView;
								String animationKey = "image_" + callback.activity.imageNames.get(i);
								EditActivity animationSource = callback.activity;
								animationSource.getContentResolver();
								animationView.j(
									animationKey,
									animationSource.loadScaledBitmap((Uri) selectedUriList.get(i), i)
								);
								LottieAnimationView previewView = callback.activity.previewAnimation;
								String previewKey = "image_" + callback.activity.imageNames.get(i);
								EditActivity previewSource = callback.activity;
								previewSource.getContentResolver();
								previewView.j(
									previewKey,
									previewSource.loadScaledBitmap((Uri) selectedUriList.get(i), i)
								);
							} catch (IOException e) {
								e.printStackTrace();
							}
							callback.activity.binding.animationView.h();
						}
						// Span count 1 with orientation 0 (horizontal) lays the images out as one
						// horizontal row.
						GridLayoutManager gridLayoutManager = new GridLayoutManager(callback.activity.getApplicationContext(), 1, 0, false);
						callback.activity.binding.imageList.setLayoutManager(gridLayoutManager);
						EditActivity editActivity2 = callback.activity;
						editActivity2.imageAdapter = new ImageAdapter(editActivity2, arrayList, editActivity2, editActivity2);
						callback.activity.imageAdapter.a.b();
						EditActivity editActivity3 = callback.activity;
						editActivity3.binding.imageList.setAdapter(editActivity3.imageAdapter);
						// The adapter was built from arrayList, a separate list of Files, so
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
