/*
 * Zero-argument actions for ClassifiedListFragment, picked by mode. Mode 0 shows a dialog
 * describing how to submit a phone number, built from the filter's post pricing and description,
 * with a button that goes on to the submit page. Mode 1 opens a region picker from the filter's
 * region tree. Mode 2 shows a sort dialog that marks the current sort key. Any other mode
 * refreshes the fragment. Every branch returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.api.DialogActionListener;
import app.model.BmxOption;
import app.model.LabelFormatter;
import app.model.PostPricing;
import app.model.UiHelper;

import java.util.ArrayList;
import java.util.List;

public final class PhoneNumberAction extends Lambda implements Function0 {
    public final int mode;
    public final ClassifiedListFragment fragment;

    public PhoneNumberAction(ClassifiedListFragment listFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = listFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ClassifiedListFragment listFragment = this.fragment;
                String str = listFragment.getFilter().post.url;
                // A blank submit url stops here with a toast, so no dialog opens without a target.
                if (StringsKt.isBlank(str)) {
                    UrlRouter.showToast(listFragment.requireContext(), "电话本暂时不能提交号码");
                    return Unit.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();
                PostPricing postPricing = listFragment.getFilter().post;
                // The free notice and the tip are alternatives; the tip is shown only when
                // submitting is not free and the tip is not blank.
                if (postPricing.free) {
                    arrayList.add("你的用户组可以免费提交");
                } else if (!StringsKt.isBlank(postPricing.tip)) {
                    arrayList.add(listFragment.getFilter().post.tip);
                }
                PostPricing postPricing2 = listFragment.getFilter().post;
                // Prices are joined with "、", so two prices A and B give "A、B". The line is left
                // out when StringsKt.isBlank holds for the joined text.
                String prices =
                        kotlin.collections.CollectionsKt.joinToString(postPricing2.prices, "、", "", "", -1, "...", LabelFormatter.DAYS_PRICE);
                if (!StringsKt.isBlank(prices)) {
                    arrayList.add("发布费用：".concat(prices));
                }
                PostPricing postPricing3 = listFragment.getFilter().post;
                // Same as the price line, but for top placement prices with
                // LabelFormatter.DAYS_PRICE_1.
                String topPrices =
                        kotlin.collections.CollectionsKt.joinToString(postPricing3.topPrices, "、", "", "", -1, "...", LabelFormatter.DAYS_PRICE_1);
                if (!StringsKt.isBlank(topPrices)) {
                    arrayList.add("置顶费用：".concat(topPrices));
                }
                if (!StringsKt.isBlank(listFragment.getFilter().desc)) {
                    arrayList.add(listFragment.getFilter().desc);
                }
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(listFragment.requireContext());
                androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                alertParams.setTitle("提交号码");
                // The collected lines are joined with newlines. For example, free submission plus
                // two prices gives a two-line message, and an empty list gives an empty message.
                alertParams.setMessage(
                        kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null));
                dialogBuilder.setPositiveButton(
                        "去网页提交",
                        new DialogActionListener(listFragment, 4, str));
                UiHelper.showWithNegative(dialogBuilder, "取消", null);
                return Unit.INSTANCE;
            }
            case 1: {
                ClassifiedListFragment listFragment = this.fragment;
                Context context = listFragment.requireContext();
                List tree = listFragment.getFilter().regions;
                BmxDetailCallback callback = new BmxDetailCallback(listFragment, 8);
                Intrinsics.checkNotNullParameter(tree, "tree");
                // An empty region tree shows a toast instead of an empty picker.
                if (tree.isEmpty()) {
                    UrlRouter.showToast(context, "电话本还没有地区数据");
                } else {
                    // The picker starts with 0 and an empty selection list. BmxDetailCallback with
                    // mode 8 gets the result.
                    NavHelpersKt.showRegionDialog(context, tree, 0, kotlin.collections.EmptyList.INSTANCE, callback);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ClassifiedListFragment listFragment = this.fragment;
                Iterable iterable = listFragment.getFilter().sortOptions();
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 =
                        new com.google.android.material.dialog.MaterialAlertDialogBuilder(listFragment.requireContext());
                dialogBuilder2.setTitle("排序");
                ArrayList arrayList2 =
                        new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (BmxOption bmxOption : (Iterable<BmxOption>) iterable) {
                    // The option whose value equals sortKey gets a "· " prefix, so "Newest"
                    // becomes "· Newest".
                    boolean selected = Intrinsics.areEqual(bmxOption.value, listFragment.sortKey);
                    String label = bmxOption.label;
                    if (selected) {
                        label = UiHelper.concat("· ", label);
                    }
                    arrayList2.add(label);
                }
                dialogBuilder2.setItems(
                        (CharSequence[]) arrayList2.toArray(new String[0]),
                        new DialogActionListener(iterable, 5, listFragment));
                dialogBuilder2.setNegativeButton(
                        "返回",
                        new DialogClickListener3(listFragment, 2));
                dialogBuilder2.create().show();
                return Unit.INSTANCE;
            }
            default:
                this.fragment.refresh();
                return Unit.INSTANCE;
        }
    }
}
