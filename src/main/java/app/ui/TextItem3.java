/*
 * Item carrying one text value; extra is always the empty string for instances built here.
 */
package app.ui;

public final class TextItem3 extends ItemBase2 {
    public final String text;
    public final String extra;

    public TextItem3(String text) {
        this.text = text;
        this.extra = "";
    }
}
