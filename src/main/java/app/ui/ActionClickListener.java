package app.ui;

import android.view.View;

import app.model.SqCard;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 sends the card to onAction, and any other kind sends it to onCard. The adapter's source is
 * cast to SqHooks, so it must hold that type or a ClassCastException follows.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedAdapter this$0;
    public final SqCard $c;

    public ActionClickListener(FeedAdapter feedAdapter, SqCard sqCard, int i) {
        this.kind = i;
        this.this$0 = feedAdapter;
        this.$c = sqCard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FeedAdapter this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SqCard c = this.$c;
                Intrinsics.checkNotNullParameter(c, "$c");
                ((SqHooks) this$0.source).onAction.invoke(c);
                return;
            }
            default: {
                FeedAdapter this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SqCard c = this.$c;
                Intrinsics.checkNotNullParameter(c, "$c");
                ((SqHooks) this$0.source).onCard.invoke(c);
                return;
            }
        }
    }
}
