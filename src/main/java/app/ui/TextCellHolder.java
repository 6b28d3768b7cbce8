/*
 * RecyclerView holder whose whole item view is a single TextView, kept in label for binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

public final class TextCellHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextCellHolder(TextView textView) {
        super(textView);
        this.label = textView;
    }
}
