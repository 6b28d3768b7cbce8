/*
 * One-argument callback for a community detail screen, with kind choosing the action. Kind 0 asks
 * for a contact phone for the given name. Kind 13 handles the top menu, either refresh or share.
 * Every other kind passes its string unchanged to the static handleAction, so those kinds differ
 * only in where they are attached. Every kind returns Unit.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.SqDetailActivity;

import app.model.SqCard;
import app.model.SqItem;

public final class SqDetailHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SqDetailActivity activity;

    public SqDetailHandler(SqDetailActivity sqDetailActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = sqDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SqDetailActivity sqDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
                // The name is captured in a ClickHandler with code 13, which showInputDialog
                // receives. The dialog's title and hint ask for a contact phone (联系电话), and its
                // initial text is empty.
                ClickHandler clickHandler = new ClickHandler(sqDetailActivity, 13, str);
                int i = SqDetailActivity.DEFAULT_INDEX;
                sqDetailActivity.showInputDialog("联系电话", "请填写联系电话", "", clickHandler);
                return unit;
            case 1:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                // Kinds 1 to 12 and the default are identical: the string goes unchanged to
                // handleAction.
                SqDetailActivity.handleAction(sqDetailActivity, str2);
                return unit;
            case 2:
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str3);
                return unit;
            case 3:
                String str4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str4);
                return unit;
            case 4:
                String str5 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str5);
                return unit;
            case 5:
                String str6 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str6);
                return unit;
            case 6:
                String str7 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str7, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str7);
                return unit;
            case 7:
                String str8 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str8, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str8);
                return unit;
            case 8:
                String str9 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str9, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str9);
                return unit;
            case 9:
                String str10 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str10, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str10);
                return unit;
            case 10:
                String str11 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str11, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str11);
                return unit;
            case 11:
                String str12 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str12, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str12);
                return unit;
            case 12:
                String str13 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str13, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str13);
                return unit;
            case 13:
                String str14 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str14, "it");
                // 刷新 (refresh) reloads the detail; any other label is treated as share.
                if (str14.equals("刷新")) {
                    int defaultIndex = SqDetailActivity.DEFAULT_INDEX;
                    sqDetailActivity.loadDetail();
                    return unit;
                }
                SqItem sqItem = sqDetailActivity.sqDetail;
                // Until sqDetail is set it is null, and the share does nothing.
                if (sqItem != null) {
                    SqCard sqCard = sqItem.sq;
                    // Joins name and intro with a full-width colon: name "Hiking" and intro
                    // "Weekend trips" give "Hiking：Weekend trips".
                    String string = new StringBuilder().append(sqCard.name).append("：").append(sqCard.intro).toString();
                    // A plain-text ACTION_SEND intent wrapped in a chooser titled 分享社区 (share
                    // community) lets the user pick the receiving app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", string);
                    try {
                        sqDetailActivity.startActivity(Intent.createChooser(intent, "分享社区"));
                    } catch (Exception unused) {
                        // No app can share: fall back to copying the text
                        sqDetailActivity.copyToClipboard(string);
                    }
                }
                return unit;
            default:
                String str15 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str15, "it");
                SqDetailActivity.handleAction(sqDetailActivity, str15);
                return unit;
        }
    }
}
