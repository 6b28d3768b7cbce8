package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.filter.PhotoPickerHolder;

/** Row holder of MultiTypeAdapter's publish-type rows (item_publish): the adapter and the row views. */
public final class AddressComponent extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final PhotoPickerHolder binding;

    public AddressComponent(MultiTypeAdapter adapter, PhotoPickerHolder binding) {
        super((android.view.View) binding.activity);
        this.adapter = adapter;
        this.binding = binding;
    }
}
