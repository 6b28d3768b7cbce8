/*
 * No-argument callback that calls CityPickerDialog.loadCities with the captured node's id and name
 * and then returns Unit. Mode 0 and every other mode pass identical arguments.
 */
package app.ui;

import app.model.CatNode;
import app.ui.binding.CityPickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardLambda extends Lambda implements Function0 {
    public final int mode;
    public final CityPickerDialog dialog;
    public final CatNode node;

    public ForwardLambda(CityPickerDialog cityPickerDialog, CatNode catNode, int mode) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.dialog = cityPickerDialog;
        this.node = catNode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CatNode catNode = this.node;
                CityPickerDialog.loadCities(this.dialog, catNode.id, catNode.name);
                return Unit.INSTANCE;
            default:
                CatNode catNode2 = this.node;
                CityPickerDialog.loadCities(this.dialog, catNode2.id, catNode2.name);
                return Unit.INSTANCE;
        }
    }
}
