/*
 * Click handler for a brand card in BrandActivity whose mode integer selects one of four actions:
 * open the card's payment URL, open BrandFormActivity, confirm deletion in a dialog, or a
 * status-driven route for the card's main action. Each branch reads the BrandCard captured at
 * construction, so the card's fields at click time decide the outcome. Brand screens get the id
 * under the "bid" extra; web pages get "url" and "title" extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.api.DialogActionListener;
import app.model.BrandCard;
import cn.velbedex.ui.BrandActivity;
import cn.velbedex.ui.BrandAdminActivity;
import cn.velbedex.ui.BrandFormActivity;
import cn.velbedex.ui.WebActivity;

public final class BrandClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BrandActivity activity;
    public final BrandCard brand;

    public BrandClickListener2(BrandActivity activity, BrandCard brand, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    public final void onClick(View view) {
        BrandCard brandCard = this.brand;
        Context context = this.activity;
        switch (this.mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandCard, "$x");
                int defaultStatus = BrandActivity.defaultStatus;
                String str = brandCard.payUrl;
                // A blank payUrl shows a toast asking to try again later instead of opening an
                // empty page.
                if (kotlin.text.StringsKt.isBlank(str)) {
                    UrlRouter.showToast(context, "支付链接暂不可用，请稍后再试");
                    return;
                }
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    Intent intent = new Intent(context, (Class<?>) WebActivity.class);
                    intent.putExtra("url", str);
                    intent.putExtra("title", "品牌套餐支付");
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandCard, "$x");
                int defaultStatus = BrandActivity.defaultStatus;
                // Mode 1 always opens the form for this card's id, whatever its status.
                Intent intent = new Intent(context, (Class<?>) BrandFormActivity.class);
                intent.putExtra("bid", brandCard.id);
                context.startActivity(intent);
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandCard, "$x");
                int defaultStatus = BrandActivity.defaultStatus;
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
                dialogBuilder.setTitle("删除品牌");
                // The confirmation text embeds the card name between fixed prefix and suffix
                // strings.
                dialogBuilder.setMessage(androidx.emoji2.text.w_2.m(new StringBuilder("确定删除「"), brandCard.name, "」吗？删除后店铺与内容将不再展示。"));
                // A null listener on the negative button means tapping it only closes the dialog.
                dialogBuilder.setNegativeButton("取消", null);
                // The card is passed to DialogActionListener, which handles the positive button.
                dialogBuilder.setPositiveButton("删除", new DialogActionListener(context, 7, brandCard));
                dialogBuilder.show();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandCard, "$x");
                int defaultStatus = BrandActivity.defaultStatus;
                int id2 = brandCard.id;
                int status = brandCard.status;
                String name = brandCard.name;
                // Status 1 goes to BrandAdminActivity with id and name. Otherwise a non-blank
                // memberUrl opens in WebActivity; with neither, the form opens as in mode 1, so
                // status 0 with a blank memberUrl lands on BrandFormActivity.
                if (status == 1) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                    Intent intent2 = new Intent(context, (Class<?>) BrandAdminActivity.class);
                    intent2.putExtra("bid", id2);
                    intent2.putExtra("name", name);
                    context.startActivity(intent2);
                    return;
                }
                String str2 = brandCard.memberUrl;
                if (!kotlin.text.StringsKt.isBlank(str2)) {
                    // A blank card name gets a fixed fallback page title so the web page never
                    // shows an empty title.
                    String name2 = kotlin.text.StringsKt.isBlank(name) ? "品牌管理" : name;
                    if (!kotlin.text.StringsKt.isBlank(str2)) {
                        Intent intent3 = new Intent(context, (Class<?>) WebActivity.class);
                        intent3.putExtra("url", str2);
                        intent3.putExtra("title", name2);
                        context.startActivity(intent3);
                        return;
                    }
                    return;
                }
                Intent intent4 = new Intent(context, (Class<?>) BrandFormActivity.class);
                intent4.putExtra("bid", id2);
                context.startActivity(intent4);
                return;
            }
        }
    }
}
