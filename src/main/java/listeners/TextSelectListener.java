/*
 * A single-method callback that receives the tapped text's position in the list.
 */
package listeners;

/**
 * Tapping a text selects it for editing.
 */
public interface TextSelectListener {
    void onTextSelected(int position);
}
