package app.ui;

import android.widget.HorizontalScrollView;

public final class HorizontalTabHolder extends h1.v1_2 {
    public final PostAdapter owner;
    public final androidx.emoji2.text.r_2 binding;

    public HorizontalTabHolder(PostAdapter postAdapter, androidx.emoji2.text.r_2 r_22) {
        // The binding's b view must be a HorizontalScrollView, or this cast throws.
        super((HorizontalScrollView) r_22.b);
        this.owner = postAdapter;
        this.binding = r_22;
    }
}
