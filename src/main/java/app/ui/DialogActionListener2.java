/*
 * One dialog click listener whose kind picks among four actions, with first, second and third
 * holding kind-specific objects that onClick casts back. Kind 0 reads an activation code from an
 * EditText, kind 1 stores a picked channel option, kind 2 runs a callback or opens a web link, and
 * any other kind pays with the payment-method row at the clicked index. The four-argument
 * constructor fixes kind to 1 for the option picker.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import app.model.ChannelField;
import app.model.ChannelOption;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Untyped payloads: each branch casts them to fixed types, so the objects passed must match
     * the kind or a ClassCastException follows.
     */
    public final Object first, second, third;
    public final Context context;

    public DialogActionListener2(int kind, Context context, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.context = context;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;

        switch (kind) {
            // pay with the chosen method
            default: {
                // which is the clicked row index; getOrNull returns null for an index outside the
                // list, and such a click does nothing.
                ArrayList rows = (ArrayList) first;
                Activity act = (Activity) context;
                String payUrl = (String) second;
                String title = (String) third;
                JSONObject row = (JSONObject) kotlin.collections.CollectionsKt.getOrNull(rows, which);
                if (row != null) {
                    int enabled = row.optInt("enabled");
                    // Only enabled == 1 can pay. Otherwise a native method gets the "balance too
                    // low or no payment password" message and any other method gets "method
                    // unavailable"; for example, enabled 0 with native 1 shows the balance
                    // message.
                    String msg = enabled != 1 ? (row.optInt("native") == 1 ? "余额不足或尚未设置支付密码" : "该支付方式暂不可用") : null;
                    if (msg != null) {
                        UrlRouter.showToast(act, msg);
                    } else {
                        int flag = PayActivity.DEFAULT_FLAG;
                        String key = row.optString("key");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "optString(...)");
                        // The row's key is passed as the chosen method, together with the pay URL
                        // and title taken from second and third.
                        Navigator.openPayWithMethod(act, payUrl, title, key);
                    }
                }
                return;
            }

            // store the picked option for the field
            case 1: {
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) context;
                ChannelField field = (ChannelField) first;
                TextView view = (TextView) second;
                List opts = (List) third;

                // which indexes the option list directly, so it must be within bounds; the field's
                // key maps to the option's value and replaces any earlier pick.
                channelPublishActivity.selectedValues.put(field.key, ((ChannelOption) opts.get(which)).value);
                channelPublishActivity.updateSelectionLabel(view, field);
                return;
            }

            // apply an activation code
            case 0: {
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) context;
                TextView view = (TextView) second;
                List list = (List) third;
                EditText editText = (EditText) first;

                // Trimmed first, so a code made only of spaces counts as blank and is rejected
                // with a prompt.
                String code = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                if (kotlin.text.StringsKt.isBlank(code)) {
                    UrlRouter.showToast(channelPublishActivity, "请输入激活码");
                } else {
                    channelPublishActivity.activationCode = code;
                    // A new code clears planId to 0 before the plan label is redrawn from the
                    // list.
                    channelPublishActivity.planId = 0;
                    channelPublishActivity.updatePlanLabel(view, list);
                }
                return;
            }

            // run the callback, or open the link
            case 2: {
                String url = (String) second;
                String btn = (String) third;
                // Dismissed first, so the dialog closes whichever branch follows.
                dialog.dismiss();
                kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) first;
                // A non-null callback takes priority over the URL; with no callback, a blank URL
                // shows a "not yet available" toast instead of opening the web page.
                if (onOpen != null) {
                    onOpen.invoke();
                } else if (kotlin.text.StringsKt.isBlank(url)) {
                    UrlRouter.showToast(context, "该功能暂未开放");
                } else if (kotlin.text.StringsKt.isBlank(url)) {
                    UrlRouter.showToast(context, "暂时无法打开支付页");
                } else {
                    int defaultFlag = WebActivity.DEFAULT_FLAG;
                    SqNavigation.openWeb(context, url, btn);
                }
                return;
            }
        }
    }
    /**
     * Builds the kind 1 listener: the field goes in first, the label view in second and the option
     * list in third.
     */
    public DialogActionListener2(ChannelPublishActivity channelPublishActivity, ChannelField channelField, ArrayList list, TextView textView) {
        this.kind = 1;
        this.context = channelPublishActivity;
        this.first = channelField;
        this.third = list;
        this.second = textView;
    }

}
