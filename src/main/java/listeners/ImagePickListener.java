/*
 * A single-method callback that receives the tapped slot's index and its image File.
 */
package listeners;

import java.io.File;

/**
 * Tapping an image slot asks for new images for every slot.
 */
public interface ImagePickListener {
    void openImagePicker(int index, File file);
}
