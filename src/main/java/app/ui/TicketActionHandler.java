/*
 * A single Function1 class serves three HdTicketActivity callbacks, chosen by the mode fixed at
 * construction. Mode 0 takes an HdTicketRow and opens its verification URL in WebActivity, or
 * shows a toast when there is none. Mode 1 takes a string and opens the activity's verify page.
 * Any other mode treats the argument as a menu label and copies the order number, opens the verify
 * page, refreshes, or falls back to the signup records page. Every path returns Unit.
 */
package app.ui;

import android.content.Intent;

import app.model.HdCode;
import app.model.HdTicketRow;
import cn.velbedex.ui.HdTicketActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TicketActionHandler extends Lambda implements Function1 {
    public final int mode;
    public final HdTicketActivity activity;

    public TicketActionHandler(HdTicketActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HdTicketActivity activity = this.activity;
        switch (mode) {
            case 0: {
                HdTicketRow row = (HdTicketRow) obj;
                Intrinsics.checkNotNullParameter(row, "it");
                HdCode code = row.code;
                String url;
                if (code != null) {
                    url = code.webUrl;
                } else {
                    url = null;
                }
                // A row without a code and a code whose webUrl is null both become "", so the one
                // blank check below covers both cases.
                if (url == null) {
                    url = "";
                }
                if (StringsKt.isBlank(url)) {
                    // The toast text differs for a row that has no code at all and a row whose
                    // code carries no usable URL.
                    UrlRouter.showToast(activity, code == null ? "这张票还没有核销码" : "这张票已失效");
                } else if (!StringsKt.isBlank(url)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "核销页");
                    activity.startActivity(intent);
                }
                return unit;
            }
            case 1: {
                // The string is only null-checked; its value does not change what opens.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                HdTicketActivity.openVerifyPage(activity);
                return unit;
            }
            default: {
                // Menu item chosen by its label; anything else opens the signup records
                String label = (String) obj;
                if (label != null) {
                    // Each hash constant pre-filters the label before equals confirms it. A null
                    // label, or one that matches none of the three, falls through to the signup
                    // records below.
                    int hashCode = label.hashCode();
                    if (hashCode != 678489) {
                        if (hashCode != 26860973) {
                            if (hashCode == 240687867 && label.equals("复制订单号")) {
                                // Copies the order number held by the activity.
                                ActivityUiHelper.copyToClipboard(activity, activity.orderNo);
                                return unit;
                            }
                        } else if (label.equals("核销页")) {
                            HdTicketActivity.openVerifyPage(activity);
                            return unit;
                        }
                    } else if (label.equals("刷新")) {
                        activity.refresh();
                        return unit;
                    }
                }
                SqNavigation.openWeb(activity, activity.recordUrl, "报名记录");
                return unit;
            }
        }
    }
}
