// Stand-in for TedImagePicker's SelectType (obfuscated mb.d): several images at once.
package mb;

public enum d_2 {
    MULTI
}
