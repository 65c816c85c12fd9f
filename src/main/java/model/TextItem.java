/*
 * A mutable holder whose public text field is edited in place.
 */
package model;

/**
 * An editable copy of one line of text.txt.
 */
public class TextItem {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }
}
