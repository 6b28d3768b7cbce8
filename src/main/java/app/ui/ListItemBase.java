/*
 * Abstract base type that holds no state and defines no behaviour of its own.
 */
package app.ui;

public abstract class ListItemBase {
    public ListItemBase() {
    }
}
