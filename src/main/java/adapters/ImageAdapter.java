/*
 * RecyclerView adapter over a shared list of image files, one row per file. Each bind decodes a
 * downsampled thumbnail and wires two clicks that report the row's position and file to the
 * listeners given at construction: the image goes to the ImagePickListener, and the Crop label
 * goes to the ImageCropListener with the file's path.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import listeners.ImageCropListener;
import listeners.ImagePickListener;
import zenmetia.beatmusicvideomaker.R;

/**
 * The editor's image slots: each shows its image; tapping it picks new images, "Crop" crops it.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * The caller's own list is kept rather than a copy, so rows follow its current contents and
     * changes there need a notify call before they show.
     */
    public final ArrayList<File> files;
    public final ImagePickListener pickListener;
    public final ImageCropListener cropListener;

    public ImageAdapter(Context context, ArrayList<File> files, ImagePickListener pickListener, ImageCropListener cropListener) {
        this.files = files;
        this.pickListener = pickListener;
        this.cropListener = cropListener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        File file = files.get(position);
        // Thumbnails are decoded at 1/8 size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 8 shrinks each side by 8, so a 4000x3000 photo decodes as 500x375, one
        // sixty-fourth of the pixels. The decode runs on the binding thread for every bind.
        options.inSampleSize = 8;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
        // The lambdas capture position and file at bind time, so if the list changes without a
        // rebind a tap reports the old pair.
        holder.image.setOnClickListener(v -> pickListener.openImagePicker(position, file));
        holder.crop.setOnClickListener(v -> cropListener.startCrop(position, file.getPath()));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView crop;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            crop = itemView.findViewById(R.id.item_crop);
        }
    }
}
