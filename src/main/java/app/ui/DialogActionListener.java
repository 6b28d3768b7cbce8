/*
 * Handles a button or list choice in one of many dialogs, with the branch chosen by mode. Each
 * branch casts owner, state and payload to the types its dialog supplied. It then opens a screen,
 * starts payment, launches a coroutine in the activity's lifecycle scope, or updates form or
 * picker state. Most branches dismiss the dialog before acting, and several ignore which and
 * behave the same for any button. Three constructors fill the fields: one fixes mode 13 for
 * payment, and the other two take the mode explicitly with the other arguments in different
 * orders.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BaAction;
import app.model.BaItem;
import app.model.BmxItem;
import app.model.ChoiceItem;
import app.model.JsonModelParser;
import app.model.PtOption;
import app.model.PtPoolRow;
import app.model.ProductPack;
import app.model.QualificationAudit;
import app.model.QzComment;
import app.model.RegionTreeNode;
import app.model.WxqMineItem;
import cn.velbedex.ui.BmxDetailActivity;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.HdBmActivity;
import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.PtRiderActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.ScGoodsActivity;
import cn.velbedex.ui.SqAdminActivity;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.WxqAdminActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 12 have their own case, and any other value, including the 13 set by the payment
     * constructor, runs the payment branch.
     */
    public final int mode;
    /**
     * Its type depends on the mode: usually the activity, but mode 2 puts the pack list here and
     * mode 3 the region chain.
     */
    public final Object owner;
    public final Object payload;
    /**
     * Also mode-dependent, for example the BmxItem in mode 0, the ChannelPublishActivity in mode
     * 2, and the title in mode 13.
     */
    public final Object state;

    /**
     * Payment constructor: mode 13 reaches the default branch, which opens payment for payUrl
     * using title.
     */
    public DialogActionListener(Activity act, String payUrl, String title) {
        this.mode = 13;
        this.owner = act;
        this.payload = payUrl;
        this.state = title;
    }

    // Each mode handles the choice made in one particular dialog.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                BmxDetailActivity activity = (BmxDetailActivity) this.owner;
                BmxItem item = (BmxItem) this.state;
                String web = (String) this.payload;
                dialog.dismiss();
                String title = item.title;
                // Button 0 opens a geo: URI built from the item's coordinates, with the
                // percent-encoded title as the query. For example, lat 31.2, lng 121.5 and title
                // "A B" give geo:31.2,121.5?q=A%20B. Any other index takes the web branch.
                if (which == 0) {
                    String query = Uri.encode(title);
                    UrlRouter.openExternal(activity, "geo:" + item.lat + "," + item.lng + "?q=" + query);
                } else {
                    // The web page opens only when kotlin.text.StringsKt.isBlank(web) is false; otherwise the click
                    // just closes the dialog.
                    if (!kotlin.text.StringsKt.isBlank(web)) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", web);
                        intent.putExtra("title", title);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            case 1: {
                BrandAdminListActivity activity = (BrandAdminListActivity) this.owner;
                BaItem item = (BaItem) this.state;
                BaAction action = (BaAction) this.payload;
                // Any button runs the action, and an empty map is passed as the extra parameters.
                activity.requestAction(item, action, kotlin.collections.MapsKt.emptyMap());
                return;
            }
            case 2: {
                List packs = (List) this.owner;
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) this.state;
                TextView textView = (TextView) this.payload;
                // Indexes below the pack count pick a pack, and the entry after the last pack
                // opens the activation-code dialog. For example, with 3 packs, which 0 to 2 set
                // planId and which 3 asks for a code.
                if (which < packs.size()) {
                    channelPublishActivity.planId = ((ProductPack) packs.get(which)).id;
                    // The label is refreshed from the new planId, so this call must follow the
                    // assignment.
                    channelPublishActivity.updatePlanLabel(textView, packs);
                } else {
                    EditText editText = new EditText(channelPublishActivity);
                    editText.setHint("请输入激活码");
                    // Prefills any code entered earlier so the user can edit it instead of
                    // retyping it.
                    editText.setText(channelPublishActivity.activationCode);
                    editText.setSingleLine(true);
                    editText.setInputType(1);
                    editText.setPadding(channelPublishActivity.dp(16), channelPublishActivity.dp(10), channelPublishActivity.dp(16), channelPublishActivity.dp(10));
                    LinearLayout linearLayout = new LinearLayout(channelPublishActivity);
                    linearLayout.setPadding(channelPublishActivity.dp(16), channelPublishActivity.dp(8), channelPublishActivity.dp(16), 0);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the field spans the width
                    // and wraps its height.
                    linearLayout.addView(editText, new LinearLayout.LayoutParams(-1, -2));
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(channelPublishActivity);
                    builder.setTitle("激活码入驻");
                    builder.setView(linearLayout);
                    // The confirm button hands the field, the label view and the pack list to
                    // DialogActionListener2 in mode 0, while cancel only closes the dialog.
                    builder.setPositiveButton("确定", new DialogActionListener2(0, channelPublishActivity, editText, textView, packs));
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                return;
            }
            case 3: {
                ArrayList chain = (ArrayList) this.owner;
                Context ctx = (Context) this.state;
                kotlin.jvm.functions.Function1 onPick = (kotlin.jvm.functions.Function1) this.payload;
                // Works as a back step in the region picker, and an empty chain leaves nothing to
                // undo, so nothing happens.
                if (!chain.isEmpty()) {
                    boolean isLifecycleOwner = ctx instanceof androidx.lifecycle.LifecycleOwner;
                    androidx.lifecycle.LifecycleOwner lifecycleOwner;
                    if (isLifecycleOwner) {
                        lifecycleOwner = (androidx.lifecycle.LifecycleOwner) ctx;
                    } else {
                        lifecycleOwner = null;
                    }
                    // Drops the level currently shown. For example, chain [A, B, C] becomes [A,
                    // B], and the children of B are reloaded at depth 2.
                    chain.remove(chain.size() - 1);
                    // Stepping back from the first level restarts the picker from the root with
                    // value 0, an empty chain and depth 0. Without a lifecycle owner, a toast is
                    // shown instead.
                    if (chain.isEmpty()) {
                        kotlin.jvm.functions.Function1 callback = onPick;
                        androidx.lifecycle.LifecycleOwner rootOwner;
                        if (isLifecycleOwner) {
                            rootOwner = (androidx.lifecycle.LifecycleOwner) ctx;
                        } else {
                            rootOwner = null;
                        }
                        if (rootOwner == null) {
                            UrlRouter.showToast(ctx, "无法打开地区选择");
                        } else {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(rootOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RegionPickCoroutineKt.pickRegion(0, ctx, callback, new ArrayList(), 0, rootOwner, continuation));
                        }
                    } else if (lifecycleOwner == null) {
                        // Without a lifecycle owner, the remaining chain is returned as the result
                        // instead of reloading a level.
                        onPick.invoke(AppUi.buildTopThreeSummary(chain));
                    } else {
                        // The last remaining node's value selects which children to load, and the
                        // chain size becomes the depth.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RegionPickCoroutineKt.pickRegion(((RegionTreeNode) chain.get(chain.size() - 1)).value, ctx, onPick, chain, chain.size(), lifecycleOwner, continuation));
                    }
                }
                return;
            }
            case 4: {
                String pay = (String) this.payload;
                HdBmActivity hdBmActivity = (HdBmActivity) this.owner;
                JSONObject obj = (JSONObject) this.state;
                dialog.dismiss();
                // When kotlin.text.StringsKt.isBlank(pay) holds, the registration page from web_url opens if there is
                // one; otherwise payment starts.
                if (kotlin.text.StringsKt.isBlank(pay)) {
                    String webUrl = JsonModelParser.getString(obj, "web_url", "");
                    if (!kotlin.text.StringsKt.isBlank(webUrl)) {
                        Intent intent = new Intent(hdBmActivity, WebActivity.class);
                        intent.putExtra("url", webUrl);
                        intent.putExtra("title", "我的报名");
                        hdBmActivity.startActivity(intent);
                    }
                } else {
                    // A non-blank pay string starts payment with a fixed title and an empty last
                    // argument.
                    Navigator.openPayWithMethod(hdBmActivity, pay, "活动报名支付", "");
                }
                // Runs on every path, after the web page or payment has been started.
                hdBmActivity.openOrderList();
                return;
            }
            case 5: {
                String webUrl = (String) this.payload;
                Context context = (Context) this.owner;
                kotlin.jvm.functions.Function0 onStore = (kotlin.jvm.functions.Function0) this.state;
                dialog.dismiss();
                // A non-blank web address takes priority, and only a blank one falls back to the
                // onStore callback.
                if (!kotlin.text.StringsKt.isBlank(webUrl)) {
                    SqNavigation.openWeb(context, webUrl, "我的商家");
                } else {
                    onStore.invoke();
                }
                return;
            }
            case 6: {
                JyFormActivity activity = (JyFormActivity) this.owner;
                FormFieldConfig field = (FormFieldConfig) this.state;
                ArrayList years = (ArrayList) this.payload;
                dialog.dismiss();
                // which indexes the same year list the dialog showed, and the chosen String is
                // passed on to the month picker for the same field.
                Object year = years.get(which);
                activity.showBirthMonthPicker(field, (String) year);
                return;
            }
            case 7: {
                JyFormActivity activity = (JyFormActivity) this.owner;
                FormFieldConfig field = (FormFieldConfig) this.state;
                List items = (List) this.payload;
                dialog.dismiss();
                Map values = activity.fieldValues;
                String value = ((ChoiceItem) items.get(which)).value;
                // The value is written straight into the form's values, keyed by the field's
                // title, and the form is redrawn.
                values.put(field.title, value);
                activity.renderForm();
                return;
            }
            case 8: {
                List options = (List) this.owner;
                PtRiderActivity activity = (PtRiderActivity) this.state;
                PtPoolRow row = (PtPoolRow) this.payload;
                dialog.dismiss();
                // Values that do not parse become 0, and only a positive id submits the transfer.
                // For example, "12" sends id 12, while "" or "-3" does nothing.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(((PtOption) options.get(which)).value);
                int riderId;
                if (parsed != null) {
                    riderId = parsed;
                } else {
                    riderId = 0;
                }
                if (riderId > 0) {
                    activity.submitAction(row, "zhuandan", riderId, "已转单");
                }
                return;
            }
            case 9: {
                ArrayList items = (ArrayList) this.owner;
                QzPostActivity activity = (QzPostActivity) this.state;
                QzComment comment = (QzComment) this.payload;
                // The item equal to "回复" opens a reply. The other item, "删除", deletes the
                // comment (CommentDeleter).
                if (kotlin.jvm.internal.Intrinsics.areEqual(items.get(which), "回复")) {
                    activity.setReplyTarget(comment);
                } else {
                    // The delete runs in the activity's lifecycle scope through CommentDeleter.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CommentDeleter(comment, activity).delete(continuation));
                }
                return;
            }
            case 10: {
                String url = (String) this.payload;
                ScGoodsActivity activity = (ScGoodsActivity) this.owner;
                String title = (String) this.state;
                dialog.dismiss();
                // A blank URL skips the web page, but the activity finishes in both cases.
                if (!kotlin.text.StringsKt.isBlank(url)) {
                    activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url)
                            .putExtra("title", title));
                }
                activity.finish();
                return;
            }
            case 11: {
                SqAdminActivity activity = (SqAdminActivity) this.owner;
                QualificationAudit audit = (QualificationAudit) this.state;
                ArrayList codes = (ArrayList) this.payload;
                // codes maps list positions to review codes. Only code 2 carries a fixed rejection
                // reason, and other codes send an empty reason. For example, codes [1, 2] with
                // which 1 gives code 2.
                int code = ((Number) codes.get(which)).intValue();
                String reason = code == 2 ? "管理员驳回" : "";
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SqAdminReviewCoroutine(activity, audit, code, reason).review(continuation));
                return;
            }
            case 12: {
                WxqAdminActivity activity = (WxqAdminActivity) this.owner;
                WxqMineItem it = (WxqMineItem) this.state;
                EditText input = (EditText) this.payload;
                // Any button starts the save, and the EditText itself, not its current text, is
                // handed to WxqSaveJob.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new WxqSaveJob(activity, it, input).run(continuation));
                return;
            }
            default: {
                Activity activity = (Activity) this.owner;
                String payUrl = (String) this.payload;
                String title = (String) this.state;
                dialog.dismiss();
                // Reached for mode 13 and for any other unlisted mode, with an empty last argument
                // as in mode 4.
                Navigator.openPayWithMethod(activity, payUrl, title, "");
                return;
            }
        }
    }

    /**
     * General constructor with the argument order owner, state, payload, then mode.
     */
    public DialogActionListener(Object owner, Object state, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Variant that takes the String payload first and stores the Context as owner. For example,
     * mode 5 expects a Context owner and a String payload.
     */
    public DialogActionListener(String payload, Context ctx, Object state, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.owner = ctx;
        this.state = state;
    }
}
