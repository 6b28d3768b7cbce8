/*
 * Action for a DaojiaFragment, chosen by step. Step 0 opens the dj form for a logged-in user and
 * otherwise starts LoginActivity. Step 1 resets every filter field and reloads. Step 2 starts a
 * region picker. Steps 3 to 7 show the filter dialog. Any other step clears the keyword and
 * reloads. Steps 0 and 2 read the fragment's context only while its binding is set, so with no
 * binding they do nothing.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;
import app.model.UiHelper;
import app.api.AppPrefs;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DjFormTask extends Lambda implements Function0 {
    public final int step;
    public final DaojiaFragment host;

    public DjFormTask(DaojiaFragment daojiaFragment, int step) {
        super(0);
        this.step = step;
        this.host = daojiaFragment;
    }

    @Override
    public final Object invoke() {
        // Stays null when the fragment's binding is unset, which turns steps 0 and 2 into no-ops.
        Context context = null;
        Unit unit = Unit.INSTANCE;
        LifecycleOwner owner = null;
        DaojiaFragment this$0 = this.host;
        switch (this.step) {
            case 0:
                List list = DaojiaFragment.tabKeys;
                if (this$0.binding != null) {
                    context = this$0.currentContext();
                }
                if (context != null) {
                    // The login check comes before opening the form, so a logged-out user is sent
                    // to LoginActivity instead.
                    if (!AppPrefs.isLoggedIn()) {
                        UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
                    } else {
                        List list2 = DjFormActivity.PRICE_TYPE_OPTIONS;
                        NavHelpersKt.openDjForm(context, "dj", 0);
                    }
                }
                return unit;
            case 1:
                // Sets the sort key back to "default", the ids and the recommend flag to 0, and
                // the area to a fresh DjRegion. The category bar is redrawn before refresh so it
                // shows the cleared state.
                this$0.sortKey = "default";
                this$0.categoryId = 0;
                this$0.subCategoryId = 0;
                this$0.areaState = new DjRegion();
                this$0.typeId = 0;
                this$0.statusId = 0;
                this$0.timeId = 0;
                this$0.recommendOnly = 0;
                this$0.updateCategoryBar();
                this$0.refresh();
                return unit;
            case 2:
                List list3 = DaojiaFragment.tabKeys;
                if (this$0.binding != null) {
                    context = this$0.currentContext();
                }
                Context context2 = context;
                if (context2 != null) {
                    // The FieldUpdateLambda with index 3 is handed to RegionLoadTask.
                    FieldUpdateLambda lambda = new FieldUpdateLambda(this$0, 3);
                    // The region picker launches in the lifecycle scope of the context, so it
                    // needs a LifecycleOwner. Any other context only gets a toast.
                    if (context2 instanceof LifecycleOwner) {
                        owner = (LifecycleOwner) context2;
                    }
                    if (owner != null) {
                        // Launching in the owner's lifecycleScope cancels the region load when
                        // that lifecycle is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionLoadTask(context2, lambda, null));
                    } else {
                        UrlRouter.showToast(context2, "无法打开地区选择");
                    }
                }
                return unit;
            case 3:
                List list4 = DaojiaFragment.tabKeys;
                // Steps 3 to 7 all open the same filter dialog.
                this$0.showFilterDialog();
                return unit;
            case 4:
                List list5 = DaojiaFragment.tabKeys;
                this$0.showFilterDialog();
                return unit;
            case 5:
                List list6 = DaojiaFragment.tabKeys;
                this$0.showFilterDialog();
                return unit;
            case 6:
                List list7 = DaojiaFragment.tabKeys;
                this$0.showFilterDialog();
                return unit;
            case 7:
                List list8 = DaojiaFragment.tabKeys;
                this$0.showFilterDialog();
                return unit;
            default:
                // Clears the search keyword, updates the search tip to match, then reloads with no
                // keyword.
                this$0.keyword = "";
                this$0.updateSearchTip();
                this$0.refresh();
                return unit;
        }
    }
}
