package app.ui;

import app.ui.binding.CircleRowBinding;

public final class ViewHolderItem extends h1.v1_2 {
    public final CircleRowBinding source;

    /**
     * Hands the binding's root view to the superclass and keeps the binding for later binds.
     */
    public ViewHolderItem(CircleRowBinding source) {
        super(source.root);
        this.source = source;
    }
}
