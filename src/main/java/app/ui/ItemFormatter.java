/*
 * Supplies thirty shared one-argument functions, FORMATTER_0 to FORMATTER_29, that differ only by
 * kind. invoke switches on kind to turn a model object into display text, to answer a fixed
 * Boolean, or to accept the argument and return Unit. Most kinds first throw on a null argument,
 * while kinds 19, 23 and 26 unbox a Number or Boolean instead. Kind 18 builds on FORMATTER_17 to
 * list a field's options.
 */
package app.ui;

import java.util.Arrays;

import androidx.emoji2.text.w_2;
import app.model.Banner;
import app.model.Circle;
import app.model.DjGrade;
import app.model.Gift;
import app.model.HdBm;
import app.model.HdCard;
import app.model.HdField;
import app.model.HdOrder;
import app.model.HdTicketRow;
import app.model.PubOption;
import app.model.PublishField;
import app.model.QzOwned;
import app.model.RegionTreeNode;
import app.model.ScFeed;
import app.model.Slide;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Instances keep no state besides kind, so the shared static ones can be reused by any caller.
 */
public final class ItemFormatter extends Lambda implements Function1 {
    public static final ItemFormatter FORMATTER_0 = new ItemFormatter(1, 0);
    public static final ItemFormatter FORMATTER_1 = new ItemFormatter(1, 1);
    public static final ItemFormatter FORMATTER_2 = new ItemFormatter(1, 2);
    public static final ItemFormatter FORMATTER_3 = new ItemFormatter(1, 3);
    public static final ItemFormatter FORMATTER_4 = new ItemFormatter(1, 4);
    public static final ItemFormatter FORMATTER_5 = new ItemFormatter(1, 5);
    public static final ItemFormatter FORMATTER_6 = new ItemFormatter(1, 6);
    public static final ItemFormatter FORMATTER_7 = new ItemFormatter(1, 7);
    public static final ItemFormatter FORMATTER_8 = new ItemFormatter(1, 8);
    public static final ItemFormatter FORMATTER_9 = new ItemFormatter(1, 9);
    public static final ItemFormatter FORMATTER_10 = new ItemFormatter(1, 10);
    public static final ItemFormatter FORMATTER_11 = new ItemFormatter(1, 11);
    public static final ItemFormatter FORMATTER_12 = new ItemFormatter(1, 12);
    public static final ItemFormatter FORMATTER_13 = new ItemFormatter(1, 13);
    public static final ItemFormatter FORMATTER_14 = new ItemFormatter(1, 14);
    public static final ItemFormatter FORMATTER_15 = new ItemFormatter(1, 15);
    public static final ItemFormatter FORMATTER_16 = new ItemFormatter(1, 16);
    public static final ItemFormatter FORMATTER_17 = new ItemFormatter(1, 17);
    public static final ItemFormatter FORMATTER_18 = new ItemFormatter(1, 18);
    public static final ItemFormatter FORMATTER_19 = new ItemFormatter(1, 19);
    public static final ItemFormatter FORMATTER_20 = new ItemFormatter(1, 20);
    public static final ItemFormatter FORMATTER_21 = new ItemFormatter(1, 21);
    public static final ItemFormatter FORMATTER_22 = new ItemFormatter(1, 22);
    public static final ItemFormatter FORMATTER_23 = new ItemFormatter(1, 23);
    public static final ItemFormatter FORMATTER_24 = new ItemFormatter(1, 24);
    public static final ItemFormatter FORMATTER_25 = new ItemFormatter(1, 25);
    public static final ItemFormatter FORMATTER_26 = new ItemFormatter(1, 26);
    public static final ItemFormatter FORMATTER_27 = new ItemFormatter(1, 27);
    public static final ItemFormatter FORMATTER_28 = new ItemFormatter(1, 28);
    public static final ItemFormatter FORMATTER_29 = new ItemFormatter(1, 29);
    /** FORMATTER_13 and FORMATTER_14 typed for joinToString: a member right as "· text", a gift as "name cost". */
    @SuppressWarnings("unchecked")
    public static final Function1<Object, String> RIGHT_FORMATTER = (Function1<Object, String>) (Function1) FORMATTER_13;
    @SuppressWarnings("unchecked")
    public static final Function1<Object, String> GIFT_FORMATTER = (Function1<Object, String>) (Function1) FORMATTER_14;
    /**
     * Selects the case in invoke, and any value outside 0 to 28 runs the default case, which
     * expects a Banner.
     */
    public final int kind;

