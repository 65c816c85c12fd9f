/*
 * Opens a share chooser for a video once the media scanner has finished with it. The scanner's Uri
 * is sent as the shared stream, along with fixed title, subject and text extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenmetia.beatmusicvideomaker.activities.FinalActivity;

public class ShareIntentScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;

    public ShareIntentScanListener(FinalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TITLE, "My ZenmeTia App Video with \n https://store.example/app");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Create Story Video, Reels, Shorts with 5000+ Trendy templates.\n Download Free App Now!! https://store.example/app");
        intent.putExtra(Intent.EXTRA_TEXT, "#Created by ZenmeTia App. \n https://store.example/app");

        // The Uri comes from the scan callback; when the scan did not add the file it is null, and
        // the stream extra carries null.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // createChooser shows the picker every time instead of going to a remembered default app.
        activity.startActivity(Intent.createChooser(intent, "Share via.."));
    }
}
