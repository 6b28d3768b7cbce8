/*
 * View holder whose item view is field b of a MergedRowBinding, cast to LinearLayout; it also
 * keeps the binding and a MultiTypeAdapter reference.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.emoji2.text.MergedRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final MergedRowBinding binding;

    public PostViewHolder(MultiTypeAdapter multiTypeAdapter, MergedRowBinding binding) {
        super((LinearLayout) binding.b);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
