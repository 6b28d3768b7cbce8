/*
 * Scroll listener that switches the pill labels in box between two styles based on the vertical
 * scroll offset. The state is kept in a BooleanRef held by reference, which records which style
 * was last applied. BlockLayoutBuilder.applyPillStyles receives the page, the labels and the new
 * state each time that state changes.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.model.DiyPage;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToggleListener implements View.OnScrollChangeListener {
    public final Context context;
    /**
     * Mutable holder supplied by the creator. The listener writes each newly applied state back
     * into it, so its starting value decides whether the first scroll restyles.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef upState;
    public final LinearLayout box;
    public final DiyPage page;
    public final ArrayList labels;

    public ScrollToggleListener(Context context, kotlin.jvm.internal.Ref.BooleanRef upState, LinearLayout linearLayout, DiyPage diyPage, ArrayList arrayList) {
        this.context = context;
        this.upState = upState;
        this.box = linearLayout;
        this.page = diyPage;
        this.labels = arrayList;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Context context = this.context;
        // Throws NullPointerException if any captured value is null, before the offset is
        // compared.
        Intrinsics.checkNotNullParameter(context, "$ctx");
        kotlin.jvm.internal.Ref.BooleanRef upState = this.upState;
        Intrinsics.checkNotNullParameter(upState, "$up");
        LinearLayout box = this.box;
        Intrinsics.checkNotNullParameter(box, "$box");
        DiyPage page = this.page;
        Intrinsics.checkNotNullParameter(page, "$page");
        ArrayList labels = this.labels;
        Intrinsics.checkNotNullParameter(labels, "$labels");
        BlockLayoutBuilder builder = BlockLayoutBuilder.instance;
        // up becomes true only when scrollY is strictly greater than
        // BlockLayoutBuilder.dp(context, 44). For example, if that returns 132, scrollY 132 is not
        // up and 133 is.
        boolean up = scrollY > BlockLayoutBuilder.dp(context, 44);
        // 只在越过阈值时重新套用样式
        if (up != upState.element) {
            upState.element = up;
            BlockLayoutBuilder.applyPillStyles(box, context, page, labels, up);
        }
    }
}
