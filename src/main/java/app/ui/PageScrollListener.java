/*
 * Watches a scrolling view and switches a page's tab strip between two styles when the vertical
 * offset crosses a threshold. The up flag lives in a BooleanRef shared with the code that created
 * the listener, so the last applied state survives between scroll events. Restyling goes through
 * BlockLayoutBuilder.applyTabStyles, with the page, tab container, style, flag, labels and marks
 * given at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.model.DiyPage;

import java.util.ArrayList;

public final class PageScrollListener implements View.OnScrollChangeListener {
    public final Context context;
    /**
     * Holds the state last passed to applyTabStyles. Each event compares against it, so the tabs
     * are restyled only when the state changes.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final DiyPage page;
    public final LinearLayout container;
    public final String style;
    public final boolean flag;
    public final ArrayList labels;
    public final ArrayList marks;

    public PageScrollListener(Context ctx, kotlin.jvm.internal.Ref.BooleanRef upState, DiyPage page, LinearLayout box, String style, boolean enabled, ArrayList labels, ArrayList marks) {
        this.context = ctx;
        this.state = upState;
        this.page = page;
        this.container = box;
        this.style = style;
        this.flag = enabled;
        this.labels = labels;
        this.marks = marks;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Context ctx = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "$ctx");
        kotlin.jvm.internal.Ref.BooleanRef up = this.state;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(up, "$up");
        DiyPage page = this.page;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "$page");
        LinearLayout box = this.container;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(box, "$box");
        String style = this.style;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "$style");
        ArrayList labels = this.labels;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labels, "$labels");
        ArrayList marks = this.marks;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marks, "$marks");
        BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.instance;
        // Restyle the tabs only when crossing the 44dp scroll threshold.
        boolean nextUp = scrollY > BlockLayoutBuilder.dp(ctx, 44);
        // If dp(ctx, 44) returns 132, a scrollY of 133 sets up and restyles once, and scrolling on
        // to 500 changes nothing. Returning to 132 or below restyles back, since the test is
        // strictly greater.
        if (nextUp != up.element) {
            up.element = nextUp;
            BlockLayoutBuilder.applyTabStyles(page, box, style, ctx, flag, labels, marks, nextUp);
        }
    }
}
