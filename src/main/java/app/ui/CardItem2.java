/*
 * List item that pairs a non-null SqCard with a label string; only the card is null-checked, so
 * the label may be null.
 */
package app.ui;

import app.model.SqCard;

public final class CardItem2 extends EmptyBase {
    public final SqCard card;
    public final String label;

    public CardItem2(SqCard card, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "card");
        this.card = card;
        this.label = str;
    }
}
