package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.HorizontalScrollView;

public final class HorizontalTabHolder extends RecyclerView.ViewHolder {
    public final PostAdapter owner;
    public final androidx.emoji2.text.r_2 binding;

    public HorizontalTabHolder(PostAdapter postAdapter, androidx.emoji2.text.r_2 r_22) {
        // The binding's b view must be a HorizontalScrollView, or this cast throws.
        super((HorizontalScrollView) r_22.b);
        this.owner = postAdapter;
        this.binding = r_22;
    }
}
