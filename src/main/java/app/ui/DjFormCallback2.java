/*
 * Serves as the one-argument callback for DjFormActivity. kind chooses the behavior and activity
 * holds all shared state. Some kinds write a picked value into the activity (the editing flag,
 * merchant type, a region or the category positions) and refresh the matching text or category
 * rows. The other kinds are predicates that return a Boolean for whether an option string matches
 * the activity's current selection. Several kinds behave the same in pairs: 1 and 9, 2 and 14, 3
 * and 8, 5 and 11, 6 and 12, 7 and 13.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.UiHelper;

import cn.velbedex.R;
import cn.velbedex.ui.DjFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DjFormCallback2 extends Lambda implements Function1 {
    public final int kind;
    public final DjFormActivity activity;

    public DjFormCallback2(DjFormActivity activity, int kind) {
        // super(1) declares the arity of this Function1.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws if obj is null, so callers must pass a Boolean.
                boolean booleanValue = (Boolean) obj;
                this.activity.isEditing = booleanValue;
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Predicate kinds return a boxed Boolean rather than Unit, so callers use the
                // result.
                return UiHelper.equalsIntString(it, this.activity.wanted);
            }
            case 2: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return UiHelper.equalsIntString(it, this.activity.vipId);
            }
            case 3: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // catIds.contains makes this a multi-select test: any id in the set counts as a
                // match.
                return this.activity.catIds.contains(it);
            }
            case 4: {
                Area area = (Area) obj;
                Intrinsics.checkNotNullParameter(area, "r");
                DjFormActivity djFormActivity = this.activity;
                djFormActivity.addressRegion = area;
                // regionText takes the joined name even when it is blank, so picking an empty area
                // clears the earlier text.
                String joined = area.joinNonEmpty();
                djFormActivity.regionText = joined;
                TextView textView = djFormActivity.citySelectText;
                if (textView != null) {
                    Context context = textView.getContext();
                    // A blank result shows the placeholder in the faint ink color; a real value
                    // uses the normal ink color.
                    textView.setText(StringsKt.isBlank(joined)
                            ? "\u8bf7\u9009\u62e9\u7701 / \u5e02 / \u533a\u53bf\uff08\u9009\u586b\uff09" : joined);
                    textView.setTextColor(ContextCompat.getColor(context,
                            StringsKt.isBlank(joined) ? R.color.ink_faint : R.color.ink));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.equals(this.activity.merchantType);
            }
            case 6: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return UiHelper.equalsIntString(it, this.activity.srvWanted);
            }
            case 7: {
                String v = (String) obj;
                Intrinsics.checkNotNullParameter(v, "v");
                DjFormActivity.setMerchantType(this.activity, v);
                return Unit.INSTANCE;
            }
            case 8: {
                String id = (String) obj;
                Intrinsics.checkNotNullParameter(id, "it");
                return this.activity.catIds.contains(id);
            }
            case 9: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return UiHelper.equalsIntString(it, this.activity.wanted);
            }
            case 10: {
                Area area = (Area) obj;
                Intrinsics.checkNotNullParameter(area, "r");
                DjFormActivity djFormActivity2 = this.activity;
                djFormActivity2.region = area;
                // Unlike kind 4, this replaces regionName only when the area has values. An empty
                // pick keeps the old name, while region itself still changes.
                if (area.hasValues()) {
                    djFormActivity2.regionName = area.joinNonEmpty();
                }
                // The label follows regionName: a blank name shows the placeholder in faint ink.
                TextView textView2 = djFormActivity2.areaText;
                if (textView2 != null) {
                    String regionName = djFormActivity2.regionName;
                    Intrinsics.checkNotNullParameter(regionName, "text");
                    Context context2 = textView2.getContext();
                    textView2.setText(StringsKt.isBlank(regionName) ? "\u8bf7\u9009\u62e9\u533a\u57df" : regionName);
                    textView2.setTextColor(ContextCompat.getColor(context2,
                            StringsKt.isBlank(regionName) ? R.color.ink_faint : R.color.ink));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String x = (String) obj;
                Intrinsics.checkNotNullParameter(x, "x");
                return x.equals(this.activity.merchantType);
            }
            case 12: {
                String x = (String) obj;
                Intrinsics.checkNotNullParameter(x, "x");
                return UiHelper.equalsIntString(x, this.activity.srvWanted);
            }
            case 13: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "s");
                DjFormActivity.setMerchantType(this.activity, s);
                return Unit.INSTANCE;
            }
            case 14: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return UiHelper.equalsIntString(it, this.activity.vipId);
            }
            case 15: {
                BoardItem item = (BoardItem) obj;
                Intrinsics.checkNotNullParameter(item, "p");
                DjFormActivity djFormActivity3 = this.activity;
                int current = djFormActivity3.catPos;
                int id = item.id;
                // Picking the current category again does nothing. A new category resets subCatPos
                // to 0 so the sub-category index from the old category is not reused.
                if (current != id) {
                    djFormActivity3.catPos = id;
                    djFormActivity3.subCatPos = 0;
                    djFormActivity3.refreshCategoryRows();
                }
                return Unit.INSTANCE;
            }
            default: {
                BoardItem item = (BoardItem) obj;
                Intrinsics.checkNotNullParameter(item, "p");
                int id = item.id;
                DjFormActivity djFormActivity4 = this.activity;
                // The sub-category is written and the rows are refreshed on every pick, even when
                // the value is unchanged.
                djFormActivity4.subCatPos = id;
                djFormActivity4.refreshCategoryRows();
                return Unit.INSTANCE;
            }
        }
    }
}
