/*
 * A single Function1 implementation whose kind field picks the label rule. Kinds 0 and 1 turn a
 * PriceItem into a duration-plus-price string, and any other kind returns a Board's name. The
 * three shared constants are the only instances created here, and each is built with arity 1.
 */
package app.model;

import kotlin.jvm.functions.Function1;
import t.StringBuilderStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Label functions for price items and boards.
 */
public final class LabelFormatter extends Lambda implements Function1 {
    public final int kind;

    /**
     * arity is passed on to Lambda; kind is read on every invoke to choose the branch.
     */
    public LabelFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * 标签: 天数 (或 永久) + ¥ + 价格
     */
    public static final LabelFormatter DAYS_PRICE = new LabelFormatter(1, 0);
    /** Same label as DAYS_PRICE. */
    public static final LabelFormatter DAYS_PRICE_1 = new LabelFormatter(1, 1);
    /** 版块 "版块名字" */
    public static final LabelFormatter BOARD_NAME = new LabelFormatter(1, 2);

    @Override
    public final Object invoke(Object p) {
        // In each branch the argument is cast before the null check, so a wrong type fails with
        // ClassCastException, and a null passes the cast and is then rejected by
        // checkNotNullParameter.
        switch(kind){
            case 0: {
                PriceItem it = (PriceItem) p;
                Intrinsics.checkNotNullParameter(it, "it");
                int days = it.days;
                // 10000 days or more count as permanent
                String str = (days >= 10000 ? "永久" : UiHelper.numberWithSuffix(" 天", days));
                // Example: days 10000 gives 永久, then " ¥", then the price; days 9999 goes through
                // numberWithSuffix with the day suffix instead.
                StringBuilder sb = StringBuilderStart.a(str, " ¥");
                sb.append(it.price);
                return sb.toString();
            }
            case 1: {
                PriceItem it = (PriceItem) p;
                Intrinsics.checkNotNullParameter(it, "it");
                int days = it.days;
                String str = (days >= 10000 ? "永久" : UiHelper.numberWithSuffix(" 天", days));
                StringBuilder sb = StringBuilderStart.a(str, " ¥");
                sb.append(it.price);
                return sb.toString();
            }
            default: {
                Board it = (Board) p;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.name;
            }
        }
    }
}
