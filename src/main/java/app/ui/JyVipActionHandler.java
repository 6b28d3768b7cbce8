package app.ui;

import app.api.DialogActionListener;
import app.model.JyMeal;
import app.model.JyVipConfig;
import app.model.UiHelper;
import app.scan.DialogClickHandler;
import cn.velbedex.ui.JyVipActivity;

import java.util.ArrayList;

public final class JyVipActionHandler extends t4.h implements s4.a_2 {
    public final JyVipActivity activity;
    public final int kind;

    public JyVipActionHandler(JyVipActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        g4.j_2 unit = g4.j_2.a;
        int kind = this.kind;
        JyVipActivity jyVipActivity = this.activity;
        switch (kind) {
            case 0:
                // An empty meal list shows a toast instead of an empty picker.
                if (jyVipActivity.config.meals.isEmpty()) {
                    UrlRouter.showToast(jyVipActivity, "\u540e\u53f0\u8fd8\u6ca1\u6709\u914d\u7f6e\u7f6e\u9876\u5957\u9910");
                } else {
                    Iterable meals = jyVipActivity.config.meals;
                    ArrayList<String> list = new ArrayList<>(h4.n_2.V(meals));
                    for (JyMeal meal : (Iterable<JyMeal>) meals) {
                        String name = meal.name;
                        // A meal with b5.t_2.Y(name) true gets a label built from its days
                        // instead.
                        if (b5.t_2.Y(name)) {
                            name = androidx.emoji2.text.w_2.l(new StringBuilder("\u7f6e\u9876 "), meal.days, " \u5929");
                        }
                        double price = meal.price;
                        // Cash meals use a fixed suffix and the rest use config.unit. The double
                        // price prints with a decimal, so 5 shows as "5.0".
                        String priceText = meal.cash ? price + " \u5143" : price + jyVipActivity.config.unit;
                        list.add(name + " \u00b7 " + priceText);
                    }
                    b4.j_2 builder = new b4.j_2(jyVipActivity);
                    ((g.b_2) builder.b).d = "\u9009\u62e9\u7f6e\u9876\u5957\u9910";
                    // Row positions follow the iteration order of meals.
                    builder.d((CharSequence[]) list.toArray(new String[0]), new DialogClickHandler(8, jyVipActivity));
                    UiHelper.setNegativeAndShow(builder, "\u53d6\u6d88", null);
                }
                return unit;
            case 1:
                // Kinds 1 and 2 need ensureLogin() to pass; kind 0 does not.
                if (jyVipActivity.ensureLogin()) {
                    // Selectable top-up durations in days
                    Iterable days = h4.m_2.S(new Integer[]{1, 3, 7, 15, 30});
                    b4.j_2 builder = new b4.j_2(jyVipActivity);
                    ((g.b_2) builder.b).d = "\u7f6e\u9876\u51e0\u5929";
                    ArrayList<String> list = new ArrayList<>(h4.n_2.V(days));
                    for (Number number : (Iterable<Number>) days) {
                        int intValue = number.intValue();
                        JyVipConfig config = jyVipActivity.config;
                        // Each row's total is dayPrice times the days, so 7 days at a dayPrice of
                        // 2 shows 14.
                        list.add(intValue + " \u5929 \u00b7 " + config.dayPrice * intValue + " " + config.unit);
                    }
                    builder.d((CharSequence[]) list.toArray(new String[0]),
                            new DialogActionListener(jyVipActivity, 16, days));
                    UiHelper.setNegativeAndShow(builder, "\u53d6\u6d88", null);
                }
                return unit;
            case 2:
                if (jyVipActivity.ensureLogin()) {
                    c5.w_2.k(androidx.lifecycle.n0_2.c(jyVipActivity), null, new JyVipTask(jyVipActivity, null), 3);
                }
                return unit;
            case 3:
                AppUi.openJyHome(jyVipActivity);
                return unit;
            case 4:
                ActivityLauncher.openJyMine(jyVipActivity);
                return unit;
            default:
                AppUi.openJyForm(jyVipActivity);
                return unit;
        }
    }
}
