/*
 * Holds a JobItemBinding for one RecyclerView row, passing the binding's root view to the
 * ViewHolder as the row's item view.
 */
package app.ui;

import app.ui.binding.JobItemBinding;

public final class AvatarViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final JobItemBinding binding;

    public AvatarViewHolder(JobItemBinding jobItemBinding) {
        super(jobItemBinding.root);
        this.binding = jobItemBinding;
    }
}
