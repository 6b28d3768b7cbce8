/*
 * Holds a MergedRowBinding for a RecyclerView row, using its b member, cast to ImageView, as the
 * item view.
 */
package app.ui;

import android.widget.ImageView;

public final class EmojiImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final androidx.emoji2.text.MergedRowBinding request;

    public EmojiImageViewHolder(androidx.emoji2.text.MergedRowBinding request2) {
        super((ImageView) request2.b);
        this.request = request2;
    }
}
