// Stand-in for TedImagePicker's picker screen: returns the images in the device's Pictures folder, oldest first, up to the maximum asked; with fewer than the minimum it says so and returns none.
package gun0912.tedimagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import imagepicker.ImagePickerBuilder;
import resultrequest.ResultRequester;

public class TedImagePickerActivity extends Activity {
    /** The screen's companion object. */
    public static final Object A = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePickerBuilder builder = (ImagePickerBuilder) getIntent().getSerializableExtra("EXTRA_BUILDER");
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png|webp)"));
        files = files == null ? new File[0] : files;
        // No picker is shown: files are chosen by age and name, where TedImagePicker lets the user
        // pick.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        if (files.length < builder.A) {
            Toast.makeText(this, builder.B, Toast.LENGTH_SHORT).show();
            ResultRequester.deliver(RESULT_CANCELED, null);
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int k = 0; k < Math.min(files.length, builder.x); k++) {
                uris.add(Uri.fromFile(files[k]));
            }
            ResultRequester.deliver(RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", uris));
        }
        finish();
    }
}
