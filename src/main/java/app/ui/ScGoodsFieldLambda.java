/*
 * One-argument function that connects option fields on a goods editing screen to the activity's
 * state, with kind picking the field. Even kinds 0 to 10 pass the string and the matching int
 * field to UiHelper.equalsIntString and return its result. Odd kinds 1 to 11 parse the string and
 * store it, and some of them refresh visibility. Kinds 12 to 14 and the default store the raw
 * string in remark, title, endTime or startTime.
 */
package app.ui;

import android.widget.LinearLayout;

import cn.velbedex.ui.ScGoodsActivity;
import app.model.UiHelper;

public final class ScGoodsFieldLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ScGoodsActivity activity;

    public ScGoodsFieldLambda(ScGoodsActivity scGoodsActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = scGoodsActivity;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        ScGoodsActivity scGoodsActivity = this.activity;
        switch (this.kind) {
            case 0:
                return UiHelper.equalsIntString(str, scGoodsActivity.limitType);
            case 1:
                Integer intOrNull5 = kotlin.text.StringsKt.toIntOrNull(str);
                // A value that will not parse, such as "abc", falls back to 0 here and in cases 3,
                // 7, 9 and 11.
                scGoodsActivity.limitType = intOrNull5 != null ? intOrNull5.intValue() : 0;
                return kotlin.Unit.INSTANCE;
            case 2:
                return UiHelper.equalsIntString(str, scGoodsActivity.couponMode);
            case 3:
                Integer intOrNull4 = kotlin.text.StringsKt.toIntOrNull(str);
                int intValue = intOrNull4 != null ? intOrNull4.intValue() : 0;
                scGoodsActivity.couponMode = intValue;
                LinearLayout linearLayout = scGoodsActivity.couponLayout;
                if (linearLayout != null) {
                    // The coupon layout is visible only when couponMode is 1. When the layout is
                    // null, only the field is updated.
                    UrlRouter.setVisible(linearLayout, intValue == 1);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                return UiHelper.equalsIntString(str, scGoodsActivity.freightType);
            case 5:
                Integer intOrNull3 = kotlin.text.StringsKt.toIntOrNull(str);
                // When parsing fails, freight type falls back to 1, not 0. Choosing 3 with no
                // freight templates shows a message and leaves freightType unchanged. For example,
                // "3" with an empty list keeps the old value, while "2" is stored and
                // updateFreightVisibility runs.
                int intValue2 = intOrNull3 != null ? intOrNull3.intValue() : 1;
                if (intValue2 == 3 && scGoodsActivity.freightTemplates.isEmpty()) {
                    UrlRouter.showToast(scGoodsActivity, "当前门店还没有运费模板");
                } else {
                    scGoodsActivity.freightType = intValue2;
                    scGoodsActivity.updateFreightVisibility();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                return UiHelper.equalsIntString(str, scGoodsActivity.commodityType);
            case 7:
                Integer intOrNull2 = kotlin.text.StringsKt.toIntOrNull(str);
                scGoodsActivity.commodityType = intOrNull2 != null ? intOrNull2.intValue() : 0;
                // updateVisibility runs after the store, so it sees the new commodityType.
                scGoodsActivity.updateVisibility();
                return kotlin.Unit.INSTANCE;
            case 8:
                return UiHelper.equalsIntString(str, scGoodsActivity.sellMode);
            case 9:
                Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(str);
                scGoodsActivity.sellMode = intOrNull != null ? intOrNull.intValue() : 0;
                return kotlin.Unit.INSTANCE;
            case 10:
                return UiHelper.equalsIntString(str, scGoodsActivity.paramMode);
            case 11:
                Integer intOrNull6 = kotlin.text.StringsKt.toIntOrNull(str);
                scGoodsActivity.paramMode = intOrNull6 != null ? intOrNull6.intValue() : 0;
                return kotlin.Unit.INSTANCE;
            case 12:
                // Text cases store the string exactly as given, without trimming or parsing.
                scGoodsActivity.remark = str;
                return kotlin.Unit.INSTANCE;
            case 13:
                scGoodsActivity.title = str;
                return kotlin.Unit.INSTANCE;
            case 14:
                scGoodsActivity.endTime = str;
                return kotlin.Unit.INSTANCE;
            default:
                scGoodsActivity.startTime = str;
                return kotlin.Unit.INSTANCE;
        }
    }
}
