package app.ui;

import app.ui.binding.SmallRowBinding;
import app.recyclerview.scroll.BaseHolder;

public final class SmallRowHolder extends BaseHolder {
    public final SmallRowBinding holderSource;

    /**
     * Keeps the binding, and its root view becomes this holder's item view.
     */
    public SmallRowHolder(SmallRowBinding smallRowBinding) {
        super(smallRowBinding.root);
        this.holderSource = smallRowBinding;
    }
}
