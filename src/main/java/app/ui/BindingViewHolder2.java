package app.ui;

import app.ui.binding.JobItemBinding;

import app.recyclerview.scroll.v1_2;

/**
 * View holder over a JobItemBinding. The binding's root is handed to the superclass.
 */
public final class BindingViewHolder2 extends v1_2 {
    public final JobItemBinding binding;

    public BindingViewHolder2(JobItemBinding jobItemBinding) {
        super(jobItemBinding.root);
        this.binding = jobItemBinding;
    }
}
