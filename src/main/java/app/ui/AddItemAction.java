/*
 * A no-argument action bound to one CityGroup in a CityPickerDialog. Kind 0 goes one level deeper
 * into the group by adding it to the dialog's path, and any other kind ends the pick with that
 * group as the result.
 */
package app.ui;

import app.model.CityGroup;
import app.ui.binding.CityPickerDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class AddItemAction extends Lambda implements Function0 {
    public final int kind;
    public final CityPickerDialog group;
    public final CityGroup item;

    public AddItemAction(CityPickerDialog cityPickerDialog, CityGroup cityGroup, int kind) {
        super(0);
        this.kind = kind;
        this.group = cityPickerDialog;
        this.item = cityGroup;
    }

    @Override
    public final Object invoke() {
        Unit a = Unit.INSTANCE;
        CityGroup cityGroup = this.item;
        CityPickerDialog cityPickerDialog = this.group;
        switch (this.kind) {
            case 0:
                ((ArrayList) cityPickerDialog.path).add(new ProvinceItem(cityGroup));
                cityPickerDialog.clearSearch();
                cityPickerDialog.render();
                return a;
            default:
                int i = cityGroup.id;
                // Any other kind hands back the group's name and id as a PickedLocation through
                // deliverResult.
                cityPickerDialog.deliverResult(new PickedLocation(cityGroup.name, i));
                return a;
        }
    }
}
