/*
 * Handles taps on dialog buttons and list rows for many screens, choosing an action from kind and
 * casting target to the screen, view or callback that kind expects. Most branches check the target
 * with Intrinsics.checkNotNullParameter. They then clear a search keyword and reload, launch a
 * coroutine in the target's lifecycle scope, start another activity, or copy the tapped row into
 * the screen's fields and views. Any kind outside 1 to 25 falls to the default branch, which
 * expects a WxqPostActivity.
 */
package app.scan;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.ApiClient;
import app.api.Notifications;

import app.model.AppConfig;
import app.model.BmxRegion;
import app.model.JyMeal;
import app.model.LgResumeDetail;
import app.model.PtOption;
import app.model.TreeNode;

import app.ui.binding.JobItemBinding;
import app.ui.binding.SqPageBinding;

import app.ui.ActivityListFragment;
import app.ui.CommunityFragment;
import app.ui.DaojiaFragment;
import app.ui.MineFragment;
import app.ui.NavHelper;
import app.ui.PickerDialogClickListener;
import app.ui.QzPostDeleter;
import app.ui.RecentBoxHider;
import app.ui.ResumeOpCoroutine;
import app.ui.ShangquanDetailCoroutine;
import app.ui.UrlRouter;
import app.ui.UnlockContactTask;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.HdBmActivity;
import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.JyVipActivity;
import cn.velbedex.ui.LgDetailActivity;
import cn.velbedex.ui.LgResumeActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.MainActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzPeopleActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.ScCartActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.ShangquanDetailActivity;
import cn.velbedex.ui.SqAddActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.ToutiaoApplyActivity;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.WxqPostActivity;




