package app.ui;

import app.ui.binding.CircleRowBinding;
import app.recyclerview.scroll.BaseHolder;

public final class CircleRowHolder extends BaseHolder {
    public final CircleRowBinding holderSource;

    /**
     * Keeps the binding, and its root view becomes this holder's item view.
     */
    public CircleRowHolder(CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.holderSource = circleRowBinding;
    }
}
