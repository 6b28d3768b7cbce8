/*
 * Carries one text string as an EmptyBase2 subtype.
 */
package app.ui;

public final class TextItem4 extends EmptyBase2 {

    public final String text;

    public TextItem4(String str) {
        this.text = str;
    }
}
