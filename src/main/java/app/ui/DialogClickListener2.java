/*
 * Handles a button or item click in a dialog, choosing one of four behaviours by the type code.
 * Types 0 and 1 dismiss the dialog and, when the context is a LifecycleOwner, launch a suspending
 * task through ContextTaskRunner in its lifecycle scope. Type 2 writes a built value into the
 * JyFormActivity's field map and re-renders the form. Any other type reads a TelRule and, once the
 * user is logged in, either opens a payment or credit-unlock dialog or starts an unlock job
 * directly, depending on the rule's state.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.api.AppPrefs;
import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.LoginActivity;
import app.model.DjBj;
import app.model.TelRule;
import app.model.TipLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Types 0 and 1 come from the five-argument constructor, and 2 and 3 from the dedicated ones.
     * Any value other than 0, 1 or 2 runs the default branch, which expects a LifecycleOwner
     * target and a TelRule extra.
     */
    public final int type;
    public final Context context;
    /**
     * Passed to ActionCoroutine or deletePayItem for types 0 and 1, appended to the stored form
     * value for type 2, and handed to BackgroundLoadCallback and UnlockPostJob in the default
     * branch.
     */
    public final int index;
    /**
     * Target and extra are untyped and are cast separately in each branch, so a mismatch with the
     * type code fails with ClassCastException at click time.
     */
    public final Object target;
    public final Object extra;

    public DialogClickListener2(Context context, int index, Object target, kotlin.jvm.functions.Function0 extra, int type) {
        this.type = type;
        this.context = context;
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.type) {
            case 0: {
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$ctx");
                DjBj djBj = (DjBj) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djBj, "$bj");
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$done");
                dialog.dismiss();
                // The dialog is dismissed first. Work starts only when the context is an
                // androidx.lifecycle.LifecycleOwner; otherwise a retry toast is shown and nothing runs.
                kotlin.jvm.functions.Function1 actionCoroutine = cont -> ActionCoroutineKt.ActionCoroutine(0, this.index, djBj, context, callback, (kotlin.coroutines.Continuation) cont);
                androidx.lifecycle.LifecycleOwner owner;
                if (context instanceof androidx.lifecycle.LifecycleOwner) {
                    owner = (androidx.lifecycle.LifecycleOwner) context;
                } else {
                    owner = null;
                }
                if (owner == null) {
                    UrlRouter.showToast(context, "请重试");
                } else {
                    // lifecycleScope ties the launched job to the owner, so the job is cancelled
                    // when the owner's lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(context, null, actionCoroutine));
                }
                return;
            }
            // Same flow as case 0, but the deferred task is deletePayItem with the form string and
            // the onDeleted callback, and the same dismiss-then-check-owner order applies.
            case 1: {
                Context context2 = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "$ctx");
                String str = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$form");
                kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback2, "$onDeleted");
                dialog.dismiss();
                kotlin.jvm.functions.Function1 payRefreshTask = cont -> PayRefreshTaskKt.deletePayItem(this.index, str, context2, callback2, (kotlin.coroutines.Continuation) cont);
                androidx.lifecycle.LifecycleOwner owner2;
                if (context2 instanceof androidx.lifecycle.LifecycleOwner) {
                    owner2 = (androidx.lifecycle.LifecycleOwner) context2;
                } else {
                    owner2 = null;
                }
                if (owner2 == null) {
                    UrlRouter.showToast(context2, "请重试");
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(context2, null, payRefreshTask));
                }
                return;
            }
            case 2: {
                List list = JyFormActivity.sectionTabs;
                JyFormActivity jyFormActivity = (JyFormActivity) this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyFormActivity, "this$0");
                FormFieldConfig formFieldConfig = (FormFieldConfig) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formFieldConfig, "$x");
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$year");
                dialog.dismiss();
                Map fieldValues = jyFormActivity.fieldValues;
                // i is the zero-based item picked. After whatever t.StringBuilderStart.a builds from extra, the
                // code appends index, "-" and i + 1, so index 3 with the second item adds "3-2",
                // unpadded.
                fieldValues.put(formFieldConfig.title, t.StringBuilderStart.a(str2, "-").append(this.index).append("-").append(i + 1).toString());
                // The map is updated before renderForm so that the redrawn form shows the picked
                // value.
                jyFormActivity.renderForm();
                return;
            }
            default: {
                androidx.lifecycle.LifecycleOwner owner3 = (androidx.lifecycle.LifecycleOwner) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner3, "$owner");
                Context context3 = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context3, "$ctx");
                TelRule telRule = (TelRule) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telRule, "$r");
                int index = this.index;
                // Built before the login check; the credit dialog's positive button and the direct
                // unlock job share this one callback.
                BackgroundLoadCallback unlockCallback = new BackgroundLoadCallback(owner3, context3, index, 1);
                // A logged-out user is sent to LoginActivity and sees no dialog; the click does
                // nothing else.
                if (!AppPrefs.isLoggedIn()) {
                    context3.startActivity(new Intent(context3, LoginActivity.class));
                    return;
                }
                // The unit label used in every message falls back to "积分" when creditTitle is
                // blank.
                String str3 = telRule.creditTitle;
                if (kotlin.text.StringsKt.isBlank(str3)) {
                    str3 = "积分";
                }
                // One ClickAction is shared by the payment dialog's positive button and by the
                // tip-link item listeners of both dialogs.
                actions.ClickAction clickAction = new actions.ClickAction(context3, 26, telRule);
                // The payment target falls back to viewUrl when payUrl is blank.
                String str4 = telRule.payUrl;
                if (kotlin.text.StringsKt.isBlank(str4)) {
                    str4 = telRule.viewUrl;
                }
                String str5 = telRule.state;
                // state chooses the path: "money" opens a payment dialog, "credits" opens a
                // confirm-unlock dialog, and any other value, null included, skips the dialogs and
                // starts the unlock job.
                boolean isMoney = kotlin.jvm.internal.Intrinsics.areEqual(str5, "money");
                List list2 = telRule.tipLinks;
                String str6 = telRule.tips;
                if (isMoney) {
                    // The message text is the rule's tips, or, when those are blank, a default
                    // naming telRule.tag; it is passed with a note about refreshing after payment
                    // to androidx.emoji2.text.w_2.j.
                    String strJ = androidx.emoji2.text.w_2.j(kotlin.text.StringsKt.isBlank(str6) ? androidx.emoji2.text.w_2.m(new StringBuilder("查看该内容需 "), telRule.tag, "，是否前往站内支付？") : str6, "\n\n支付完成后返回本页会自动刷新。");
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context3);
                    dialogBuilder.setTitle("付费查看");
                    // An AlertDialog with a message does not show an item list, so the message is
                    // set only when there are no tip links; otherwise the link titles are shown in
                    // its place.
                    if (list2.isEmpty()) {
                        dialogBuilder.setMessage(strJ);
                    }
                    dialogBuilder.setPositiveButton("去支付", new LocalDialogClickListener(clickAction, str4, 1));
                    dialogBuilder.setNegativeButton("取消", null);
                    if (!list2.isEmpty()) {
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((TipLink) it.next()).title);
                        }
                        // PickItemClickListener kind 0 receives the picked index, and the titles
                        // array keeps the tipLinks order, so index i matches tipLinks element i.
                        dialogBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new PickItemClickListener(clickAction, telRule, 0));
                    }
                    dialogBuilder.show();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(str5, "credits")) {
                    if (kotlin.text.StringsKt.isBlank(str6)) {
                        // When tips are blank, the message is built from the cost and the unit
                        // label by w_2.l.
                        str6 = androidx.emoji2.text.w_2.l(new StringBuilder("查看该内容需消耗 "), telRule.cost, str3);
                    }
                    int i5 = telRule.balance;
                    boolean z = telRule.enough;
                    // Example: balance 50 with unit 积分 adds two newlines and then 当前余额 50积分。 when
                    // enough is true, or 当前余额 50积分，余额不足。 when it is false.
                    StringBuilder balanceText = new StringBuilder("\n\n当前余额 ");
                    balanceText.append(i5);
                    balanceText.append(str3);
                    String strJ2 = androidx.emoji2.text.w_2.j(str6, balanceText.append(z ? "。" : "，余额不足。").toString());
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context3);
                    dialogBuilder2.setTitle("确认解锁");
                    // With enough balance, or with no tip links, the dialog shows the message;
                    // only a short balance combined with tip links replaces the message with the
                    // link list.
                    if (z || list2.isEmpty()) {
                        dialogBuilder2.setMessage(strJ2);
                    }
                    // Both labels use the same PickerClickListener; only the text changes with
                    // enough.
                    dialogBuilder2.setPositiveButton(z ? "确认解锁" : "知道了", new PickerClickListener(telRule, owner3, context3, index, str3, unlockCallback));
                    dialogBuilder2.setNegativeButton("取消", null);
                    if (z || list2.isEmpty()) {
                        dialogBuilder2.show();
                        return;
                    }
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((TipLink) it2.next()).title);
                    }
                    dialogBuilder2.setItems((CharSequence[]) arrayList2.toArray(new String[0]), new PickItemClickListener(clickAction, telRule, 1));
                    dialogBuilder2.show();
                    return;
                }
                // A separate variable holds the unit because str3 is reassigned above, and the
                // lambda can capture only an effectively final local.
                String unitName = str3;
                // Any other state unlocks at once in the owner's lifecycle scope, with no
                // confirmation dialog.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UnlockPostJob(index, context3, unitName, unlockCallback).run(continuation));
                return;
            }
        }
    }

    /**
     * Used for the TelRule unlock flow; it fixes type at 3, which the switch handles in its
     * default branch.
     */
    public DialogClickListener2(androidx.lifecycle.LifecycleOwner target, Context context, int index, TelRule extra) {
        this.type = 3;
        this.target = target;
        this.context = context;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Used for picking a form value; the extra string is the prefix that the stored value is built
     * from.
     */
    public DialogClickListener2(JyFormActivity context, FormFieldConfig target, String extra, int index) {
        this.type = 2;
        this.context = context;
        this.target = target;
        this.extra = extra;
        this.index = index;
    }
}
