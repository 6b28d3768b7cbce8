/*
 * Callback run with a result kind and a list once a location at some depth is picked in
 * CityPickerDialog. A non-empty "district" list pushes a new City level onto the dialog's path,
 * clears the search and redraws. Any other result ends picking by delivering the name and depth.
 */
package app.ui;

import app.ui.binding.CityPickerDialog;

import java.util.ArrayList;
import java.util.List;

public final class DistrictSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final CityPickerDialog state;
    public final int depth;
    public final String name;

    @Override
    public final Object invoke(Object kindObj, Object listObj) {
        String kind = (String) kindObj;
        List list = (List) listObj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        // An empty district list is treated as a leaf, so the name is delivered instead of opening
        // an empty level.
        if (kind.equals("district") && !list.isEmpty()) {
            final CityPickerDialog stateDialog = state;
            City nextLevel = new City(depth, name, list);
            ((ArrayList) stateDialog.path).add(nextLevel);
            // Search is cleared before render, so the redraw uses the reset search state.
            stateDialog.clearSearch();
            stateDialog.render();
        } else {
            state.deliverResult(new PickedLocation(name, depth));
        }
        return kotlin.Unit.INSTANCE;
    }

    public DistrictSelectAction(CityPickerDialog cityPickerDialog, int i, String str) {
        super(2);
        this.state = cityPickerDialog;
        this.depth = i;
        this.name = str;
    }
}
