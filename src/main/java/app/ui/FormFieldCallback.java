/*
 * Single-argument callback whose four captured objects mean different things in each mode; each
 * branch casts them to the types it needs. Mode 0 records a picked value for a
 * BrandAdminFormActivity field and updates its label. Mode 1 rebinds a local feed item with an
 * updated FeedItem. Mode 2 stores a ModFormActivity option and reloads the form for it. Mode 3
 * forwards a chosen value and redraws the ScGoodsActivity choices. Any other mode sets the
 * selected goods type and toggles two inputs. Every branch returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.text.StringsKt;
import cn.velbedex.R;
import cn.velbedex.ui.BrandAdminFormActivity;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.ModFormActivity;
import cn.velbedex.ui.ScGoodsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.FeedItem;
import app.model.FormField;
import app.model.LocalStyle;
import app.model.ModField;
import app.ui.binding.ItemLocalBinding;

import java.util.HashSet;
import java.util.List;

public final class FormFieldCallback extends Lambda implements Function1 {
    public final int mode;
    /**
     * first to fourth have no fixed type; a wrong type for the chosen mode throws
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FormFieldCallback(
            Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.fourth;
        Object obj3 = this.third;
        Object obj2 = this.second;
        Object obj1 = this.first;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "picked");
                ((kotlin.jvm.internal.Ref.ObjectRef) obj1).element = str;
                BrandAdminFormActivity brandAdminFormActivity = (BrandAdminFormActivity) obj2;
                brandAdminFormActivity.dateValues.put(((FormField) obj3).name, str);
                String strSelectLabel =
                        BrandAdminFormActivity.selectLabel((FormField) obj3, str);
                TextView textView = (TextView) obj4;
                textView.setText(strSelectLabel);
                // Switching to the ink colour marks the label as filled in once a value is picked.
                textView.setTextColor(brandAdminFormActivity.getColor(R.color.ink));
                return unit;
            case 1:
                FeedItem feedItem = (FeedItem) obj;
                Intrinsics.checkNotNullParameter(feedItem, "upd");
                BlockLayoutBuilder builder = BlockLayoutBuilder.instance;
                ItemLocalBinding itemLocalBinding = (ItemLocalBinding) obj2;
                HashSet set = (HashSet) obj4;
                // The updated item is bound into the existing binding, with the captured
                // LocalStyle and set passed along.
                BlockLayoutBuilder.bindLocalItem(
                        (Activity) obj1,
                        itemLocalBinding,
                        feedItem,
                        (LocalStyle) obj3,
                        set);
                return unit;
            case 2:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "v");
                ModFormActivity modFormActivity =
                        (ModFormActivity) obj1;
                // The value is stored first. Then the options are redrawn and reloadForTarget is
                // called with the same key and value.
                modFormActivity.values.put(((ModField) obj2).key, str2);
                modFormActivity.bindOptionChips(
                        (FlowLayout) obj3,
                        (ModField) obj2,
                        (List) obj4);
                modFormActivity.reloadForTarget(((ModField) obj2).key, str2);
                return unit;
            case 3:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "v");
                Function1 function1 = (Function1) obj1;
                // The captured callback receives the value before the chips are redrawn. The same
                // callback is then passed back to bindChoices together with the fourth object.
                function1.invoke(str3);
                ScGoodsActivity.bindChoices(
                        (FlowLayout) obj2,
                        (List) obj3,
                        (Function1) obj4,
                        function1);
                return unit;
            default:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "v");
                // When StringsKt.toIntOrNull gives null, type 0 is used. Type 0 shows only the obj3 field, type 1
                // only the obj4 field, and any other value hides both.
                Integer num = StringsKt.toIntOrNull(str4);
                // For example, "1" shows only the obj4 field, "abc" becomes 0 and shows only obj3,
                // and "5" hides both.
                int i = num != null ? num : 0;
                ((ScGoodsActivity) obj1).selectedType = i;
                kotlin.jvm.internal.Ref.IntRef intRef = (kotlin.jvm.internal.Ref.IntRef) obj2;
                intRef.element = i;
                UrlRouter.setVisible((EditText) obj3, i == 0);
                UrlRouter.setVisible((EditText) obj4, intRef.element == 1);
                return unit;
        }
    }
}
