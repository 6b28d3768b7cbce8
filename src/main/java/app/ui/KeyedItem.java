/*
 * Holds one string value, fixed at construction, on top of EmptyBase2.
 */
package app.ui;

public final class KeyedItem extends EmptyBase2 {
    public final String value;

    public KeyedItem(String str) {
        this.value = str;
    }
}
