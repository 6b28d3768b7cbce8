/*
 * Wraps a single raw ArrayList, fixed at construction and exposed as a public final field for
 * callers to fill and read.
 */
package app.ui;

import java.util.ArrayList;

public final class ArrayListHolder {
    public final ArrayList list;

    // Every variant starts with an empty list.
    public ArrayListHolder(int variant) {
        switch (variant) {
            case 1:
                this.list = new ArrayList();
                break;
            default:
                this.list = new ArrayList();
                break;
        }
    }
}
