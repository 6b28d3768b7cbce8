/*
 * Runs one of several deferred UI actions when invoked as a no-argument function, with index
 * choosing the action. Target and argument carry the objects that action needs, and their types
 * depend on index. They are recovered by casts, so a caller must pair each index with matching
 * objects or the cast throws ClassCastException. In the last branch the roles swap: target is a
 * String and argument is the ThreadsActivity. Every branch returns Unit once its action has been
 * started.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.ScCatsActivity;
import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.SignActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ThreadsActivity;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public final class DetailActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final Object target;
    public final Object argument;

    public DetailActionHandler(Object obj, int i, Object obj2) {
        super(0);
        this.index = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        ThreadsActivity threadsActivity;
        String status = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.index) {
            case 0: {
                // Indexes 0 and 1 both open a target on ScCatsActivity, taking the name and target
                // from either a shortcut cell or a category.
                app.model.ShortcutCell cell = (app.model.ShortcutCell) obj;
                app.model.ScTarget scTarget = cell.target;
                int i = ScCatsActivity.classInit;
                ((ScCatsActivity) obj2).openTarget(cell.name, scTarget);
                return unit;
            }
            case 1: {
                app.model.ScCat category = (app.model.ScCat) obj;
                app.model.ScTarget scTarget2 = category.target;
                int i = ScCatsActivity.classInit;
                ((ScCatsActivity) obj2).openTarget(category.name, scTarget2);
                return unit;
            }
            case 2:
                ((OrderAdapter) obj2).onRefundClick.invoke((app.model.ShopGood) obj);
                return unit;
            case 3: {
                ScOrderDetailActivity scOrderDetailActivity = (ScOrderDetailActivity) obj2;
                // The coroutine that acts on the ScoAct is only built here. It is handed to
                // confirmAction together with the detail's webUrl, which becomes "" when the
                // detail or its URL is null.
                OrderStatusCoroutine orderStatusCoroutine = new OrderStatusCoroutine(scOrderDetailActivity, (app.model.ScoAct) obj, null);
                app.model.OrderDetail3 orderDetail3 = scOrderDetailActivity.getDetail();
                if (orderDetail3 != null) {
                    status = orderDetail3.webUrl;
                }
                if (status == null) {
                    status = "";
                }
                AppUi.confirmAction(8, scOrderDetailActivity, status, orderStatusCoroutine);
                return unit;
            }
            case 4: {
                app.model.ShopGood item = (app.model.ShopGood) obj;
                app.model.DiyLink link = item.link;
                NavHelper.openRouteLink((ScOrderDetailActivity) obj2, link, item.name);
                return unit;
            }
            case 5: {
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                String code = ((app.model.ScoWrite) obj).code;
                ActivityUiHelper.copyToClipboard((ScOrderDetailActivity) obj2, code);
                return unit;
            }
            case 6: {
                int id = ((app.model.ShangquanCat) obj).id;
                BusinessCircleFragment businessCircleFragment = (BusinessCircleFragment) obj2;
                // The sub-category ID is stored before updateCategories and reload run, so both
                // see the newly chosen ID.
                businessCircleFragment.subCategoryId = id;
                businessCircleFragment.updateCategories();
                businessCircleFragment.reload();
                return unit;
            }
            case 7: {
                CommunityFragment communityFragment = (CommunityFragment) obj2;
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // to an activity when this runs.
                AppUi.handleMenuItemClick(communityFragment.requireActivity(), (app.model.NavItem) obj, null, 12);
                return unit;
            }
            case 8: {
                int i = StoreServiceActivity.classInit;
                StoreServiceActivity storeActivity = (StoreServiceActivity) obj2;
                JSONObject json = (JSONObject) obj;
                // optString yields "" for a missing key and optInt yields 0. An entry with no
                // action and no positive id therefore falls through every branch and nothing
                // happens.
                String action = json.optString("action");
                if (kotlin.jvm.internal.Intrinsics.areEqual(action, "gd")) {
                    storeActivity.startActivity(new Intent(storeActivity, GdActivity.class));
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, "sign")) {
                    storeActivity.startActivity(new Intent(storeActivity, SignActivity.class));
                } else if (json.optInt("id") > 0) {
                    String title = json.optString("title");
                    new AlertDialog.Builder(storeActivity).setTitle(title).setMessage(json.optString("desc")).setPositiveButton("联系商家", new app.scan.DialogClickHandler(23, storeActivity)).setNegativeButton("关闭", null).show();
                }
                return unit;
            }
            case 9: {
                ThreadActivity threadActivity = (ThreadActivity) obj2;
                // The action runs in the activity's lifecycle scope, so the coroutine is cancelled
                // once that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new common.RunActionTask(threadActivity, (kotlin.jvm.functions.Function2) obj));
                return unit;
            }
            default: {
                String type = (String) obj2;
                // For example, type "mylocals" opens the local center and changes nothing on this
                // screen. Type "mythreads" switches the tab, sets the title and hides the category
                // strip.
                boolean isLocals = kotlin.jvm.internal.Intrinsics.areEqual(type, "mylocals");
                threadsActivity = (ThreadsActivity) obj;
                if (!isLocals) {
                    // setTab runs before the binding is read. Each read of ui throws
                    // UninitializedPropertyAccessException when the binding has not been set yet.
                    threadsActivity.setTab(type);
                    app.ui.binding.ActivityListBinding2 activityListBinding2 = threadsActivity.ui;
                    if (activityListBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((TextView) activityListBinding2.bar.title).setText(kotlin.jvm.internal.Intrinsics.areEqual(type, "mythreads") ? "我的帖子" : kotlin.jvm.internal.Intrinsics.areEqual(type, "mylocals") ? "我的同城信息" : "我的收藏");
                    app.ui.binding.ActivityListBinding2 activityListBinding22 = threadsActivity.ui;
                    if (activityListBinding22 != null) {
                        // Visibility 8 is View.GONE, so the category strip takes no space. The
                        // list is then switched to the new type with the activity's current order.
                        activityListBinding22.catScroll.setVisibility(8);
                        threadsActivity.switchTab(type, threadsActivity.getOrder());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else {
                    int i = LocalCenterActivity.classInit;
                    NavHelper.openLocalCenter(threadsActivity);
                }
                return unit;
            }
        }
    }
}
