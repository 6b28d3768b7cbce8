/*
 * Dispatches a tapped action from an HdMineActivity list to the matching screen, dialog or
 * background task. Each call receives an item and an HdAct whose v string names the action. Kind 0
 * treats the item as an HdCard, kind 1 as an HdOrder and any other kind as an HdBm. Order and
 * review actions require a login first and otherwise route to LoginActivity. Follow-up work gets a
 * MineRefreshAction whose code differs per list.
 */
package app.ui;

import android.content.Intent;
import android.widget.ScrollView;

import app.api.AppPrefs;
import app.model.HdAct;
import app.model.HdBm;
import app.model.HdCard;
import app.model.HdOrder;
import cn.velbedex.ui.HdFormActivity;
import cn.velbedex.ui.HdMineActivity;
import cn.velbedex.ui.LoginActivity;

public final class HdMineActionHandler extends kotlin.jvm.internal.Lambda implements HdActionCallback {
    public final HdMineActivity activity;
    /**
     * Selects the branch in invoke. Because it is final, one handler instance always serves a
     * single list type.
     */
    public final int kind;

    public HdMineActionHandler(HdMineActivity activity, int kind) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0: card actions, kind 1: order actions, otherwise: sign-up review actions
    @Override
    public final Object invoke(Object item, Object action) {
        // Every path returns Unit, because the Kotlin function type needs an object result even
        // though none is produced.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        HdMineActivity hdMineActivity = this.activity;
        switch (kind) {
            case 0: {
                // These casts throw ClassCastException if the caller passes objects of other types
                // for this kind.
                HdCard hdCard = (HdCard) item;
                HdAct hdAct = (HdAct) action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdCard, "c");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdAct, "a");
                String key = hdAct.v;
                int id = hdCard.lid;
                if (kotlin.jvm.internal.Intrinsics.areEqual(key, "edit")) {
                    Intent intent = new Intent(hdMineActivity, HdFormActivity.class);
                    intent.putExtra("lid", id);
                    intent.putExtra("store", 0);
                    hdMineActivity.startActivity(intent);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(key, "bm")) {
                    AppUi.openModule(hdMineActivity, "bm", id, hdCard.title);
                } else {
                    // Every key other than edit and bm, unknown keys included, is delegated with
                    // the page's webUrl and a refresh callback using code 2.
                    ActivityUiHelper.handleActivityOp(id, hdMineActivity, key, hdMineActivity.webUrl,
                            new MineRefreshAction(hdMineActivity, 2));
                }
                return unit;
            }
            case 1: {
                HdOrder hdOrder = (HdOrder) item;
                HdAct hdAct2 = (HdAct) action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdOrder, "o");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdAct2, "a");
                String webUrl = hdMineActivity.webUrl;
                // The cancel and delete confirm listeners share this code 0 callback.
                MineRefreshAction callback = new MineRefreshAction(hdMineActivity, 0);
                String key = hdAct2.v;
                // Without a login, a toast is shown, LoginActivity is opened, and the requested
                // action is not run in this call.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(hdMineActivity, "\u8bf7\u5148\u767b\u5f55");
                    hdMineActivity.startActivity(new Intent(hdMineActivity, LoginActivity.class));
                    return unit;
                }
                // Switching on a null key would throw NullPointerException. A key that matches no
                // case falls through to the toast after the switch.
                switch (key) {
                    case "cancel": {
                        // HdOrderConfirmListener gets mode 0 for cancel and mode 1 for delete,
                        // with the same webUrl and callback in both.
                        String title = hdOrder.title;
                        // When kotlin.text.StringsKt.isBlank(title) is true, the order name is shown in place of the
                        // title.
                        ActivityUiHelper.showConfirmDialog(hdMineActivity, "\u53d6\u6d88\u62a5\u540d",
                                "\u786e\u5b9a\u53d6\u6d88\u300c" + (kotlin.text.StringsKt.isBlank(title) ? hdOrder.hdTitle : title)
                                        + "\u300d\u7684\u62a5\u540d\u5417\uff1f", "\u786e\u5b9a\u53d6\u6d88",
                                new HdOrderConfirmListener(hdMineActivity, webUrl, callback, hdOrder, 0));
                        return unit;
                    }
                    case "refund":
                        // The web page opens only when webUrl is non-blank. A toast is shown in
                        // both cases, with different text.
                        if (!kotlin.text.StringsKt.isBlank(webUrl)) {
                            SqNavigation.openWeb(hdMineActivity, webUrl, "\u62a5\u540d\u8bb0\u5f55");
                            UrlRouter.showToast(hdMineActivity,
                                    "\u9000\u6b3e\u7533\u8bf7\u8bf7\u5728\u7f51\u9875\u7aef\u63d0\u4ea4");
                            return unit;
                        }
                        UrlRouter.showToast(hdMineActivity, "\u8bf7\u5230\u7f51\u9875\u7aef\u7533\u8bf7\u9000\u6b3e");
                        return unit;
                    case "ticket":
                        // The ticket screen is keyed by the order's oid.
                        NavHelpersKt.openHdTicket(hdMineActivity, hdOrder.oid);
                        return unit;
                    case "del":
                        ActivityUiHelper.showConfirmDialog(hdMineActivity, "\u5220\u9664\u8bb0\u5f55",
                                "\u5220\u9664\u540e\u8fd9\u6761\u62a5\u540d\u8bb0\u5f55\u4e0d\u518d\u663e\u793a\u5728\u5217\u8868\u4e2d\u3002",
                                "\u5220\u9664", new HdOrderConfirmListener(hdMineActivity, webUrl, callback, hdOrder, 1));
                        return unit;
                    case "pay":
                        // Payment uses HdPayTask with the shared StaticCallbacks.payCallback
                        // instead of this list's refresh callback.
                        ActivityUiHelper.runAction(hdMineActivity, new HdPayTask(hdOrder, hdMineActivity, null, 0), webUrl,
                                StaticCallbacks.payCallback);
                        return unit;
                    default:
                        break;
                }
                // Reached only by keys matching none of the cases, since every case returns.
                UrlRouter.showToast(hdMineActivity, "\u8be5\u64cd\u4f5c\u8bf7\u5728\u7f51\u9875\u7aef\u5b8c\u6210");
                return unit;
            }
            default: {
                HdBm hdBm = (HdBm) item;
                HdAct hdAct3 = (HdAct) action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdBm, "r");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdAct3, "a");
                // Only the exact key order_pass approves. Every other key, unknown ones included,
                // leads to the reject dialog.
                boolean pass = kotlin.jvm.internal.Intrinsics.areEqual(hdAct3.v, "order_pass");
                String webUrl = hdMineActivity.webUrl;
                // Refresh code 1 serves both the approve and the reject paths.
                MineRefreshAction callback = new MineRefreshAction(hdMineActivity, 1);
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(hdMineActivity, "\u8bf7\u5148\u767b\u5f55");
                    hdMineActivity.startActivity(new Intent(hdMineActivity, LoginActivity.class));
                } else {
                    // The review record's oid is the id sent for both approve and reject.
                    int id = hdBm.oid;
                    if (pass) {
                        ActivityUiHelper.runAction(hdMineActivity, new HdApproveTask(id, hdMineActivity, null, 0), webUrl,
                                callback);
                    } else {
                        // Ask for a reject reason before submitting
                        androidx.appcompat.widget.AppCompatEditText input = new androidx.appcompat.widget.AppCompatEditText(hdMineActivity, null, 0);
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(hdMineActivity);
                        builder.setTitle("\u62d2\u7edd\u62a5\u540d");
                        // A ScrollView lets the input area scroll inside the dialog.
                        ScrollView view = new ScrollView(hdMineActivity);
                        view.addView(input);
                        builder.setView(view);
                        builder.setMessage("\u62d2\u7edd\u7406\u7531\u4f1a\u53d1\u9001\u7ed9\u62a5\u540d\u4eba\u3002");
                        // The listener receives the EditText itself rather than its current text,
                        // along with webUrl, the refresh callback, the oid and mode 0.
                        builder.setPositiveButton("\u63d0\u4ea4", new WebUrlDialogListener(input, hdMineActivity, webUrl, callback, id, 0));
                        // A null listener makes this button only dismiss the dialog.
                        builder.setNegativeButton("\u53d6\u6d88", null);
                        builder.create().show();
                    }
                }
                return unit;
            }
        }
    }
}
