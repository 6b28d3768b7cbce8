/*
 * Runs the action for one dialog click, picked by kind. Kinds 0 to 28 each have a branch, and any
 * other value falls to the default branch. The meaning of target and extra depends on the branch:
 * usually an owning activity or fragment, with an input EditText, a model object, a list indexed
 * by which, a URL or a phone string. Each branch then does one of three things: navigates, stores
 * new filter text on its screen and reloads it, or launches a coroutine in the owner's lifecycle
 * scope.
 */
package app.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import cn.velbedex.ui.BmxDetailActivity;
import cn.velbedex.ui.BmxMineActivity;
import cn.velbedex.ui.BrandActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.EsPublishActivity;
import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.JyVipActivity;
import cn.velbedex.ui.LgDetailActivity;
import cn.velbedex.ui.LgResumeActivity;
import cn.velbedex.ui.LgResumeFormActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzOwnerActivity;
import cn.velbedex.ui.ThreadsActivity;
import cn.velbedex.ui.WebActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.model.AppInfo;
import app.model.Board;
import app.model.BoardGroup;
import app.model.BmxDetail;
import app.model.BmxItem;
import app.model.BmxOption;
import app.model.BmxTel;
import app.model.BrandCard;
import app.model.GdCenter;
import app.model.Job;
import app.model.JyRank;
import app.model.LgJobDetail;
import app.ui.AppUi;
import app.ui.BmxReportSubmitter;
import app.ui.BrandDeleter;
import app.ui.ClassifiedListFragment;
import app.ui.CommentPoster;
import app.ui.DaojiaFragment;
import app.ui.FormFieldConfig;
import app.ui.GroupFragment;
import app.ui.GuestListFragment;
import app.ui.JobListFragment;
import app.ui.LocalCommentPoster;
import app.ui.LocalFragment;
import app.ui.NavHelper;
import app.ui.NavHelpersKt;
import app.ui.Navigator;
import app.ui.PinTopCoroutine;
import app.ui.RangeOption;
import app.ui.SqNavigation;
import app.ui.UrlRouter;
import app.ui.VipPayCoroutine;
import app.ui.WithdrawIncomeCoroutine;

