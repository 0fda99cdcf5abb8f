/*
 * Wraps one list position in an object.
 */
package app.model;

public class SelectedPosition {
    public int position = -1;

    public SelectedPosition(int position) {
        this.position = position;
    }
}
