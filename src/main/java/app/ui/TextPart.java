/*
 * A BaseAction that holds one piece of text, set once at construction.
 */
package app.ui;

public final class TextPart extends BaseAction {
    public final String text;

    public TextPart(String string) {
        super();
        this.text = string;
    }
}
