/*
 * Callbacks for the selection fields of an EsPublishActivity, with mode picking the behaviour. Odd
 * modes up to 11 and even modes from 12 to 22 are match tests, which return whether an option
 * string equals one of the activity's int levels. The remaining numbered modes are setters that
 * parse the chosen string into a level. Picking a different levelOne sets levelTwo to 0 and
 * reloads sub-regions, and setting levelTwo sets levelThree to 0; the other setters call
 * refreshView. The default mode takes a RegionInfo instead of a string.
 */
package app.ui;

import android.widget.TextView;

import app.filter.PhotoPickerHolder;
import app.model.UiHelper;

import cn.velbedex.R;
import cn.velbedex.ui.EsPublishActivity;

public final class PublishFieldHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final EsPublishActivity activity;

    public PublishFieldHandler2(EsPublishActivity esPublishActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = esPublishActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            // Setter for levelFour: the option is parsed and stored before refreshView redraws the
            // form.
            case 0:
                String v = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                // Integer.parseInt throws NumberFormatException on a non-numeric option, so option
                // values must be decimal ints; for example, "12" becomes 12.
                int parsed = Integer.parseInt(v);
                EsPublishActivity esPublishActivity = this.activity;
                esPublishActivity.levelFour = parsed;
                EsPublishActivity.refreshView(esPublishActivity);
                return unit;
            case 1:
                String it = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Match test. levelFive is read at call time, so a later setter changes the
                // answer. The result is boxed as a Boolean because invoke returns Object.
                return Boolean.valueOf(UiHelper.equalsIntString(it, this.activity.levelFive));
            case 2:
                String v2 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v2, "v");
                int parsed2 = Integer.parseInt(v2);
                EsPublishActivity esPublishActivity2 = this.activity;
                esPublishActivity2.levelFive = parsed2;
                EsPublishActivity.refreshView(esPublishActivity2);
                return unit;
            case 3:
                String it2 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(UiHelper.equalsIntString(it2, this.activity.levelSix));
            case 4:
                String v3 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v3, "v");
                int parsed3 = Integer.parseInt(v3);
                EsPublishActivity esPublishActivity3 = this.activity;
                esPublishActivity3.levelSix = parsed3;
                EsPublishActivity.refreshView(esPublishActivity3);
                return unit;
            case 5:
                String it3 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                return Boolean.valueOf(UiHelper.equalsIntString(it3, this.activity.levelOne));
            case 6:
                String v4 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v4, "v");
                Integer numOrNull = kotlin.text.StringsKt.toIntOrNull(v4);
                EsPublishActivity esPublishActivity4 = this.activity;
                int i = esPublishActivity4.levelOne;
                // Re-picking the current levelOne does nothing, so an unchanged choice keeps
                // levelTwo and skips the reload. For example, with levelOne at 11, "11" returns at
                // once, while "12" sets levelOne to 12 and levelTwo to 0, then reloads.
                if (numOrNull == null || numOrNull.intValue() != i) {
                    esPublishActivity4.levelOne = Integer.parseInt(v4);
                    esPublishActivity4.levelTwo = 0;
                    // This path ends with loadSubRegions and does not call refreshView, unlike the
                    // plain setters.
                    esPublishActivity4.loadSubRegions();
                }
                return unit;
            case 7:
                String it4 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                return Boolean.valueOf(UiHelper.equalsIntString(it4, this.activity.levelTwo));
            case 8:
                String v5 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v5, "v");
                int parsed4 = Integer.parseInt(v5);
                EsPublishActivity esPublishActivity5 = this.activity;
                esPublishActivity5.levelTwo = parsed4;
                // levelThree is cleared every time levelTwo is set, even to its current value,
                // because no equality check is made here.
                esPublishActivity5.levelThree = 0;
                EsPublishActivity.refreshView(esPublishActivity5);
                return unit;
            case 9:
                String it5 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                return Boolean.valueOf(UiHelper.equalsIntString(it5, this.activity.levelThree));
            case 10:
                String v6 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v6, "v");
                int parsed5 = Integer.parseInt(v6);
                EsPublishActivity esPublishActivity6 = this.activity;
                esPublishActivity6.levelThree = parsed5;
                EsPublishActivity.refreshView(esPublishActivity6);
                return unit;
            case 11:
                String it6 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                return Boolean.valueOf(UiHelper.equalsIntString(it6, this.activity.levelFour));
            // Modes 12 to 23 cover the same levels as 0 to 11 in a different order, and both sets
            // write the same fields of the activity.
            case 12:
                String v7 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v7, "v");
                return Boolean.valueOf(UiHelper.equalsIntString(v7, this.activity.levelOne));
            case 13:
                String v8 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v8, "v");
                Integer numOrNull2 = kotlin.text.StringsKt.toIntOrNull(v8);
                EsPublishActivity esPublishActivity7 = this.activity;
                int i2 = esPublishActivity7.levelOne;
                // Same check as mode 6: an unchanged levelOne leaves levelTwo and the sub-regions
                // as they are.
                if (numOrNull2 == null || numOrNull2.intValue() != i2) {
                    esPublishActivity7.levelOne = Integer.parseInt(v8);
                    esPublishActivity7.levelTwo = 0;
                    esPublishActivity7.loadSubRegions();
                }
                return unit;
            case 14:
                String v9 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9, "v");
                return Boolean.valueOf(UiHelper.equalsIntString(v9, this.activity.levelTwo));
            case 15:
                String v10 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v10, "v");
                int parsed6 = Integer.parseInt(v10);
                EsPublishActivity esPublishActivity8 = this.activity;
                esPublishActivity8.levelTwo = parsed6;
                // Same reset as mode 8: setting levelTwo always clears levelThree.
                esPublishActivity8.levelThree = 0;
                EsPublishActivity.refreshView(esPublishActivity8);
                return unit;
            case 16:
                String v11 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v11, "v");
                return Boolean.valueOf(UiHelper.equalsIntString(v11, this.activity.levelThree));
            case 17:
                String v12 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v12, "v");
                int parsed7 = Integer.parseInt(v12);
                EsPublishActivity esPublishActivity9 = this.activity;
                esPublishActivity9.levelThree = parsed7;
                EsPublishActivity.refreshView(esPublishActivity9);
                return unit;
            case 18:
                String v13 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v13, "v");
                return Boolean.valueOf(UiHelper.equalsIntString(v13, this.activity.levelFour));
            case 19:
                String v14 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v14, "v");
                int parsed8 = Integer.parseInt(v14);
                EsPublishActivity esPublishActivity10 = this.activity;
                esPublishActivity10.levelFour = parsed8;
                EsPublishActivity.refreshView(esPublishActivity10);
                return unit;
            case 20:
                String v15 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v15, "v");
                return Boolean.valueOf(UiHelper.equalsIntString(v15, this.activity.levelFive));
            case 21:
                String v16 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v16, "v");
                int parsed9 = Integer.parseInt(v16);
                EsPublishActivity esPublishActivity11 = this.activity;
                esPublishActivity11.levelFive = parsed9;
                EsPublishActivity.refreshView(esPublishActivity11);
                return unit;
            case 22:
                String v17 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v17, "v");
                return Boolean.valueOf(UiHelper.equalsIntString(v17, this.activity.levelSix));
            case 23:
                String v18 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v18, "v");
                int parsed10 = Integer.parseInt(v18);
                EsPublishActivity esPublishActivity12 = this.activity;
                esPublishActivity12.levelSix = parsed10;
                // Only the levelSix setter also updates the photo picker's count text. The label
                // is built after levelSix is stored, so it comes from the new value.
                PhotoPickerHolder b = esPublishActivity12.photoPicker;
                // photoPicker must be set before this mode runs; if it is null,
                // UninitializedPropertyAccessException is thrown, naming "b".
                if (b == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String text = esPublishActivity12.buildRegionLabel();
                b.countText.setText(text);
                EsPublishActivity.refreshView(esPublishActivity12);
                return unit;
            default:
                // The default mode takes a RegionInfo, not a String, so any other argument type
                // fails the cast.
                RegionInfo r = (RegionInfo) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(r, "r");
                EsPublishActivity esPublishActivity13 = this.activity;
                esPublishActivity13.selectedArea = r;
                TextView textView = esPublishActivity13.regionView;
                // A null regionView skips the display update, but selectedArea has already been
                // stored.
                if (textView != null) {
                    String text2 = r.joinNames();
                    // A blank joined name falls back to a prompt to choose province, city and
                    // district, drawn in ink_faint; otherwise the names are drawn in ink.
                    if (kotlin.text.StringsKt.isBlank(text2)) {
                        text2 = "请选择省 / 市 / 区县";
                    }
                    textView.setText(text2);
                    // joinNames is called again for the colour test, so the colour follows the
                    // same blank check as the text.
                    textView.setTextColor(esPublishActivity13.getColor(kotlin.text.StringsKt.isBlank(r.joinNames()) ? R.color.ink_faint : R.color.ink));
                }
                return unit;
        }
    }
}