/** Click handler shared by many dialogs; {@code kind} selects the action to run. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch in onClick; any value outside 0 to 28 runs the default branch,
     * which treats target as a QzOwnerActivity.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what that kind expects or the
     * click throws ClassCastException.
     */
    public final Object target;
    /**
     * Second argument, also cast per kind; for list dialogs it is often the list whose element at
     * position which is used.
     */
    public final Object extra;

    /**
     * The parameter order is target, kind, extra, not the order the fields are declared in, so
     * callers must pass kind in the middle.
     */
    public DialogActionListener(Object target, int kind, Object extra) {
        this.kind = kind; this.target = target; this.extra = extra;
    }

    /**
     * For list dialogs which is the tapped row. Kinds that call get(which) need a list dialog
     * whose rows match the list order. Button constants are negative and would throw
     * IndexOutOfBoundsException there.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Object extra = this.extra;
            Object target = this.target;
            switch (this.kind) {
            case 0:
                Activity activity = (Activity) target;
                // Kotlin's checkNotNullParameter throws NullPointerException on null, so a null
                // target or extra fails here, before any side effect.
                Intrinsics.checkNotNullParameter(activity, "$act");
                AppInfo app = (AppInfo) extra;
                Intrinsics.checkNotNullParameter(app, "$app");
                // Opens the app's download page through the shared URL router.
                UrlRouter.openUrl(activity, app.downloadPage);
                return;
            case 1:
                int unsetId = BmxDetailActivity.UNSET_ID;
                EditText text = (EditText) target;
                Intrinsics.checkNotNullParameter(text, "$input");
                BmxDetailActivity activity_2 = (BmxDetailActivity) extra;
                Intrinsics.checkNotNullParameter(activity_2, "this$0");
                // Reads and trims the text before dismissing, so the typed value is captured even
                // though the dialog closes next.
                String trimmed = StringsKt.trim(text.getText().toString()).toString();
                // The dismiss runs before validation, so blank input still closes the dialog and
                // only a toast is left.
                dialog.dismiss();
                // Blank after trimming, e.g. "   " becoming "", shows a toast and sends nothing.
                if (StringsKt.isBlank(trimmed)) {
                    UrlRouter.showToast(activity_2, "请先写清楚要纠正什么");
                    return;
                }
                BmxDetail detail = activity_2.detail;
                // With no detail on the activity the correction is dropped without any message.
                if (detail != null) {
                    // Launching in the activity's lifecycleScope ties the report to the activity,
                    // and it is cancelled if the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new BmxReportSubmitter(detail, trimmed, activity_2, null));
                    return;
                }
                return;
            case 2:
                int unsetId_2 = BmxDetailActivity.UNSET_ID;
                BmxDetailActivity activity_3 = (BmxDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity_3, "this$0");
                BmxItem item = (BmxItem) extra;
                Intrinsics.checkNotNullParameter(item, "$c");
                dialog.dismiss();
                // The row index picks the phone from item.tels, so the dialog rows must be built
                // in the same order as that list.
                NavHelpersKt.dialPhone(activity_3, ((BmxTel) item.tels.get(which)).tel);
                return;
            case 3:
                ClassifiedListFragment fragment = (ClassifiedListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditText text_2 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_2, "$input");
                // Stores the keyword first, so renderCondition and refresh both read the new
                // value. Empty input stores "" and so clears the filter.
                fragment.keyword = StringsKt.trim(text_2.getText().toString()).toString();
                fragment.renderCondition();
                fragment.refresh();
                return;
            case 4:
                Fragment fragment_2 = (ClassifiedListFragment) target;
                Intrinsics.checkNotNullParameter(fragment_2, "this$0");
                String url = (String) extra;
                Intrinsics.checkNotNullParameter(url, "$url");
                dialog.dismiss();
                int flag = WebActivity.DEFAULT_FLAG;
                // Opens the given URL in the in-app web page with a fixed title string.
                SqNavigation.openWeb(fragment_2.requireContext(), url, "\u63d0\u4ea4\u53f7\u7801");
                return;
            case 5:
                List list = (List) target;
                Intrinsics.checkNotNullParameter(list, "$list");
                ClassifiedListFragment fragment_3 = (ClassifiedListFragment) extra;
                Intrinsics.checkNotNullParameter(fragment_3, "this$0");
                dialog.dismiss();
                String value = ((BmxOption) list.get(which)).value;
                // Kotlin's areEqual is null-safe. Choosing the sort key already active only closes
                // the dialog, with no re-render and no reload.
                if (!Intrinsics.areEqual(value, fragment_3.sortKey)) {
                    fragment_3.sortKey = value;
                    fragment_3.renderSortOptions();
                    fragment_3.refresh();
                    return;
                }
                return;
            case 6:
                List tabs = BmxMineActivity.tabs;
                BmxMineActivity activity_4 = (BmxMineActivity) target;
                Intrinsics.checkNotNullParameter(activity_4, "this$0");
                BmxItem item_2 = (BmxItem) extra;
                Intrinsics.checkNotNullParameter(item_2, "$x");
                dialog.dismiss();
                // Same dialing path as kind 2, but for the BmxMineActivity list; which indexes
                // item_2.tels.
                NavHelpersKt.dialPhone(activity_4, ((BmxTel) item_2.tels.get(which)).tel);
                return;
            case 7:
                int defaultStatus = BrandActivity.defaultStatus;
                BrandActivity activity_5 = (BrandActivity) target;
                Intrinsics.checkNotNullParameter(activity_5, "this$0");
                BrandCard card = (BrandCard) extra;
                Intrinsics.checkNotNullParameter(card, "$x");
                // Deletion runs as a coroutine on the activity's lifecycleScope with the card to
                // remove; this branch makes no dismiss call.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new BrandDeleter(card, activity_5, null));
                return;
            case 8:
                int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                DjDetailActivity activity_6 = (DjDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity_6, "this$0");
                EditText text_3 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_3, "$input");
                String trimmed_2 = StringsKt.trim(text_3.getText().toString()).toString();
                // The login check comes before the length check, so a guest is sent to
                // LoginActivity whatever they typed.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(activity_6, "请先登录");
                    activity_6.startActivity(new android.content.Intent(activity_6, LoginActivity.class));
                    return;
                }
                // Length counts UTF-16 chars after trimming; " a " trims to "a", length 1, and is
                // rejected.
                if (trimmed_2.length() < 2) {
                    UrlRouter.showToast(activity_6, "评论内容至少 2 个字");
                    return;
                }
                // The pending flag stops a second post while one is in flight. This branch only
                // sets it, so the posting side must clear it or no later comment can be sent.
                if (activity_6.pending) return;
                activity_6.pending = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CommentPoster(activity_6, trimmed_2, null));
                return;
            case 9:
                List tabKeys = DaojiaFragment.tabKeys;
                DaojiaFragment fragment_4 = (DaojiaFragment) target;
                Intrinsics.checkNotNullParameter(fragment_4, "this$0");
                EditText text_4 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_4, "$input");
                // Same keyword, tip, refresh order as the other search branches; the tip is
                // updated before the list reloads.
                fragment_4.keyword = StringsKt.trim(text_4.getText().toString()).toString();
                fragment_4.updateSearchTip();
                fragment_4.refresh();
                return;
            case 10:
                List choices = EsPublishActivity.choices;
                String url_2 = (String) target;
                Intrinsics.checkNotNullParameter(url_2, "$url");
                EsPublishActivity activity_7 = (EsPublishActivity) extra;
                Intrinsics.checkNotNullParameter(activity_7, "this$0");
                dialog.dismiss();
                // A blank URL only closes the dialog. Otherwise the payment or web page opens with
                // the id of the activity's current category.
                if (!StringsKt.isBlank(url_2)) {
                    NavHelper.openPayOrWeb(activity_7, url_2, activity_7.category.id);
                    return;
                }
                return;
            case 11:
                int zero = GdActivity.ZERO;
                GdActivity activity_8 = (GdActivity) target;
                Intrinsics.checkNotNullParameter(activity_8, "this$0");
                GdCenter center = (GdCenter) extra;
                Intrinsics.checkNotNullParameter(center, "$d");
                // Copies the invite code to the clipboard through the activity's helper, with a
                // fixed label.
                activity_8.copyText(center.inviteCode, "\u9080\u8bf7\u7801");
                return;
            case 12:
                Fragment fragment_5 = (GroupFragment) target;
                Intrinsics.checkNotNullParameter(fragment_5, "this$0");
                BoardGroup group = (BoardGroup) extra;
                Intrinsics.checkNotNullParameter(group, "$g");
                List boards = group.boards;
                // Reads id and name from the same board at position which, then starts
                // ThreadsActivity with them as the "fid" and "name" extras.
                int boardId = ((Board) boards.get(which)).boardId;
                String name = ((Board) boards.get(which)).name;
                Intent intent = new Intent(fragment_5.requireContext(), ThreadsActivity.class);
                intent.putExtra("fid", boardId);
                intent.putExtra("name", name);
                fragment_5.startActivity(intent);
                // The dismiss follows startActivity, so the dialog closes only after the new
                // screen has been requested.
                dialog.dismiss();
                return;
            case 13:
                List sectionTabs = JyFormActivity.sectionTabs;
                JyFormActivity activity_9 = (JyFormActivity) target;
                Intrinsics.checkNotNullParameter(activity_9, "this$0");
                FormFieldConfig field = (FormFieldConfig) extra;
                Intrinsics.checkNotNullParameter(field, "$x");
                // Hands the field config to the activity's birth-year picker; no other work
                // happens here.
                activity_9.showBirthYearPicker(field);
                return;
            case 14:
                GuestListFragment fragment_6 = (GuestListFragment) target;
                Intrinsics.checkNotNullParameter(fragment_6, "this$0");
                EditText text_5 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_5, "$input");
                // Only the keyword changes before refresh; unlike kinds 3 and 9 there is no view
                // update in between.
                fragment_6.keyword = StringsKt.trim(text_5.getText().toString()).toString();
                fragment_6.refresh();
                return;
            case 15:
                Function2 onPick = (Function2) target;
                Intrinsics.checkNotNullParameter(onPick, "$onPick");
                List bands = (List) extra;
                Intrinsics.checkNotNullParameter(bands, "$bands");
                dialog.dismiss();
                // The chosen range's bounds go to the callback after the dialog has closed.
                onPick.invoke(((RangeOption) bands.get(which)).getMin(), ((RangeOption) bands.get(which)).getMax());
                return;
            case 16:
                int defaultValue_2 = JyVipActivity.DEFAULT_VALUE;
                JyVipActivity activity_10 = (JyVipActivity) target;
                Intrinsics.checkNotNullParameter(activity_10, "this$0");
                List days = (List) extra;
                Intrinsics.checkNotNullParameter(days, "$days");
                dialog.dismiss();
                // Unboxes the chosen day count through Number; with days [1, 3, 7] and which 2,
                // day is 7.
                int day = ((Number) days.get(which)).intValue();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PinTopCoroutine(day, activity_10, null));
                return;
            case 17:
                int defaultValue_3 = JyVipActivity.DEFAULT_VALUE;
                JyVipActivity activity_11 = (JyVipActivity) target;
                Intrinsics.checkNotNullParameter(activity_11, "this$0");
                JyRank rank = (JyRank) extra;
                Intrinsics.checkNotNullParameter(rank, "$r");
                dialog.dismiss();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_11), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new VipPayCoroutine(rank, activity_11, null));
                return;
            case 18:
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                LgDetailActivity activity_12 = (LgDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity_12, "this$0");
                LgJobDetail detail_2 = (LgJobDetail) extra;
                Intrinsics.checkNotNullParameter(detail_2, "$x");
                dialog.dismiss();
                List genderOptions = LgResumeFormActivity.genderOptions;
                Job job = detail_2.job;
                // Opens the resume form with 0 as first argument plus the job's id and title,
                // taken from the detail's job.
                AppUi.openResumeForm(0, job.id, activity_12, job.title);
                return;
            case 19:
                dialog.dismiss();
                int defaultInt_2 = LgDetailActivity.DEFAULT_INT;
                ((LgDetailActivity) target).dialTel((String) extra);
                return;
            case 20:
                JobListFragment fragment_7 = (JobListFragment) target;
                Intrinsics.checkNotNullParameter(fragment_7, "this$0");
                EditText text_6 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_6, "$input");
                fragment_7.keyword = StringsKt.trim(text_6.getText().toString()).toString();
                fragment_7.reload();
                return;
            case 21:
                int defaultRid = LgResumeActivity.DEFAULT_RID;
                LgResumeActivity activity_13 = (LgResumeActivity) target;
                Intrinsics.checkNotNullParameter(activity_13, "this$0");
                String tel = (String) extra;
                Intrinsics.checkNotNullParameter(tel, "$tel");
                dialog.dismiss();
                // keep only digits and dashes of the phone number
                StringBuilder builder = new StringBuilder();
                // Walks the string by char. Character.isDigit also accepts non-ASCII digits, so
                // full-width digits are kept.
                int length = tel.length();
                for (int index = 0; index < length; index++) {
                    char ch = tel.charAt(index);
                    // Example: "(021) 555-12 34" keeps 0,2,1,5,5,5,-,1,2,3,4 and gives
                    // "021555-1234".
                    if (Character.isDigit(ch) || ch == '-') {
                        builder.append(ch);
                    }
                }
                String cleaned = builder.toString();
                Intrinsics.checkNotNullExpressionValue(cleaned, "toString(...)");
                // A string with no digits or dashes, e.g. "abc", cleans to "" and only a toast is
                // shown.
                if (StringsKt.isBlank(cleaned)) {
                    UrlRouter.showToast(activity_13, "号码格式不正确");
                    return;
                } else {
                    // Hands a tel: URI to the system, so the dialer opens rather than placing a
                    // call directly.
                    UrlRouter.openExternal(activity_13, "tel:".concat(cleaned));
                    return;
                }
            case 22:
                int localDefault = LocalActivity.DEFAULT_VALUE;
                LocalActivity activity_14 = (LocalActivity) target;
                Intrinsics.checkNotNullParameter(activity_14, "this$0");
                EditText text_7 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_7, "$input");
                String trimmed_3 = StringsKt.trim(text_7.getText().toString()).toString();
                // Unlike kind 8, a guest goes straight to LoginActivity with no toast first.
                if (!AppPrefs.isLoggedIn()) {
                    activity_14.startActivity(new android.content.Intent(activity_14, LoginActivity.class));
                    return;
                }
                // Same two-char minimum as kind 8, measured after trimming.
                if (trimmed_3.length() < 2) {
                    UrlRouter.showToast(activity_14, "评论内容至少 2 个字");
                    return;
                }
                // isPosting plays the same part as pending in kind 8. It is set before the launch,
                // so a fast second click returns at once.
                if (activity_14.isPosting) return;
                activity_14.isPosting = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_14), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LocalCommentPoster(activity_14, trimmed_3, null));
                return;
            case 23:
                int payDefault = PayActivity.DEFAULT_VALUE;
                // Opens the pay page for the URL in extra with a fixed title. Kind 24 is the same
                // call with a LocalCenterActivity as context.
                Navigator.openPayPage((LocalActivity) target, (String) extra, "\u652f\u4ed8");
                return;
            case 24:
                int payDefault_2 = PayActivity.DEFAULT_VALUE;
                Navigator.openPayPage((LocalCenterActivity) target, (String) extra, "\u652f\u4ed8");
                return;
            case 25:
                LocalFragment fragment_8 = (LocalFragment) target;
                Intrinsics.checkNotNullParameter(fragment_8, "this$0");
                List options = (List) extra;
                Intrinsics.checkNotNullParameter(options, "$list");
                // Each option is a Pair of tab key and display label. The key is stored before
                // dismissing, and the label is only used in the toast.
                fragment_8.tab = (String) ((Pair) options.get(which)).getFirst();
                dialog.dismiss();
                // The toast is shown before reload, so the message appears while the new data
                // loads.
                UrlRouter.showToast(fragment_8.requireContext(), "已按" + ((Pair) options.get(which)).getSecond() + "排序");
                fragment_8.reload();
                return;
            case 26:
                int defaultValue_4 = PostTypeActivity.DEFAULT_VALUE;
                PostTypeActivity activity_15 = (PostTypeActivity) target;
                Intrinsics.checkNotNullParameter(activity_15, "this$0");
                String link = (String) extra;
                Intrinsics.checkNotNullParameter(link, "$link");
                // Opens the link through the same router as kind 0.
                UrlRouter.openUrl(activity_15, link);
                return;
            case 27:
                int zero_2 = QzCircleActivity.ZERO;
                QzCircleActivity activity_16 = (QzCircleActivity) target;
                Intrinsics.checkNotNullParameter(activity_16, "this$0");
                EditText text_8 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_8, "$input");
                // Stores the trimmed query, then calls loadPosts(true) so the post list is loaded
                // again with it.
                activity_16.searchQuery = StringsKt.trim(text_8.getText().toString()).toString();
                activity_16.loadPosts(true);
                return;
            case 28:
                int defaultId = QzOrdersActivity.DEFAULT_ID;
                QzOrdersActivity activity_17 = (QzOrdersActivity) target;
                Intrinsics.checkNotNullParameter(activity_17, "this$0");
                EditText text_9 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_9, "$input");
                // Stores the trimmed name, then calls loadOrders(1) so the order list is loaded
                // again with it.
                activity_17.qzName = StringsKt.trim(text_9.getText().toString()).toString();
                activity_17.loadOrders(1);
                return;
            default:
                int initialState = QzOwnerActivity.INITIAL_STATE;
                QzOwnerActivity activity_18 = (QzOwnerActivity) target;
                Intrinsics.checkNotNullParameter(activity_18, "this$0");
                EditText text_10 = (EditText) extra;
                Intrinsics.checkNotNullParameter(text_10, "$input");
                // Text that is empty or not a number gives null and so 0.0. "abc" and "-5" both
                // fail the check below, while "12.5" goes on with 12.5.
                Double parsed = StringsKt.toDoubleOrNull(StringsKt.trim(text_10.getText().toString()).toString());
                double amount = parsed != null ? parsed : 0.0;
                if (amount <= 0.0) {
                    UrlRouter.showToast(activity_18, "请输入提现金额");
                    return;
                }
                // The loading flag blocks a second withdrawal while one is running; it is set
                // before the launch.
                if (activity_18.loading) return;
                activity_18.loading = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity_18), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new WithdrawIncomeCoroutine(activity_18, amount, null));
                return;
            }
        } catch (Throwable t) {
            // Rethrows whatever was caught unchanged, so exceptions reach the caller as if there
            // were no try.
            throw t;
        }
    }
}
