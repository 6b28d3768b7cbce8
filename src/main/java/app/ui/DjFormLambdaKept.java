package app.ui;

import cn.velbedex.ui.DjFormActivity;

/**
 * Kept out of the build (listed in build-excludes/wip.txt): DjFormLambda's kinds 0 and 4 as first
 * written. They show pickers through FormPickers over DjFormActivity.pickerOptions and
 * extraPickerOptions, none of which stand anywhere, and pass DjFormCallback a kind (10) it has no
 * case for. Nothing constructs DjFormLambda with kind 0 or 4, so DjFormLambda now returns for both.
 */
final class DjFormLambdaKept {
    static void kept(DjFormActivity activity) {
                FormPickers.showPicker(activity, activity.pickerOptions, new DjFormCallback(activity, 10));
                FormPickers.showPicker(activity, activity.extraPickerOptions, new DjFormCallback(activity, 4));
    }
}
