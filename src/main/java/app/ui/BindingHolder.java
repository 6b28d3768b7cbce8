package app.ui;

import app.recyclerview.scroll.BaseHolder;
import app.ui.binding.FeedItemBinding;

/**
 * The binding's root layout serves as the item view, and host is kept alongside it.
 */
public final class BindingHolder extends BaseHolder {
    public final PageAdapter host;
    public final FeedItemBinding binding;


    public BindingHolder(PageAdapter host, FeedItemBinding binding) {
        super(binding.rootLayout);
        this.host = host;
        this.binding = binding;
    }
}
