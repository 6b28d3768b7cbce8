/*
 * ViewHolder that keeps a job row's JobItemBinding, using the binding's root as the item view.
 */
package app.ui;

import app.ui.binding.JobItemBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BindingViewHolder2 extends ViewHolder {
    public final JobItemBinding binding;

    public BindingViewHolder2(JobItemBinding jobItemBinding) {
        super(jobItemBinding.root);
        this.binding = jobItemBinding;
    }
}
