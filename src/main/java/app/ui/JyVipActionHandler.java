/*
 * Zero-argument action for JyVipActivity, picked by a fixed kind, that builds choice dialogs from
 * the activity's vipInfo or navigates elsewhere. Kind 0 lists the configured meals. Kind 1 lists
 * day counts with their cost. Kind 2 launches JyVipRefresher. Kind 3 opens the Jy home, kind 4
 * opens the Jy mine page, and any other kind opens the Jy form. The setItems listeners,
 * DialogClickHandler and DialogActionListener, receive the index of the tapped row.
 */
package app.ui;

import app.api.DialogActionListener;
import app.model.JyMeal;
import app.model.JyVip;
import app.model.UiHelper;
import app.scan.DialogClickHandler;
import cn.velbedex.ui.JyVipActivity;

import java.util.ArrayList;

public final class JyVipActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JyVipActivity activity;
    public final int kind;

    public JyVipActionHandler(JyVipActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        JyVipActivity jyVipActivity = this.activity;
        switch (kind) {
            case 0:
                // With no meals configured, only a toast is shown and no dialog opens.
                if (jyVipActivity.vipInfo.meals.isEmpty()) {
                    UrlRouter.showToast(jyVipActivity, "\u540e\u53f0\u8fd8\u6ca1\u6709\u914d\u7f6e\u7f6e\u9876\u5957\u9910");
                } else {
                    Iterable meals = jyVipActivity.vipInfo.meals;
                    // The capacity is the meal count, or 10 if the size is unknown. Rows are added
                    // in the order of vipInfo.meals, so row i describes meal i.
                    ArrayList<String> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(meals, 10));
                    for (JyMeal meal : (Iterable<JyMeal>) meals) {
                        String name = meal.name;
                        // A meal with kotlin.text.StringsKt.isBlank(name) true gets a label built from its days
                        // instead.
                        if (kotlin.text.StringsKt.isBlank(name)) {
                            name = androidx.emoji2.text.w_2.l(new StringBuilder("\u7f6e\u9876 "), meal.day, " \u5929");
                        }
                        double price = meal.price;
                        // Cash meals use a fixed suffix and the rest use the credit name. The double
                        // price prints with a decimal, so 5 shows as "5.0".
                        String priceText = meal.cash ? price + " \u5143" : price + jyVipActivity.vipInfo.creditTitle;
                        // The row label is the name and the price text joined by a fixed
                        // separator.
                        list.add(name + " \u00b7 " + priceText);
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(jyVipActivity);
                    builder.setTitle("\u9009\u62e9\u7f6e\u9876\u5957\u9910");
                    // DialogClickHandler gets code 8 and the activity. The items array keeps the
                    // list order.
                    builder.setItems((CharSequence[]) list.toArray(new String[0]), new DialogClickHandler(8, jyVipActivity));
                    UiHelper.showDialogWithButton(builder, "\u53d6\u6d88", null);
                }
                return unit;
            case 1:
                // Nothing happens when ensureLogin returns false.
                if (jyVipActivity.ensureLogin()) {
                    // Selectable top-up durations in days
                    Iterable days = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 3, 7, 15, 30});
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(jyVipActivity);
                    builder.setTitle("\u7f6e\u9876\u51e0\u5929");
                    ArrayList<String> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(days, 10));
                    // This same days list is passed to DialogActionListener with code 16, so its
                    // positions match the dialog rows.
                    for (Number number : (Iterable<Number>) days) {
                        int intValue = number.intValue();
                        JyVip config = jyVipActivity.vipInfo;
                        // Each row's total is topCost times the days, so 7 days at a topCost of
                        // 2 shows 14.
                        list.add(intValue + " \u5929 \u00b7 " + config.topCost * intValue + " " + config.creditTitle);
                    }
                    builder.setItems((CharSequence[]) list.toArray(new String[0]),
                            new DialogActionListener(jyVipActivity, 16, days));
                    UiHelper.showDialogWithButton(builder, "\u53d6\u6d88", null);
                }
                return unit;
            case 2:
                if (jyVipActivity.ensureLogin()) {
                    // The refresh runs only after ensureLogin succeeds. It runs in the lifecycle
                    // scope, so it is cancelled when the activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(jyVipActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JyVipRefresher(jyVipActivity, null));
                }
                return unit;
            case 3:
                AppUi.openJyHome(jyVipActivity);
                return unit;
            case 4:
                NavHelpersKt.openJyMine(jyVipActivity);
                return unit;
            default:
                // Any kind above 4 opens the Jy form.
                AppUi.openJyForm(jyVipActivity);
                return unit;
        }
    }
}
