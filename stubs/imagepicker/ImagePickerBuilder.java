// Stand-in for TedImagePicker's builder (TedImagePickerBaseBuilder, obfuscated kb.a): the picker's settings, handed to the picker screen as an intent extra.
package imagepicker;

import android.content.Context;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class ImagePickerBuilder implements Serializable {
    /** showCameraTile. */
    public boolean k;
    /** mediaType. */
    public mb.c_2 h;
    /** minCount and the message shown when fewer are there. */
    public int A;
    public String B;
    /** maxCount and its message. */
    public int x;
    public String y;
    /** selectType. */
    public mb.d_2 g;
    /** onMultiSelectedListener; the caller's own, not sent to the picker screen. */
    public transient lb.a_2 listener;
    /** The context the picker starts from. */
    public final transient WeakReference<Context> G;

    public ImagePickerBuilder(WeakReference<Context> context) {
        this.G = context;
    }
}
