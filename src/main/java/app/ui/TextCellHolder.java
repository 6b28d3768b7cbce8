package app.ui;

import android.widget.TextView;

/**
 * Holder for a single-TextView row; the same view is kept as label.
 */
public final class TextCellHolder extends h1.v1_2 {
    public final TextView label;

    public TextCellHolder(TextView textView) {
        super(textView);
        this.label = textView;
    }
}
