/*
 * Sends clicks on the brand admin screen to the held BrandAdminActivity, with index picking the
 * action. The actions are: close, reload, edit the brand, open the shop's home page, or open one
 * of the income, order and refund lists. Each branch first null-checks the activity, which throws
 * if it is null, then calls back into it. The listener itself keeps no state.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.BrandAdminActivity;
import cn.velbedex.ui.BrandFormActivity;

public final class BrandAdminClickListener2 implements View.OnClickListener {
    public final int index;
    public final BrandAdminActivity activity;

    public BrandAdminClickListener2(BrandAdminActivity brandAdminActivity, int i) {
        this.index = i;
        this.activity = brandAdminActivity;
    }

    @Override
    public final void onClick(View view) {
        BrandAdminActivity owner = this.activity;
        switch (this.index) {
            case 0: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finish();
                return;
            }
            case 1: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadData(false);
                return;
            }
            case 2: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // The refresh flag is raised before the form opens, so it is already set when the
                // brand form activity starts with the brand ID under the extra key "bid".
                owner.pendingListRefresh = true;
                int brandId = owner.brandId;
                Intent intent = new Intent(owner, BrandFormActivity.class);
                intent.putExtra("bid", brandId);
                owner.startActivity(intent);
                return;
            }
            case 3: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                app.model.HomePage homePage = owner.getDetail();
                app.model.BaHero baHero;
                String str;
                // Any null along detail, brand or viewUrl ends as the empty string, which counts
                // as blank. For example, a missing brand or a viewUrl of "  " both show the toast
                // instead of opening a page.
                if (homePage != null && (baHero = homePage.brand) != null) {
                    str = baHero.viewUrl;
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                if (kotlin.text.StringsKt.isBlank(str)) {
                    UrlRouter.showToast(owner, "暂无店铺主页");
                    return;
                } else {
                    // A non-blank URL is opened together with the brand name.
                    UrlRouter.openRawUrl(owner, str, owner.brandName);
                    return;
                }
            }
            case 4: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.openList("income", "all");
                return;
            }
            case 5: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.openList("orders", "all");
                return;
            }
            case 6: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // Indexes 5 and 6 open the same orders list with filters "all" and "2". Index 4
                // opens income, and any index of 7 or more opens refunds, both with filter "all".
                owner.openList("orders", "2");
                return;
            }
            default: {
                int i = BrandAdminActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.openList("refunds", "all");
                return;
            }
        }
    }
}
