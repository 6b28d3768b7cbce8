/*
 * BaseAction value pairing a text with a second string named more.
 */
package app.ui;

public final class ExpandableText extends BaseAction {
    public final String more;
    public final String text;

    public ExpandableText(String text, String more) {
        this.text = text;
        this.more = more;
    }
}
