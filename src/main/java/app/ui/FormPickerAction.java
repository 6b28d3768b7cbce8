/*
 * Opens a single-choice dialog for one field of the event form, chosen by mode: 0 the site, 1 the
 * audit status, any other value the hosting shop. The dialog marks the activity's current value,
 * passed as text, and reports the pick to an HdFormSelectListener built with the same options list
 * and mode. An empty shop list shows a toast instead of a dialog.
 */
package app.ui;

import cn.velbedex.ui.HdFormActivity;
import kotlin.Unit;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FormPickerAction extends Lambda implements Function0 {
    public final int mode;
    public final HdFormActivity activity;
    public final List options;

    public FormPickerAction(HdFormActivity hdFormActivity, List list, int mode) {
        super(0);
        this.mode = mode;
        this.activity = hdFormActivity;
        this.options = list;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        List list = this.options;
        switch (this.mode) {
            case 0: {
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                HdFormActivity hdFormActivity = this.activity;
                // siteId is turned into text to be compared with the option keys; the listener
                // gets mode 0 so it writes back to the site field.
                ActivityUiHelper.showSingleChoice(hdFormActivity, "所属分站", list, String.valueOf(hdFormActivity.siteId), new HdFormSelectListener(hdFormActivity, list, 0), null);
                return unit;
            }
            case 1: {
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                HdFormActivity hdFormActivity2 = this.activity;
                // Same as the site picker, but for auditStatus, with listener mode 1.
                ActivityUiHelper.showSingleChoice(hdFormActivity2, "审核状态", list, String.valueOf(hdFormActivity2.auditStatus), new HdFormSelectListener(hdFormActivity2, list, 1), null);
                return unit;
            }
            default: {
                // An empty list would open a dialog with nothing to pick, so the toast tells the
                // user to create an approved shop on the website first.
                if (list.isEmpty()) {
                    UrlRouter.showToast(this.activity, "您名下还没有审核通过的商家，请先在网站端创建");
                } else {
                    SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                    HdFormActivity hdFormActivity3 = this.activity;
                    ActivityUiHelper.showSingleChoice(hdFormActivity3, "主办商家", this.options, String.valueOf(hdFormActivity3.hostShopId), new HdFormSelectListener(hdFormActivity3, list, 2), null);
                }
                return unit;
            }
        }
    }

    /**
     * Shortcut that always builds the hosting-shop picker (mode 2).
     */
    public FormPickerAction(ArrayList arrayList, HdFormActivity hdFormActivity) {
        super(0);
        this.mode = 2;
        this.options = arrayList;
        this.activity = hdFormActivity;
    }
}
