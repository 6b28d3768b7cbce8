/*
 * Serves as a one-argument callback for the DJ form, and each instance does one job picked by id.
 * Each job takes a string, changes state on the activity, redraws chips where needed and returns
 * Unit. Id 0 and any id outside 0 to 7 set the VIP id, then redraw the package chips and the tip.
 * Ids 1, 3, 4 and 5 toggle a value in catIds, ids 2 and 7 pass the value to updateGenderChips, and
 * id 6 removes a region.
 */
package app.ui;

import app.model.DjMeta;
import cn.velbedex.ui.DjFormActivity;

import java.util.AbstractCollection;

public final class DjFormCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final DjFormActivity activity;
    public final DjMeta form;

    public DjFormCallback(DjFormActivity activity, DjMeta form, int id) {
        super(1);
        this.id = id;
        this.activity = activity;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DjMeta djMeta = this.form;
        DjFormActivity djFormActivity = this.activity;
        switch (this.id) {
            case 0: {
                String str = (String) obj;
                Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(str);
                // A non-numeric value resets the VIP id to 0 instead of failing.
                djFormActivity.vipId = intOrNull != null ? intOrNull.intValue() : 0;
                DjFormActivity.updatePackageChips(djFormActivity, djMeta);
                djFormActivity.refreshTip();
                return unit;
            }
            case 1: {
                String str = (String) obj;
                // toggle the value in the selection
                AbstractCollection catIds = djFormActivity.catIds;
                // remove returns whether the value was present, so one call both drops a selected
                // value and shows when it must be added instead; passing "5" twice leaves catIds
                // as it began.
                if (!catIds.remove(str)) {
                    catIds.add(str);
                }
                djFormActivity.refreshChips(djMeta);
                return unit;
            }
            case 2: {
                String str = (String) obj;
                DjFormActivity.updateGenderChips(djFormActivity, str, djMeta);
                return unit;
            }
            case 3: {
                String str = (String) obj;
                AbstractCollection catIds = djFormActivity.catIds;
                if (!catIds.remove(str)) {
                    catIds.add(str);
                }
                djFormActivity.refreshChips(djMeta);
                return unit;
            }
            case 4: {
                String str = (String) obj;
                AbstractCollection catIds = djFormActivity.catIds;
                if (!catIds.remove(str)) {
                    catIds.add(str);
                }
                djFormActivity.refreshChips(djMeta);
                return unit;
            }
            case 5: {
                String str = (String) obj;
                AbstractCollection catIds = djFormActivity.catIds;
                if (!catIds.remove(str)) {
                    catIds.add(str);
                }
                djFormActivity.refreshChips(djMeta);
                return unit;
            }
            case 6: {
                String str = (String) obj;
                Integer key = kotlin.text.StringsKt.toIntOrNull(str);
                if (key != null) {
                    // Integer.valueOf makes this a remove(Object) call, so the region number is
                    // removed as a value and is never taken as a position.
                    djFormActivity.selectedRegions.remove(Integer.valueOf(key.intValue()));
                }
                // A non-numeric value removes nothing, but the chips are still redrawn.
                djFormActivity.refreshChips(djMeta);
                return unit;
            }
            case 7: {
                String str = (String) obj;
                DjFormActivity.updateGenderChips(djFormActivity, str, djMeta);
                return unit;
            }
            default: {
                String str = (String) obj;
                Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(str);
                djFormActivity.vipId = intOrNull != null ? intOrNull.intValue() : 0;
                DjFormActivity.updatePackageChips(djFormActivity, djMeta);
                djFormActivity.refreshTip();
                return unit;
            }
        }
    }
}
