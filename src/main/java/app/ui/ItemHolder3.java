package app.ui;

import app.recyclerview.scroll.BaseHolder;

import app.ui.binding.ShangquanBinding;

/**
 * List holder that keeps the binding so views are reached without lookups. The root view goes to
 * BaseHolder.
 */
public final class ItemHolder3 extends BaseHolder {
    public final ShangquanBinding binding;

    public ItemHolder3(ShangquanBinding shangquanBinding) {
        super(shangquanBinding.root);
        this.binding = shangquanBinding;
    }
}
