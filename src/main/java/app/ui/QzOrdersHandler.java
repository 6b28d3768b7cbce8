/*
 * Tab callback for the orders screen. Action 0 answers whether a key is the current tab, and any
 * other action selects that key as the tab.
 */
package app.ui;

import cn.velbedex.ui.QzOrdersActivity;

public final class QzOrdersHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final QzOrdersActivity activity;

    public QzOrdersHandler(QzOrdersActivity qzOrdersActivity, int i) {
        super(1);
        this.action = i;
        this.activity = qzOrdersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.action != 0) {
            String str = (String) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
            QzOrdersActivity qzOrdersActivity = this.activity;
            // Reselecting the current tab does nothing. Otherwise the tab is stored first so
            // setupTabs reads it, and then page 1 loads.
            if (!str.equals(qzOrdersActivity.tab)) {
                qzOrdersActivity.tab = str;
                qzOrdersActivity.setupTabs();
                qzOrdersActivity.loadOrders(1);
            }
            return kotlin.Unit.INSTANCE;
        }
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        return Boolean.valueOf(str2.equals(this.activity.tab));
    }
}
