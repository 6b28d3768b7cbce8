/*
 * Callbacks for category choices on a QzCreateActivity, whose option keys have the form "cat:"
 * plus a number. Kind 0 tests whether a key matches the current selectedIndex. Any other kind
 * parses the number after the four-character prefix, toggles the selection with it, and rebuilds
 * the options through populateCategories.
 */
package app.ui;

import cn.velbedex.ui.QzCreateActivity;

public final class QzCategoryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final QzCreateActivity activity;

    public QzCategoryAction(QzCreateActivity qzCreateActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = qzCreateActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                String it = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(it.equals("cat:" + this.activity.selectedIndex));
            default:
                String key = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // substring(4) drops the first four characters without checking them, so a key
                // shorter than four characters throws. A non-numeric remainder becomes 0: "cat:7"
                // gives 7, while "cat:x" gives 0.
                String valueStr = key.substring(4);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueStr, "substring(...)");
                Integer numOrNull = kotlin.text.StringsKt.toIntOrNull(valueStr);
                int i = 0;
                if (numOrNull != null) {
                    i = numOrNull.intValue();
                }
                QzCreateActivity qzCreateActivity = this.activity;
                // choosing the already selected category clears the selection
                qzCreateActivity.selectedIndex = qzCreateActivity.selectedIndex != i ? i : 0;
                QzCreateActivity.populateCategories(qzCreateActivity);
                return kotlin.Unit.INSTANCE;
        }
    }
}
