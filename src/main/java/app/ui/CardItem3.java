/*
 * Placeholder entry holding one HdCard; the constructor throws if the card is null, so card is
 * never null.
 */
package app.ui;

import app.model.HdCard;
import kotlin.jvm.internal.Intrinsics;

public final class CardItem3 extends AbstractPlaceholder {
    public final HdCard card;

    public CardItem3(HdCard hdCard) {
        super();
        Intrinsics.checkNotNullParameter(hdCard, "card");
        this.card = hdCard;
    }
}