import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * 弹窗点击监听：按 kind 分派到各页面的确认/选择处理。
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick and must match target's runtime type, because each branch
     * casts target unchecked and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public DialogClickHandler(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * which is read only by kinds 8, 15, 21 and the default, and always as a list position, so for
     * those kinds the dialog's rows must mirror the list the target owns.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Fallback for kind 15: pageCount becomes 0 when StringsKt.toIntOrNull yields null.
        int i = 0;
        Object obj;
        switch(kind) {
        case 1:
            BargainViewActivity bargainActivity = (BargainViewActivity )target;
            int bargainDefault = BargainViewActivity.defaultId;
            Intrinsics.checkNotNullParameter(bargainActivity, "this$0");
            AppConfig config = ApiClient.getAppConfig();
            char[] slash = new char[] {'/'};
            // trimEnd strips every trailing '/', so a siteUrl ending in "//" still joins the path
            // with a single slash.
            String siteBase = StringsKt.trimEnd(config.siteUrl, slash);
            // With base B this yields B/plugin.php?id=aljyzm:advanced&act=mbindphone; the page
            // opens only when StringsKt.isBlank(url) is false.
            String url = siteBase + "/plugin.php?id=" + "aljyzm" + ":" + "advanced" + "&act=" + "mbindphone";
            Intrinsics.checkNotNullParameter(url, "u");
            if (!StringsKt.isBlank(url)) {
                Intent intent = new Intent(bargainActivity, WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "绑定手机号");
                bargainActivity.startActivity(intent);
            }
            break;
        case 2:
            Function1 onPick = (Function1 )target;
            Intrinsics.checkNotNullParameter(onPick, "$onPick");
            // The callback always gets a new default BmxRegion, whatever row was tapped.
            onPick.invoke(new BmxRegion());
            break;
        case 3:
            CheckBox checkBox = (CheckBox) target;
            Intrinsics.checkNotNullParameter(checkBox, "$cb");
            // Dismisses first and then ticks the box; ticking it is the only state change this
            // kind makes.
            dialog.dismiss();
            checkBox.setChecked(true);
            break;
        case 4:
            DaojiaFragment daojiaFragment = (DaojiaFragment) target;
            List tabKeyVar = DaojiaFragment.tabKeys;
            Intrinsics.checkNotNullParameter(daojiaFragment, "this$0");
            // Clearing and reloading happen only when StringsKt.isBlank(keyword) is false; otherwise nothing
            // changes. Kinds 6, 16, 17 and 22 follow the same rule.
            if (!StringsKt.isBlank(daojiaFragment.keyword)) {
                daojiaFragment.keyword = "";
                daojiaFragment.updateSearchTip();
                daojiaFragment.refresh();
            }
            break;
        case 5:
            HdBmActivity hdBmActivity = (HdBmActivity) target;
            int hdBmDefault = HdBmActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(hdBmActivity, "this$0");
            dialog.dismiss();
            // Nothing from the dialog is passed on; openOrderList runs after the dismiss.
            hdBmActivity.openOrderList();
            break;
        case 6:
            ActivityListFragment activityListFragment = (ActivityListFragment) target;
            List sList = ActivityListFragment.STATUS_KEYS;
            Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
            if (!StringsKt.isBlank(activityListFragment.keyword)) {
                activityListFragment.keyword = "";
                activityListFragment.reloadList();
            }
            break;
        case 7:
            JyDetailActivity jyDetailActivity = (JyDetailActivity) target;
            int jyDetailDefault = JyDetailActivity.defaultValue;
            Intrinsics.checkNotNullParameter(jyDetailActivity, "this$0");
            dialog.dismiss();
            // Running UnlockContactTask in the activity's lifecycleScope cancels the task if the
            // activity is destroyed before the task completes.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(jyDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UnlockContactTask(jyDetailActivity, null));
            break;
        case 8:
            JyVipActivity jyVipActivity = (JyVipActivity) target;
            int jyVipDefault = JyVipActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(jyVipActivity, "this$0");
            dialog.dismiss();
            // which is the tapped row's position and indexes vipInfo.meals directly; the dialog
            // rows must match that list in order and size, or get throws
            // IndexOutOfBoundsException.
            jyVipActivity.pinItem((JyMeal) jyVipActivity.vipInfo.meals.get(which));
            break;
        case 9:
            LgDetailActivity lgDetailActivity = (LgDetailActivity) target;
            int lgDetailDefault = LgDetailActivity.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(lgDetailActivity, "this$0");
            dialog.dismiss();
            // Always passes the fixed pair ("delete", 0) to promote; the button index is not
            // examined.
            lgDetailActivity.promote("delete", 0);
            break;
        case 10:
            LgResumeActivity lgResumeActivity = (LgResumeActivity) target;
            int lgResumeDefault = LgResumeActivity.DEFAULT_RID;
            Intrinsics.checkNotNullParameter(lgResumeActivity, "this$0");
            dialog.dismiss();
            LgResumeDetail resumeDetail = lgResumeActivity.resumeDetail;
            // Needs both a loaded resumeDetail and a true ensureLoggedIn(). The && skips the login
            // check when the detail is null. If either fails, the dialog is closed and no
            // coroutine starts.
            if (resumeDetail != null && lgResumeActivity.ensureLoggedIn()) {
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lgResumeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResumeOpCoroutine(resumeDetail, "delete", 0, lgResumeActivity, null));
            }
            break;
        case 11:
            LocalActivity localActivity = (LocalActivity) target;
            int localDefault = LocalActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(localActivity, "this$0");
            // Unlike kinds 9 and 10, this branch does not call dialog.dismiss() before
            // likeItem("delete", 0).
            localActivity.likeItem("delete", 0);
            break;
        case 12:
            MainActivity mainActivity = (MainActivity) target;
            Set shortcutIds = MainActivity.shortcutIds;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            Notifications notifications = Notifications.INSTANCE;
            // A false return from openNotificationSettings falls back to a toast asking the user
            // to turn on the launcher badge in system settings.
            if (!Notifications.openNotificationSettings(mainActivity)) {
                UrlRouter.showToast(mainActivity, "请在系统设置中打开桌面图标角标");
            }
            break;
        case 13:
            MineFragment mineFragment = (MineFragment) target;
            Intrinsics.checkNotNullParameter(mineFragment, "this$0");
            // RecentBoxHider runs in the fragment's lifecycleScope, so it stops with that
            // lifecycle.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mineFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecentBoxHider(mineFragment, null));
            break;
        case 14:
            PayActivity payActivity = (PayActivity) target;
            // Ends the payment screen without dismissing the dialog or checking target first.
            payActivity.finish();
            break;
        case 15:
            PtMineActivity ptMineActivity = (PtMineActivity) target;
            int ptMineDefault = PtMineActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(ptMineActivity, "this$0");
            dialog.dismiss();
            // which must index the same items the dialog listed; a null from StringsKt.toIntOrNull leaves i at 0.
            Integer parsed = StringsKt.toIntOrNull(((app.model.ChoiceItem)ptMineActivity.listData.searchTypes.get(which)).value);
            if (parsed != null) i = parsed.intValue();
            ptMineActivity.pageCount = i;
            JobItemBinding jobItemBinding = ptMineActivity.binding;
            // A null binding skips the label update and the reload. The branch then throws the
            // uninitialized-property error for "b", after pageCount has already been changed.
            if(jobItemBinding != null){
                ((TextView)jobItemBinding.salary).setText(ptMineActivity.listData.searchTypes.get(which).label);
                // Page 1 reloads only when StringsKt.isBlank(keyword) is false; the label updates either way.
                if (!StringsKt.isBlank(ptMineActivity.keyword)) {
                    ptMineActivity.loadData(1);
                }
                break;
            }
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        case 16:
            QzOrdersActivity qzOrdersActivity = (QzOrdersActivity) target;
            int qzOrdersDefault = QzOrdersActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(qzOrdersActivity, "this$0");
            if (!StringsKt.isBlank(qzOrdersActivity.qzName)) {
                qzOrdersActivity.qzName = "";
                qzOrdersActivity.loadOrders(1);
            }
            break;
        case 17:
            QzPeopleActivity qzPeopleActivity = (QzPeopleActivity) target;
            int qzPeopleDefault = QzPeopleActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(qzPeopleActivity, "this$0");
            if (!StringsKt.isBlank(qzPeopleActivity.name)) {
                qzPeopleActivity.name = "";
                qzPeopleActivity.loadPage(1);
            }
            break;
        case 18:
            QzPostActivity qzPostActivity = (QzPostActivity) target;
            int qzPostDefault = QzPostActivity.unsetValue;
            Intrinsics.checkNotNullParameter(qzPostActivity, "this$0");
            // Launches QzPostDeleter in the activity's lifecycleScope with no dismiss or state
            // check beforehand.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qzPostActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new QzPostDeleter(qzPostActivity, null));
            break;
        case 19:
            ScGoodsDetailActivity goodsDetailActivity = (ScGoodsDetailActivity) target;
            int scCartDefault = ScCartActivity.DEFAULT_VALUE;

            // Opens the cart through NavHelper, with the goods detail screen as the starting
            // context.
            NavHelper.openScCart(goodsDetailActivity);
            break;
        case 20:
            obj = target;
            // When binding is present, the progress bar is shown and ShangquanDetailCoroutine is
            // launched. When it is absent, the uninitialized-property error for "b" is thrown and
            // nothing is launched.
            if (((ShangquanDetailActivity) obj).binding != null){
                ProgressBar bar = ((ShangquanDetailActivity) obj).binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(bar, "sqProgress");
                // The bar becomes visible before the launch, so it is on screen when the coroutine
                // starts.
                UrlRouter.setVisible(bar, true);
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((ShangquanDetailActivity) obj)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShangquanDetailCoroutine(((ShangquanDetailActivity) obj), null));
            }
            else{
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            break;
        case 21:
            SqAddActivity sqAddActivity = (SqAddActivity) target;
            int sqAddDefault = SqAddActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(sqAddActivity, "this$0");
            // fzLevel and draftName are stored before the binding check, so they keep the new
            // values even if that check throws. For example, tapping row 2 copies memberList[2].id
            // and memberList[2].name.
            sqAddActivity.fzLevel = ((app.model.SqFz) sqAddActivity.memberList.get(which)).id;
            sqAddActivity.draftName = ((app.model.SqFz) sqAddActivity.memberList.get(which)).name;
            if (sqAddActivity.binding != null){
                ((TextView)((SqPageBinding)sqAddActivity.binding).progressBar).setText(((app.model.SqFz) sqAddActivity.memberList.get(which)).name);
            }
            else{
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            break;
        case 22:
            CommunityFragment communityFragment = (CommunityFragment) target;
            Intrinsics.checkNotNullParameter(communityFragment, "this$0");
            if (!StringsKt.isBlank(communityFragment.keyword)) {
                communityFragment.keyword = "";
                communityFragment.refreshFilters();
                communityFragment.resetPaging();
            }
            break;
        case 23:
            StoreServiceActivity storeServiceActivity = (StoreServiceActivity) target;
            int storeServiceDefault = StoreServiceActivity.ZERO_VALUE;
            Intrinsics.checkNotNullParameter(storeServiceActivity, "this$0");
            if (!StringsKt.isBlank(storeServiceActivity.tel)) {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call; a blank tel skips it.
                storeServiceActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + storeServiceActivity.tel)));

            }
            break;
        case 24:
            ToutiaoApplyActivity toutiaoApplyActivity = (ToutiaoApplyActivity) target;
            int toutiaoDefault = ToutiaoApplyActivity.ZERO_VALUE;
            Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
            toutiaoApplyActivity.finish();
            break;
        case 25:
            WebActivity webActivity = (WebActivity) target;
            int webDefault = WebActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(webActivity, "this$0");
            // Copies the page's current url field through the activity's own clipboard helper.
            webActivity.copyToClipboard(webActivity.url);
            break;
        default:
            WxqPostActivity wxqPostActivity = (WxqPostActivity) target;
            int wxqPostDefault = WxqPostActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(wxqPostActivity, "this$0");
            wxqPostActivity.provinceCode = wxqPostActivity.categories.get(which).v;
            // cityCode is reset to 0 on every province pick, so a city chosen under the previous
            // province does not carry over.
            wxqPostActivity.cityCode = 0;
            if (wxqPostActivity.categoryView != null){
                ((TextView)wxqPostActivity.categoryView).setText(wxqPostActivity.categories.get(which).label);
                List<TreeNode> children = wxqPostActivity.categories.get(which).subs;
                // The sub-picker opens only when the chosen category has children; otherwise the
                // label update is the branch's whole visible effect.
                if (!children.isEmpty()) {
                    // Because children is a List, collectionSizeOrDefault returns its size, so
                    // labels starts at exactly that capacity.
                    ArrayList<String> labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
                    for(TreeNode it : children)
                    {
                        labels.add(it.label);
                    }
                    String[] sArr = labels.toArray(new String[0]);
                    WxqPostActivity which2 = (WxqPostActivity) target;
                    MaterialAlertDialogBuilder index = new MaterialAlertDialogBuilder(which2);
                    index.setTitle("选择子分类");
                    // The child list and the parent row index are handed to
                    // PickerDialogClickListener, which receives the second-level dialog's clicks.
                    index.setItems((CharSequence[]) sArr, new PickerDialogClickListener(which2, (ArrayList)children, which));
                    index.show();
                }
            }
            else{
                // Reached only when categoryView is null, after provinceCode and cityCode have
                // already been changed.
                Intrinsics.throwUninitializedPropertyAccessException("tvCat");
                throw null;
            }
            break;
        }

    }
}
