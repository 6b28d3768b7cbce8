/*
 * ListItemBase subtype whose text is always the empty string.
 */
package app.ui;

public final class TextState extends ListItemBase {
    public final String text;

    public TextState() {
        this.text = "";
    }
}
