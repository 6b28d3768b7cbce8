package b5;

import app.ui.binding.CityPickerDialog;

/**
 * Row action of the city picker: kind 1 opens the level under the tapped city (id, name) through
 * CityPickerDialog.loadCities.
 */
public final class CityRowAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final int id;
    public final String name;

    public CityRowAction(CityPickerDialog dialog, int id, String name, int kind) {
        super(0);
        this.kind = kind;
        this.target = dialog;
        this.id = id;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        CityPickerDialog.loadCities((CityPickerDialog) this.target, this.id, this.name);
        return kotlin.Unit.INSTANCE;
    }
}
