/*
 * Mutable list entry with a fixed kind and changeable title, tip, marked and urgent fields. Title
 * and tip are checked non-null only in the constructor; later assignments are not checked.
 */
package app.ui;

public final class ListEntry {
    public final int kind;
    public boolean marked;
    public String tip;
    public String title;
    public boolean urgent;

    public ListEntry(int kind, String title, String tip, boolean marked, boolean urgent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "tip");
        this.kind = kind;
        this.title = title;
        this.tip = tip;
        this.marked = marked;
        this.urgent = urgent;
    }
}
