/*
 * Stores both dimensions as unparsed strings; callers must convert them before doing arithmetic.
 */
package model;

/**
 * The size of one image slot, as written in img.txt ("width_height").
 */
public class ImageSize {
    public String width;
    public String height;

    public ImageSize(String width, String height) {
        this.width = width;
        this.height = height;
    }
}
