/*
 * Wraps a single DjCard as a BaseAction item; a null card fails the check in the constructor.
 */
package app.ui;

import app.model.DjCard;
import kotlin.jvm.internal.Intrinsics;

public final class CardItem extends BaseAction {
    public final DjCard card;

    public CardItem(DjCard djCard) {
        Intrinsics.checkNotNullParameter(djCard, "card");
        this.card = djCard;
    }
}
