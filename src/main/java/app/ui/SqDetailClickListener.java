/*
 * Click handlers for SqDetailActivity, chosen by kind: 0 closes the screen, 1 shows a
 * refresh/share menu, 2 handles the main join button, 3 opens the community, and any other kind
 * opens SqActivity in pick mode for a result. The join path reads the activity's loaded sqDetail
 * and checks in order: current community, login, already bound, and whether binding is allowed. It
 * launches the join coroutine only when all of these pass.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AppPrefs;
import app.model.SqCard;
import app.model.SqItem;
import cn.velbedex.ui.CityActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SqActivity;
import cn.velbedex.ui.SqDetailActivity;

public final class SqDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final SqDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = SqDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int i2 = SqDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                SqDetailActivity sqDetailActivity = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // view must be non-null because the menu is anchored to it. The labels are shown
                // through their toString, and a selection is handed to SqDetailHandler built with
                // code 13.
                AppUi.showLabelMenu(view, kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "分享社区"}), CheckFunctions.TO_STRING, new SqDetailHandler(sqDetailActivity, 13));
                return;
            }
            case 2: {
                int i3 = SqDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                SqItem detail = activity.sqDetail;
                // With no detail loaded yet, the tap is ignored.
                if (detail == null) {
                    return;
                }
                SqCard sq = detail.sq;
                // For the current community, the city picker opens for this sqId instead of
                // joining; this check comes before the login check.
                if (sq.current) {
                    int i4 = CityActivity.DEFAULT_INDEX;
                    AppUi.openCityPicker(activity, 0, null, activity.sqId, 6);
                    return;
                }
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(activity, "请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // An already bound community is opened instead of being joined again.
                if (sq.bound) {
                    activity.openCommunity();
                    return;
                }
                if (!detail.canBind) {
                    String tipStr = detail.bindTip;
                    // A blank server tip falls back to a default "can't join this community yet"
                    // toast.
                    if (kotlin.text.StringsKt.isBlank(tipStr)) {
                        tipStr = "暂时不能加入该社区";
                    }
                    UrlRouter.showToast(activity, tipStr);
                    return;
                }
                SqDetailActivity sqDetailActivity3 = activity;
                // Runs in the activity's lifecycleScope; the join coroutine receives only the
                // activity.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sqDetailActivity3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> JoinGroupCoroutineKt.joinGroupCoroutine(sqDetailActivity3, (kotlin.coroutines.Continuation) cont));
                return;
            }
            case 3: {
                int i5 = SqDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openCommunity();
                return;
            }
            default: {
                int i6 = SqDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Request code 1, so the picked community comes back through the activity's result
                // callback with that code.
                activity.startActivityForResult(new Intent(activity, SqActivity.class).putExtra("pick", true), 1);
                return;
            }
        }
    }

    public SqDetailClickListener(SqDetailActivity sqDetailActivity, int i) {
        this.kind = i;
        this.activity = sqDetailActivity;
    }
}
