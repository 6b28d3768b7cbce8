package app.ui;

import cn.velbedex.ui.QzOrdersActivity;

/**
 * Action 0 is the tab selection test; any other action selects a tab.
 */
public final class QzOrdersHandler extends t4.h implements s4.l_2 {
    public final int action;
    public final QzOrdersActivity activity;

    public QzOrdersHandler(QzOrdersActivity qzOrdersActivity, int i) {
        super(1);
        this.action = i;
        this.activity = qzOrdersActivity;
    }

    @Override
    public final Object i(Object obj) {
        if (this.action != 0) {
            String str = (String) obj;
            t4.g_2.e(str, "it");
            QzOrdersActivity qzOrdersActivity = this.activity;
            // Reselecting the current tab skips the re-render and the reload.
            if (!str.equals(qzOrdersActivity.selectedKey)) {
                qzOrdersActivity.selectedKey = str;
                qzOrdersActivity.renderTabs();
                // A new tab always loads starting from page 1.
                qzOrdersActivity.loadPage(1);
            }
            return g4.j_2.a;
        }
        String str2 = (String) obj;
        t4.g_2.e(str2, "it");
        return Boolean.valueOf(str2.equals(this.activity.selectedKey));
    }
}
