/*
 * A single-method callback that receives the slot's index and its current image path.
 */
package listeners;

/**
 * The crop button of an image slot crops that slot's image.
 */
public interface ImageCropListener {
    void startCrop(int index, String path);
}
