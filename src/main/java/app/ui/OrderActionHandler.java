/*
 * A function reference bound to a ScOrdersActivity that runs one order action chosen by the
 * action's key. The keys cancel, del and receipt first show a confirmation dialog whose positive
 * button runs ConfirmAction. refund and fahuo open the action's url in a web page with a fixed
 * title, pay goes through NavHelper.openPayOrWeb, and code shows the code for the order's oid. Any
 * other key opens the url titled with the action label, or shows a toast when the url is blank.
 * Every call returns Unit.
 */
package app.ui;

import app.api.DialogClickListener;
import app.model.ScoAct;
import app.model.ScoOrder;
import kotlin.text.StringsKt;
import cn.velbedex.ui.ScOrdersActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OrderActionHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object order, Object act) {
        final ScoOrder scoOrder = (ScoOrder) order;
        final ScoAct scoAct = (ScoAct) act;
        Intrinsics.checkNotNullParameter(scoOrder, "p0");
        Intrinsics.checkNotNullParameter(scoAct, "p1");
        // The receiver given to the constructor must be a ScOrdersActivity, or this cast throws
        // ClassCastException.
        ScOrdersActivity activity = (ScOrdersActivity) this.receiver;
        int initialValue = ScOrdersActivity.INITIAL_VALUE;
        String key = scoAct.act;
        int hashCode = key.hashCode();
        int webInitialValue = WebActivity.INITIAL_VALUE;
        String name = scoAct.label;
        String url = scoAct.url;
        // break handled jumps past the dialog to the return. break confirm leaves only the inner
        // block and so reaches the dialog. A plain break leaves the switch and falls to the
        // generic url handling.
        handled: {
            // Actions that break out here ask for confirmation first
            confirm: {
                // The switch is on the key's hashCode, and each case also checks equals because
                // different strings can share a hash. A key whose hash matches but whose text does
                // not breaks to the generic path rather than to the confirmation.
                switch (hashCode) {
                    case -1367724422:
                        if (!key.equals("cancel")) {
                            break;
                        }
                        break confirm;
                    case -934813832:
                        if (!key.equals("refund")) {
                            break;
                        }
                        Intrinsics.checkNotNullParameter(url, "url");
                        // A blank url ends with a toast and opens nothing.
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "该功能暂未开放");
                            break handled;
                        }
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "暂时无法打开支付页");
                            break handled;
                        }
                        SqNavigation.openWeb(activity, url, "申请退款");
                        break handled;
                    case 99339:
                        if (!key.equals("del")) {
                            break;
                        }
                        break confirm;
                    case 110760:
                        if (!key.equals("pay")) {
                            break;
                        }
                        Intrinsics.checkNotNullParameter(url, "url");
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "暂时无法打开支付页");
                            break handled;
                        }
                        // Only a non-blank url reaches this call, which passes a fixed cashier
                        // title.
                        NavHelper.openPayOrWeb(activity, url, "商城收银台");
                        break handled;
                    case 3059181:
                        if (!key.equals("code")) {
                            break;
                        }
                        // This action reads no url; the order's oid alone picks the code to show.
                        ScCompanion.showCode(activity, scoOrder.oid);
                        break handled;
                    case 97192551:
                        if (!key.equals("fahuo")) {
                            break;
                        }
                        Intrinsics.checkNotNullParameter(url, "url");
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "该功能暂未开放");
                            break handled;
                        }
                        if (StringsKt.isBlank(url)) {
                            UrlRouter.showToast(activity, "暂时无法打开支付页");
                            break handled;
                        }
                        SqNavigation.openWeb(activity, url, "发货");
                        break handled;
                    case 1082290744:
                        if (!key.equals("receipt")) {
                            break;
                        }
                        break confirm;
                    default:
                        break;
                }
                // This covers keys not named above. When StringsKt.isBlank(url) is false, the url opens titled
                // with the action name. Otherwise a toast says the order must be handled on the
                // web.
                if (!StringsKt.isBlank(url)) {
                    Intrinsics.checkNotNullParameter(name, "name");
                    if (StringsKt.isBlank(url)) {
                        UrlRouter.showToast(activity, "该功能暂未开放");
                        break handled;
                    }
                    if (StringsKt.isBlank(url)) {
                        UrlRouter.showToast(activity, "暂时无法打开支付页");
                        break handled;
                    }
                    SqNavigation.openWeb(activity, url, name);
                    break handled;
                }
                UrlRouter.showToast(activity, "这单还要在网页端处理");
                break handled;
            }
            // The dialog title is the action name and the body is scoAct.tips. Only the positive
            // button runs ConfirmAction. The negative button has no listener.
            ConfirmAction action = new ConfirmAction(activity, scoOrder, scoAct, 8);
            Intrinsics.checkNotNullParameter(name, "title");
            String msg = scoAct.tips;
            Intrinsics.checkNotNullParameter(msg, "msg");
            // The dialog uses the activity as its context and is shown at once; the handler
            // returns without waiting for a button.
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
            builder.setTitle(name);
            builder.setMessage(msg);
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogClickListener(action, 14));
            builder.create().show();
        }
        // Every path returns the same kotlin.Unit.INSTANCE value.
        return kotlin.Unit.INSTANCE;
    }

    public OrderActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
