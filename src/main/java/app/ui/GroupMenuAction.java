/*
 * Runs the actions behind a group listing page's menu items, as a single no-argument Kotlin
 * function whose integer case picks the behaviour. Each call reads or changes the page's scope,
 * sortKey and filterState and then calls its own refresh and dialog methods. Cases 0 and 6 check
 * login first and send logged-out users to the login screen. Cases 5 and 6 build Material
 * pick-lists whose item clicks go to OptionPickClickListener in different modes. Every branch
 * returns Unit.
 */
package app.ui;

import android.content.Context;

import app.api.AppPrefs;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.WxqManageActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.UiHelper;
import app.model.WxqOpt;

import java.util.ArrayList;
import java.util.List;

public final class GroupMenuAction extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke. Any value other than 0 to 6 falls to the default, which opens
     * the search dialog just as case 1 does.
     */
    public final int caseId;
    public final WechatGroupFragment page;

    public GroupMenuAction(WechatGroupFragment wechatGroupFragment, int i) {
        // Passes arity 0 to Kotlin's Lambda base, which matches Function0's invoke taking no
        // arguments.
        super(0);
        this.caseId = i;
        this.page = wechatGroupFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WechatGroupFragment fragment = this.page;
        switch (this.caseId) {
            case 0: {
                // When logged out, the management screen is never opened. startActivityChecked
                // gets the context twice, once for the message and once to launch LoginActivity.
                if (!AppPrefs.isLoggedIn()) {
                    Context requireContext = fragment.requireContext();
                    UiHelper.startActivityChecked(requireContext, "请先登录", requireContext, LoginActivity.class);
                } else {
                    int i = WxqManageActivity.defaultCode;
                    // Opens the same "all" management view as case 4, but only after the login
                    // check passes.
                    SqNavigation.openWxqManage(fragment.requireContext(), "all");
                }
                return unit;
            }
            case 1:
                fragment.showSearchDialog();
                return unit;
            case 2:
                // The scope is assigned before the title, filter label and list are refreshed, in
                // that order. Case 3 does the same with "star". These values match the keys
                // offered by the case 6 picker.
                fragment.scope = "mine";
                fragment.updateTitle();
                fragment.updateFilterLabel();
                fragment.reloadGroups();
                return unit;
            case 3:
                fragment.scope = "star";
                fragment.updateTitle();
                fragment.updateFilterLabel();
                fragment.reloadGroups();
                return unit;
            case 4: {
                int i = WxqManageActivity.defaultCode;
                SqNavigation.openWxqManage(fragment.requireContext(), "all");
                return unit;
            }
            case 5: {
                // Sort options come from the page's filter state. Each WxqOpt carries a key v and
                // a display label.
                List options = fragment.filterState.orders;
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle("排序");
                // collectionSizeOrDefault presizes the label list with the options' size when they
                // form a Collection, and with 10 otherwise.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                for (WxqOpt wxqOpt : (List<WxqOpt>) options) {
                    String str = wxqOpt.v;
                    // Marks the active sort. If sortKey equals an option's v, a label such as
                    // "Newest" is shown as "· Newest"; every other label is shown unchanged.
                    arrayList.add(Intrinsics.areEqual(str, fragment.sortKey) ? UiHelper.concatStringBuilder("· ", wxqOpt.label) : wxqOpt.label);
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                // Labels are built in the same order as options, so the clicked index that
                // OptionPickClickListener mode 1 receives maps straight back to its WxqOpt.
                builder.setItems((CharSequence[]) strArr, new OptionPickClickListener(options, fragment, 1));
                // The negative button is handled by ConfirmDialogListener2 in mode 2. The scope
                // picker in case 6 has no such button.
                builder.setNegativeButton("返回", new ConfirmDialogListener2(fragment, 2));
                builder.create().show();
                return unit;
            }
            case 6: {
                if (!AppPrefs.isLoggedIn()) {
                    Context requireContext2 = fragment.requireContext();
                    UiHelper.startActivityChecked(requireContext2, "请先登录", requireContext2, LoginActivity.class);
                } else {
                    // The keys "", "mine" and "star" are compared against fragment.scope. Two of
                    // them are the values cases 2 and 3 assign directly.
                    List choices = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair("", "全部群"), new Pair("mine", "已发布"), new Pair("star", "已收藏")});
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                    builder2.setTitle("微信群");
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(choices, 10));
                    for (Pair pair : (List<Pair>) choices) {
                        Object key = pair.getFirst();
                        Object label = pair.getSecond();
                        // Prefixes the label of the pair whose key equals the current scope. For
                        // example, with scope "star" only the third label gets "· ".
                        arrayList2.add(Intrinsics.areEqual(key, fragment.scope) ? "· " + label : (String) label);
                    }
                    String[] strArr2 = (String[]) arrayList2.toArray(new String[0]);
                    // Mode 0 tells the shared OptionPickClickListener that the list holds scope
                    // pairs rather than sort options.
                    builder2.setItems((CharSequence[]) strArr2, new OptionPickClickListener(choices, fragment, 0));
                    builder2.create().show();
                }
                return unit;
            }
            default:
                fragment.showSearchDialog();
                return unit;
        }
    }
}
