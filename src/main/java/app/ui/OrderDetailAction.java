/*
 * Handles taps in ScOrderDetailActivity. Kind 0 acts on an order action (ScoAct), and any other
 * kind opens a ShopGood's rating page. Order actions branch on the act string. cancel, del and
 * receipt show a confirmation dialog whose positive button runs DetailActionHandler. refund and
 * fahuo open their url with fixed titles, and pay goes through NavHelper.openPayOrWeb. Any other
 * act opens its url under its label. A blank url ends in a toast instead of navigation.
 */
package app.ui;

import android.content.Intent;

import app.api.DialogClickListener;
import app.model.ScoAct;
import app.model.ShopGood;
import kotlin.text.StringsKt;
import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderDetailAction extends Lambda implements Function1 {
    /**
     * 0 = order action button, any other value = rating tap on a goods row.
     */
    public final int kind;
    public final ScOrderDetailActivity activity;

    public OrderDetailAction(ScOrderDetailActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit a = Unit.INSTANCE;
        ScOrderDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ScoAct scoAct = (ScoAct) obj;
                Intrinsics.checkNotNullParameter(scoAct, "a");
                int i = ScOrderDetailActivity.DEFAULT_CODE;
                activity.getClass();
                String act = scoAct.act;
                // The switch on hashCode works like a Java string switch: each case still calls
                // equals, so an act whose hash collides with a listed one but differs in text
                // falls through to the generic url branch.
                int hashCode = act.hashCode();
                int i1 = WebActivity.DEFAULT_CODE;
                String name = scoAct.label;
                String url = scoAct.url;
                // cancel, del and receipt ask for confirmation first
                confirm:
                {
                    switch (hashCode) {
                        case -1367724422:
                            if (!act.equals("cancel")) {
                                break;
                            }
                            // break confirm leaves the labelled block and lands on the dialog code
                            // after it. A plain break only leaves the switch and goes on to the
                            // generic url handling.
                            break confirm;
                        case -934813832:
                            if (!act.equals("refund")) {
                                break;
                            }
                            Intrinsics.checkNotNullParameter(url, "url");
                            // A refund with a blank url shows a "not yet available" toast and
                            // returns. Otherwise its url opens with a fixed refund-request title.
                            if (StringsKt.isBlank(url)) {
                                UrlRouter.showToast(activity, "该功能暂未开放");
                                return a;
                            }
                            if (StringsKt.isBlank(url)) {
                                UrlRouter.showToast(activity, "暂时无法打开支付页");
                                return a;
                            }
                            SqNavigation.openWeb(activity, url, "申请退款");
                            return a;
                        case 99339:
                            if (!act.equals("del")) {
                                break;
                            }
                            break confirm;
                        case 110760:
                            if (!act.equals("pay")) {
                                break;
                            }
                            Intrinsics.checkNotNullParameter(url, "url");
                            if (StringsKt.isBlank(url)) {
                                UrlRouter.showToast(activity, "暂时无法打开支付页");
                                return a;
                            }
                            // Payment urls go to openPayOrWeb with a cashier title instead of
                            // straight to openWeb.
                            NavHelper.openPayOrWeb(activity, url, "商城收银台");
                            return a;
                        case 97192551:
                            if (!act.equals("fahuo")) {
                                break;
                            }
                            Intrinsics.checkNotNullParameter(url, "url");
                            if (StringsKt.isBlank(url)) {
                                UrlRouter.showToast(activity, "该功能暂未开放");
                                return a;
                            }
                            if (StringsKt.isBlank(url)) {
                                UrlRouter.showToast(activity, "暂时无法打开支付页");
                                return a;
                            }
                            SqNavigation.openWeb(activity, url, "发货");
                            return a;
                        case 1082290744:
                            if (!act.equals("receipt")) {
                                break;
                            }
                            break confirm;
                        default:
                            break;
                    }
                    // An unlisted act opens its url titled with the action's label. With a blank
                    // url, a toast says the order must be handled on the web.
                    if (!StringsKt.isBlank(url)) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "该功能暂未开放");
                            return a;
                        }
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "暂时无法打开支付页");
                            return a;
                        }
                        SqNavigation.openWeb(activity, url, name);
                        return a;
                    }
                    UrlRouter.showToast(activity, "这单还要在网页端处理");
                    return a;
                }
                // The handler is built with the activity, code 3 and this ScoAct, and is wrapped
                // as the positive button's listener, so it runs only if the user confirms.
                DetailActionHandler handler = new DetailActionHandler(activity, 3, scoAct);
                Intrinsics.checkNotNullParameter(name, "title");
                String msg = scoAct.tips;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The dialog uses the action's label as its title and its tips as its message; the
                // negative button has no listener and just closes it.
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                builder.setTitle(name);
                builder.setMessage(msg);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogClickListener(handler, 14));
                builder.create().show();
                return a;
            }
            // Rating path: a WebActivity opens with the item's rateUrl only when StringsKt.isBlank rejects
            // that url; otherwise the tap does nothing.
            default: {
                ShopGood it = (ShopGood) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                int i2 = ScOrderDetailActivity.DEFAULT_CODE;
                activity.getClass();
                String rateUrl = it.rateUrl;
                if (!StringsKt.isBlank(rateUrl)) {
                    if (StringsKt.isBlank(rateUrl)) {
                        UrlRouter.showToast(activity, "该功能暂未开放");
                    } else if (StringsKt.isBlank(rateUrl)) {
                        UrlRouter.showToast(activity, "暂时无法打开支付页");
                    } else if (!StringsKt.isBlank(rateUrl)) {
                        // The rating page opens in WebActivity with the url and a fixed title as
                        // intent extras, rather than through SqNavigation.
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", rateUrl);
                        intent.putExtra("title", "评价晒单");
                        activity.startActivity(intent);
                    }
                }
                return a;
            }
        }
    }
}
