/*
 * Click handler for a feed entry that asks the adapter's section callback to open "最新动态"; the
 * constructor used decides whether a blank text suppresses the click.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewsClickListener implements View.OnClickListener {
    public final int kind;

    public final FeedAdapter owner;

    public final ListItemBase item;
    /**
     * Parameter order owner, then item builds kind 0, the unconditional click.
     */
    public NewsClickListener(FeedAdapter owner_, ListItemBase item_) {
        kind = 0;
        owner = owner_;
        item = item_;
    }

    /**
     * Parameter order item, then owner builds kind 1, which checks the text first.
     */
    public NewsClickListener(ListItemBase item_, FeedAdapter owner_) {
        kind = 1;
        item = item_;
        owner = owner_;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            // Kind 1 fires only when the entry link passes the check, while kind 0 always fires.
            // Both pass the fixed section "最新动态", not the entry. owner.source must be QzActions
            // and item must be TextState.
            default: {
                ListItemBase r = this.item;
                Intrinsics.checkNotNullParameter(r, "$r");
                FeedAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // isBlank is true for empty or whitespace-only text, so such entries ignore the
                // click.
                if (!kotlin.text.StringsKt.isBlank(((TextState) r).text)) {
                    ((QzActions) owner.source).onSection.invoke("最新动态");
                    return;
                }
                return;
            }
            case 0: {
                FeedAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ListItemBase r = this.item;
                Intrinsics.checkNotNullParameter(r, "$r");
                // The callback is read at click time from the adapter's source, so replacing the
                // source changes the target.
                Function1 j = ((QzActions) owner.source).onSection;
                TextState entry = (TextState) r;
                j.invoke("最新动态");
                return;
            }
        }
    }
}
