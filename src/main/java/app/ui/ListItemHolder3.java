package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CityPickerDialog;

public final class ListItemHolder3 extends RecyclerView.ViewHolder {
    public final CityPickerDialog binding;

    public ListItemHolder3(CityPickerDialog cityPickerDialog) {
        // the holder's root view is the binding's crumbBar, not a separate root
        super(cityPickerDialog.crumbBar);
        this.binding = cityPickerDialog;
    }
}
