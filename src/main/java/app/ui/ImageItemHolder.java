package app.ui;

import app.ui.binding.SqPageBinding;
import app.recyclerview.scroll.v1_2;

/**
 * Row holder rooted at item.rootLayout. It keeps the SqPageBinding.
 */
public final class ImageItemHolder extends v1_2 {
    public final SqPageBinding item;

    public ImageItemHolder(SqPageBinding item) {
        super(item.rootLayout);
        this.item = item;
    }
}
