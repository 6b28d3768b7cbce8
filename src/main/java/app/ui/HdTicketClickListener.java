/*
 * Click listener whose action code picks one of four behaviours for a ticket screen. Code 0 closes
 * the activity and 1 opens a popup menu. Code 2 opens the event detail, and any other code opens
 * the "order" page through AppUi.openHdMine.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.HdDetailActivity;
import cn.velbedex.ui.HdTicketActivity;

import java.util.ArrayList;
import java.util.List;

public final class HdTicketClickListener implements View.OnClickListener {

    public final int action;
    public final HdTicketActivity activity;

    public HdTicketClickListener(HdTicketActivity hdTicketActivity, int i) {
        this.action = i;
        this.activity = hdTicketActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList;
        switch (this.action) {
            case 0:
                HdTicketActivity this$0 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 1:
                HdTicketActivity this$02 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // The menu always starts with the refresh entry. The copy-order-number entry is
                // added only when orderNo is not blank, and the verify-page entry only when
                // verifyUrl is not blank. For example, a blank orderNo with a verifyUrl gives two
                // entries.
                List<String> initial = kotlin.collections.CollectionsKt.listOf("刷新");
                if (kotlin.text.StringsKt.isBlank(this$02.orderNo)) {
                    arrayList = new ArrayList(initial);
                } else {
                    ArrayList list = new ArrayList<>(initial);
                    list.add("复制订单号");
                    arrayList = list;
                }
                if (!kotlin.text.StringsKt.isBlank(this$02.verifyUrl)) {
                    arrayList.add("核销页");
                }
                // Labels are produced by CheckFunctions.TO_STRING, and selections go to a
                // TicketActionHandler built with code 2.
                AppUi.showPopupMenu(view, arrayList, CheckFunctions.TO_STRING, new TicketActionHandler(this$02, 2));
                return;
            case 2:
                HdTicketActivity this$03 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                int i4 = this$03.lid;
                // A lid of 0 or below has no detail page, so a toast is shown instead of starting
                // an activity.
                if (i4 <= 0) {
                    UrlRouter.showToast(this$03, "这场活动已不可查看");
                    return;
                }
                Intent intent = new Intent(this$03, HdDetailActivity.class);
                intent.putExtra("lid", i4);
                // An empty title is passed along with the lid.
                intent.putExtra("title", "");
                this$03.startActivity(intent);
                return;
            default:
                HdTicketActivity this$04 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                AppUi.openHdMine(0, 12, this$04, "order");
                return;
        }
    }
}
