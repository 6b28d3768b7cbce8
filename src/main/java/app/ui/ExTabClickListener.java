/*
 * Each instance has one kind, fixed at construction, and on click it invokes the adapter's
 * matching callback field. The adapter owns these callbacks and they are read at click time, so
 * replacing one there changes what later clicks do. The last three kinds share one cover callback
 * and differ only in the sort string they pass.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ThreadFeedAdapter]各按钮的点击监听器：按 kind 分支，委托至对应回调。
 */
public final class ExTabClickListener implements View.OnClickListener {
    /**
     * 0 delete, 1 action, 2 menu, 3 share, 4 follow, 5 "early", 6 "latest", any other value "hot".
     */
    public final int kind;

    public final ThreadFeedAdapter owner;

    public ExTabClickListener(ThreadFeedAdapter owner_, int kind_) {
        kind = kind_;
        owner = owner_;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ThreadFeedAdapter this$02 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The callback field is read at click time and invoked directly.
                this$02.deleteListener.invoke();
                return;
            }
            case 1: {
                ThreadFeedAdapter this$03 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.actionListener.invoke();
                return;
            }
            case 2: {
                ThreadFeedAdapter this$04 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.menuListener.invoke();
                return;
            }
            case 3: {
                ThreadFeedAdapter this$05 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.shareListener.invoke();
                return;
            }
            case 4: {
                ThreadFeedAdapter this$06 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.followListener.invoke();
                return;
            }
            case 5: {
                ThreadFeedAdapter this$07 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Kinds 5, 6 and the default pass fixed strings, which the cover callback receives
                // as its only argument.
                this$07.coverListener.invoke("early");
                return;
            }
            case 6: {
                ThreadFeedAdapter this$08 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this$08.coverListener.invoke("latest");
                return;
            }
            // Also catches any kind above 6 or below 0, so an unknown kind asks for the "hot"
            // order.
            default: {
                ThreadFeedAdapter this$09 = (ThreadFeedAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.coverListener.invoke("hot");
                return;
            }
        }
    }
}
