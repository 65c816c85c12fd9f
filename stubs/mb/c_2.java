// Stand-in for TedImagePicker's MediaType (obfuscated mb.c): the picker lists images.
package mb;

public enum c_2 {
    IMAGE
}
