package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of MultiTypeAdapter's topic rows (item_topic): the adapter and the row views. */
public final class PostMenuAdapter extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final androidx.emoji2.text.MergedRowBinding binding;

    public PostMenuAdapter(MultiTypeAdapter adapter, androidx.emoji2.text.MergedRowBinding binding) {
        super((android.view.View) binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
