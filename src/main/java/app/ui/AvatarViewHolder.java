package app.ui;

import app.ui.binding.JobItemBinding;

/**
 * Keeps the binding for later binds; binding.root is the item view.
 */
public final class AvatarViewHolder extends h1.v1_2 {

    public final JobItemBinding binding;

    public AvatarViewHolder(JobItemBinding jobItemBinding) {
        super(jobItemBinding.root);
        this.binding = jobItemBinding;
    }
}
