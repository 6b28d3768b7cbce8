/*
 * Callback for a SqMineActivity, with kind picking its meaning. Kinds 0 and 1 take a SqCard and
 * open its detail screen. Any other kind takes a menu key and dispatches on it: vip, plaza, add,
 * admin, and the prefixes qh: and apply:. Unknown keys do nothing, and every path returns Unit.
 */
package app.ui;

import android.content.Intent;

import app.model.MineState;
import app.model.SqCard;

import cn.velbedex.ui.SqActivity;
import cn.velbedex.ui.SqAddActivity;
import cn.velbedex.ui.SqAdminActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.SqMineActivity;
import cn.velbedex.ui.SqVipActivity;
import cn.velbedex.ui.WebActivity;

public final class SqMineMenuHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final SqMineActivity activity;

    public SqMineMenuHandler(SqMineActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SqMineActivity sqMineActivity = this.activity;
        switch (this.kind) {
            case 0: {
                SqCard sqCard = (SqCard) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sqCard, "c");
                int defaultIndex = SqDetailActivity.DEFAULT_INDEX;
                // Passes the card's sq and name values to openSqDetail.
                SqNavigation.openSqDetail(sqMineActivity, sqCard.sq, sqCard.name);
                return unit;
            }
            case 1: {
                SqCard sqCard = (SqCard) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sqCard, "c");
                int defaultIndex = SqDetailActivity.DEFAULT_INDEX;
                SqNavigation.openSqDetail(sqMineActivity, sqCard.sq, sqCard.name);
                return unit;
            }
            default: {
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
                int defaultType = SqMineActivity.DEFAULT_TYPE;
                sqMineActivity.getClass();
                // Matching is exact and case-sensitive, so "VIP" falls through every branch and
                // nothing happens.
                if (str.equals("vip")) {
                    MineState mineState = sqMineActivity.state;
                    // When auth.rz is true the VIP screen opens. Otherwise the page at
                    // conf.certifyUrl opens in WebActivity, or a message is shown if that URL is
                    // blank.
                    if (mineState.auth.rz) {
                        sqMineActivity.startActivity(new Intent(sqMineActivity, SqVipActivity.class));
                    } else {
                        String url = mineState.conf.certifyUrl;
                        if (kotlin.text.StringsKt.isBlank(url)) {
                            UrlRouter.showToast(sqMineActivity, "\u6682\u65f6\u6253\u4e0d\u5f00\u8be5\u9875\u9762");
                        } else if (!kotlin.text.StringsKt.isBlank(url)) {
                            Intent intent = new Intent(sqMineActivity, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "\u5b9e\u540d\u8ba4\u8bc1");
                            sqMineActivity.startActivity(intent);
                        }
                    }
                } else if (str.equals("plaza")) {
                    int defaultMode = SqActivity.DEFAULT_MODE;
                    // Passes 14 and two nulls through to openSquareTab unchanged.
                    Navigator.openSquareTab(sqMineActivity, 14, null, null);
                } else if (str.equals("add")) {
                    sqMineActivity.startActivity(new Intent(sqMineActivity, SqAddActivity.class).putExtra("fz", 0));
                } else if (str.equals("admin")) {
                    // The admin screen opens on its overview tab.
                    sqMineActivity.startActivity(new Intent(sqMineActivity, SqAdminActivity.class).putExtra("tab", "overview"));
                } else if (kotlin.text.StringsKt.startsWith(str, "qh:", false)) {
                    UrlRouter.showToast(sqMineActivity, "\u6362\u7ed1\u7533\u8bf7\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u53ef\u901a\u8fc7\u793e\u533a\u7ba1\u7406\u5458\u540c\u610f\u540e\u751f\u6548");
                } else if (kotlin.text.StringsKt.startsWith(str, "apply:", false)) {
                    UrlRouter.showToast(sqMineActivity, "\u7ba1\u7406\u5458\u7533\u8bf7\u6b63\u5728\u5ba1\u6838\u4e2d");
                }
                return unit;
            }
        }
    }
}
