/*
 * Zero-argument action for PtRiderActivity that, by the kind fixed at construction, reloads the
 * list, shows riderState data in dialogs or opens forms. Kinds 0 and 1 both clear the list and
 * load page 1. Kind 2 lists ranks, kind 3 lists logs, kinds 4 and 5 open forms, and any other kind
 * opens the Pt mine screen through Navigator. Dialog taps go to RiderLevelClickListener, with mode
 * 0 for rank rows and mode 1 for the log dialog's neutral button.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.PtLog;
import app.model.PtRank;
import cn.velbedex.R;
import cn.velbedex.ui.PtRiderActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PtRiderActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PtRiderActivity activity;
    public final int kind;

    public PtRiderActionHandler(PtRiderActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        PtRiderActivity ptRiderActivity = this.activity;
        switch (kind) {
            case 0:
                // resetList runs before load(1), so a reload starts from an empty list and then
                // asks for the first page.
                ptRiderActivity.resetList();
                ptRiderActivity.load(1);
                return unit;
            case 1:
                ptRiderActivity.resetList();
                ptRiderActivity.load(1);
                return unit;
            case 2:
                // With no ranks, the add form opens directly instead of an empty dialog.
                if (ptRiderActivity.riderState.ranks.isEmpty()) {
                    ptRiderActivity.openForm("add", "\u9a91\u624b\u7b49\u7ea7");
                } else {
                    Iterable levels = ptRiderActivity.riderState.ranks;
                    ArrayList<String> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(levels, 10));
                    Iterator iterator = levels.iterator();
                    while (iterator.hasNext()) {
                        PtRank rank = (PtRank) iterator.next();
                        // The scale is printed with no decimals using HALF_UP rounding. For
                        // example, 12.5 prints as "13" and 7.4 prints as "7".
                        String rate = String.format(Locale.CHINA, "%.0f", rank.scale);
                        // Rows follow the order of riderState.ranks, so row i describes rank i.
                        list.add(rank.label + "\u3000" + rank.day + "\u5929\u3000" + rank.price
                                + "\u5143\u3000\u4f63\u91d1" + rate + "%");
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(ptRiderActivity);
                    builder.setTitle("\u9a91\u624b\u7b49\u7ea7\u5957\u9910");
                    builder.setItems((CharSequence[]) list.toArray(new String[0]),
                            new RiderLevelClickListener(ptRiderActivity, 0));
                    app.model.UiHelper.showDialogWithButton(builder, "\u53d6\u6d88", null);
                }
                return unit;
            case 3:
                // With no logs, only a toast appears.
                if (ptRiderActivity.riderState.logs.isEmpty()) {
                    UrlRouter.showToast(ptRiderActivity, "\u8fd8\u6ca1\u6709\u4f63\u91d1\u5165\u8d26");
                } else {
                    LinearLayout layout = new LinearLayout(ptRiderActivity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    // The same dpToPx(18) value pads left and right. The top gets dpToPx(6) and
                    // the bottom gets none.
                    int padding = ViewUtils.dpToPx(ptRiderActivity, 18);
                    layout.setPadding(padding, ViewUtils.dpToPx(ptRiderActivity, 6), padding, 0);
                    int color = androidx.core.content.ContextCompat.getColor(ptRiderActivity, R.color.ink_sub);
                    // Each log becomes one TextView in list order, with small text, the ink_sub
                    // color and dpToPx(4) vertical padding.
                    for (PtLog log : (List<PtLog>) ptRiderActivity.riderState.logs) {
                        TextView view = new TextView(ptRiderActivity);
                        String title = log.name;
                        // Entries with kotlin.text.StringsKt.isBlank(title) true get a default label.
                        if (kotlin.text.StringsKt.isBlank(title)) {
                            title = "\u914d\u9001\u4f63\u91d1";
                        }
                        // The row text is time, title and money in that order, separated by fixed
                        // spacer characters.
                        view.setText(log.time + "\u3000" + title + "\u3000" + log.money + " \u5143");
                        UrlRouter.setTextSizeRes(view, R.dimen.text_sm);
                        view.setTextColor(color);
                        view.setPadding(0, ViewUtils.dpToPx(ptRiderActivity, 4), 0, ViewUtils.dpToPx(ptRiderActivity, 4));
                        layout.addView(view);
                    }
                    // A ScrollView may hold only one direct child, so all rows go inside the
                    // single LinearLayout.
                    ScrollView scrollView = new ScrollView(ptRiderActivity);
                    scrollView.addView(layout);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(ptRiderActivity);
                    // params is the same builder object, typed as AlertDialog.Builder.
                    androidx.appcompat.app.AlertDialog.Builder params = builder;
                    params.setTitle("\u4f63\u91d1\u6d41\u6c34");
                    params.setView(scrollView);
                    // Besides close, a second button hands off to RiderLevelClickListener with kind
                    // 1.
                    builder.setNeutralButton("\u63d0\u73b0\u8bb0\u5f55", new RiderLevelClickListener(ptRiderActivity, 1));
                    // A null negative listener makes close only dismiss the dialog.
                    builder.setNegativeButton("\u5173\u95ed", null);
                    builder.create().show();
                }
                return unit;
            case 4:
                // Kinds 4 and 5 each pass an action key (cash or cashlog) and a title to openForm.
                ptRiderActivity.openForm("cash", "\u4f63\u91d1\u63d0\u73b0");
                return unit;
            case 5:
                ptRiderActivity.openForm("cashlog", "\u63d0\u73b0\u8bb0\u5f55");
                return unit;
            default:
                // Every kind above 5 opens the Pt mine screen with argument 0.
                Navigator.openPtMine(ptRiderActivity, 0);
                return unit;
        }
    }
}
