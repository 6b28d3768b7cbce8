/*
 * Click handler for PtMineActivity's controls, one instance per action code. The codes go back,
 * start PaotuiActivity, reload page 1, run the search, or choose a search type. The chooser lists
 * the labels of listData.searchTypes with the current type marked, and sends the tapped index to
 * DialogClickHandler with code 15. When no search types exist, a toast appears instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.ChoiceItem;
import app.model.UiHelper;
import app.scan.DialogClickHandler;
import cn.velbedex.ui.PaotuiActivity;
import cn.velbedex.ui.PtMineActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** PtMineActivity 各控件的点击处理，按 [action] 区分：0 返回 1 发布新跑腿（空 mod）
 *  2 刷新 3 搜索 4 选择搜索方式。*/
public final class PtMineClickListener implements View.OnClickListener {
    public final int action;
    public final PtMineActivity activity;

    /**
     * Activity first, action second; any action above 3 opens the search type chooser.
     */
    public PtMineClickListener(PtMineActivity ptMineActivity, int i) {
        this.action = i;
        this.activity = ptMineActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PtMineActivity ptMineActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = PtMineActivity.PAGE_SIZE;
                Intrinsics.checkNotNullParameter(ptMineActivity, "this$0");
                ptMineActivity.finish();
                return;
            case 1:
                int i3 = PtMineActivity.PAGE_SIZE;
                Intrinsics.checkNotNullParameter(ptMineActivity, "this$0");
                Intent intent = new Intent(ptMineActivity, (Class<?>) PaotuiActivity.class);
                // The extra is put with an empty value, so the started screen gets a mod that is
                // present but empty rather than missing.
                intent.putExtra("mod", "");
                ptMineActivity.startActivity(intent);
                return;
            case 2:
                int i4 = PtMineActivity.PAGE_SIZE;
                Intrinsics.checkNotNullParameter(ptMineActivity, "this$0");
                // Reloading always asks for page 1.
                ptMineActivity.loadData(1);
                return;
            case 3:
                int i5 = PtMineActivity.PAGE_SIZE;
                Intrinsics.checkNotNullParameter(ptMineActivity, "this$0");
                ptMineActivity.onSearch();
                return;
            default:
                int i6 = PtMineActivity.PAGE_SIZE;
                Intrinsics.checkNotNullParameter(ptMineActivity, "this$0");
                // Empty searchTypes only toasts and no dialog opens.
                if (ptMineActivity.listData.searchTypes.isEmpty()) {
                    UrlRouter.showToast(ptMineActivity, "\u6682\u672a\u914d\u7f6e\u641c\u7d22\u65b9\u5f0f");
                } else {
                    Iterable iterable = ptMineActivity.listData.searchTypes;
                    // The list is presized to the size of searchTypes, or to 10 if it is not a
                    // Collection.
                    ArrayList<String> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ChoiceItem re : (Iterable<ChoiceItem>) iterable) {
                        String s = re.label;
                        // The option whose value equals pageCount as text gets the marker. For
                        // example, pageCount 2 marks the option with value "2". Labels keep the
                        // order of searchTypes, so the tapped index handed to DialogClickHandler
                        // lines up with it.
                        items.add(Intrinsics.areEqual(re.value, String.valueOf(ptMineActivity.pageCount)) ? UiHelper.concat("\u00b7 ", s) : s);
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dlg = new com.google.android.material.dialog.MaterialAlertDialogBuilder(ptMineActivity);
                    dlg.setTitle("\u641c\u7d22\u65b9\u5f0f");
                    // The labels go in as an array in the same order as searchTypes.
                    dlg.setItems((CharSequence[]) items.toArray(new String[0]), new DialogClickHandler(15, ptMineActivity));
                    UiHelper.showDialogWithButton(dlg, "\u53d6\u6d88", null);
                }
                return;
        }
    }
}