    /**
     * Every shared instance passes arity 1, which matches Function1.
     */
    public ItemFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // The first element may be any Number and is truncated, so Pair(3.7, x) gives "3".
                return String.valueOf(((Number) pair.getFirst()).intValue());
            case 1:
                DjGrade djGrade = (DjGrade) obj;
                Intrinsics.checkNotNullParameter(djGrade, "it");
                int fee = djGrade.fee;
                // Only a positive fee passes anything besides the label, and a fee of 0 or less
                // leaves the second part empty.
                return w_2.m(new StringBuilder(), djGrade.label, fee > 0 ? w_2.g(fee, "（保证金", "）") : "");
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Answers true for any non-null string.
                return Boolean.TRUE;
            case 3:
                Intrinsics.checkNotNullParameter((Slide) obj, "it");
                // Kinds that return Unit only check and accept their argument, so they act as
                // do-nothing callbacks.
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((HdCard) obj, "it");
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((HdOrder) obj, "it");
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((HdBm) obj, "it");
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((HdTicketRow) obj, "it");
                return Unit.INSTANCE;
            case 8:
                HdField hdField = (HdField) obj;
                Intrinsics.checkNotNullParameter(hdField, "it");
                String label = hdField.label;
                // A field that is not required returns its label unchanged, and only required ones
                // go through w_2.j with "*".
                return hdField.required ? w_2.j(label, "*") : label;
            case 9:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Kinds 9 and 10 both answer false for any non-null string.
                return Boolean.FALSE;
            case 10:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Boolean.FALSE;
            case 11:
                Pair labelPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(labelPair, "it");
                // Joins the two elements with a single space, so ("A", 2) gives "A 2".
                return labelPair.getFirst() + " " + labelPair.getSecond();
            case 12:
                RegionTreeNode regionTreeNode = (RegionTreeNode) obj;
                Intrinsics.checkNotNullParameter(regionTreeNode, "it");
                return regionTreeNode.label;
            case 13:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                return "· ".concat(text);
            case 14:
                Gift gift = (Gift) obj;
                Intrinsics.checkNotNullParameter(gift, "it");
                return gift.name + " " + gift.cost;
            case 15:
                Intrinsics.checkNotNullParameter((Banner) obj, "it");
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter((Banner) obj, "it");
                return Unit.INSTANCE;
            case 17:
                PubOption pubOption = (PubOption) obj;
                Intrinsics.checkNotNullParameter(pubOption, "o");
                // Produces value:label, so value 1 and label Red give "1:Red". Kind 18 relies on
                // this for each option.
                return pubOption.value + ":" + pubOption.label;
            case 18:
                PublishField publishField = (PublishField) obj;
                Intrinsics.checkNotNullParameter(publishField, "fl");
                // Fields are joined with "|" in a fixed order, ending with the options, which are
                // joined by "," through FORMATTER_17. A limit of -1 cuts none off, so "..." never
                // appears. Example: options (1, A) and (2, B) end the text with "1:A,2:B".
                return publishField.id + "|" + publishField.type + "|" + publishField.title + "|" + publishField.required + "|" + publishField.unit + "|" + publishField.placeholder + "|" + publishField.charge + "|" + publishField.multiple + "|" + publishField.change + "|" + kotlin.collections.CollectionsKt.joinToString(publishField.options, ",", "", "", -1, "...", FORMATTER_17);
            case 19:
                // Only the low eight bits count: 10 gives "0a", 255 and -1 both give "ff", and 256
                // gives "00".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) obj).byteValue() & 255)}, 1));
            case 20:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter((Circle) obj, "it");
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 23:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 25:
                QzOwned qzOwned = (QzOwned) obj;
                Intrinsics.checkNotNullParameter(qzOwned, "it");
                double income = qzOwned.income;
                // Whole incomes print without decimals and others with two, so 12.0 gives 12 and
                // 12.5 gives 12.50. String.format uses the default locale, so the decimal
                // separator can vary. NaN, or a value outside the long range, fails the equality
                // test and takes the %.2f branch.
                long whole = (long) income;
                return qzOwned.name + "（可提 " + (income == ((double) whole) ? String.valueOf(whole) : String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(income)}, 1))) + "）";
            case 26:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((ScFeed) obj, "it");
                return Unit.INSTANCE;
            default:
                // Kind 29 and any kind outside 0 to 28 land here.
                Intrinsics.checkNotNullParameter((Banner) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
