/*
 * Provides shared two-argument callbacks that check their arguments and return Unit without doing
 * anything else. Five static instances cover kinds 0 to 4. Each kind expects a different argument
 * pair: a FeedItem with a String, an HdCard, HdOrder or HdBm with an HdAct, or a
 * QualificationAudit with a number.
 */
package app.ui;

import app.model.FeedItem;
import app.model.HdAct;
import app.model.HdBm;
import app.model.HdCard;
import app.model.HdOrder;
import app.model.QualificationAudit;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function2 {
    /**
     * Each instance fixes one kind, and all of them pass arity 2 to Lambda to match invoke's two
     * parameters.
     */
    public static final NoOpCallback ARITY2_KIND0 = new NoOpCallback(2, 0);
    public static final NoOpCallback ARITY2_KIND1 = new NoOpCallback(2, 1);
    public static final NoOpCallback ARITY2_KIND2 = new NoOpCallback(2, 2);
    public static final NoOpCallback ARITY2_KIND3 = new NoOpCallback(2, 3);
    public static final NoOpCallback ARITY2_KIND4 = new NoOpCallback(2, 4);
    public final int kind;

    public NoOpCallback(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts before checking, so an argument of the wrong type fails with
        // ClassCastException. A null passes the cast and then fails the not-null check.
        switch (this.kind) {
            case 0: {
                FeedItem feedItem = (FeedItem) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(feedItem, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
                return Unit.INSTANCE;
            }
            case 1: {
                HdCard hdCard = (HdCard) obj;
                HdAct hdAct = (HdAct) obj2;
                Intrinsics.checkNotNullParameter(hdCard, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(hdAct, "<anonymous parameter 1>");
                return Unit.INSTANCE;
            }
            case 2: {
                HdOrder hdOrder = (HdOrder) obj;
                HdAct hdAct = (HdAct) obj2;
                Intrinsics.checkNotNullParameter(hdOrder, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(hdAct, "<anonymous parameter 1>");
                return Unit.INSTANCE;
            }
            case 3: {
                HdBm hdBm = (HdBm) obj;
                HdAct hdAct = (HdAct) obj2;
                Intrinsics.checkNotNullParameter(hdBm, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(hdAct, "<anonymous parameter 1>");
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 lands here. The second argument is unboxed through
            // Number, so a null or non-numeric value throws; only the audit gets a named null
            // check.
            default: {
                QualificationAudit audit = (QualificationAudit) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(audit, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
        }
    }
}
