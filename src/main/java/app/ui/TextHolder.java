/*
 * View holder that uses the root of a CircleRowBinding as its item view and keeps that binding for
 * the binding code.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CircleRowBinding;

public final class TextHolder extends RecyclerView.ViewHolder {

    public final CircleRowBinding binding;

    public TextHolder(CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.binding = circleRowBinding;
    }
}
