/*
 * Builds a paged goods feed: a vertical container holding a horizontal row of one to three
 * equal-width columns, with a clickable footer under the row. loadPage marks the view busy, shows
 * a loading label and launches a ListPageLoadTask on the activity's lifecycle scope. appendItems
 * deals each goods view into the columns in turn, starting from loadedCount so that later pages
 * keep the same rotation. updateFooter picks the footer text from loadedCount, total and hasMore.
 * reset empties the columns and starts again from page 1, and attachScrollListener hooks a
 * ScrollLoadListener onto the nearest enclosing ScrollView.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ClickDispatcher;
import cn.velbedex.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.DiyStyle;
import app.model.Goods2;
import app.model.ScQuery;
import app.model.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class ColumnFeedView {
    public final Activity activity;
    /**
     * One vertical LinearLayout per column, left to right. Its size is the divisor for both the
     * item width and the round-robin index in appendItems.
     */
    public final ArrayList<LinearLayout> columns;
    public final LinearLayout container;
    public final int sidePadding;
    public final int columnGap;
    public final Function1 onFeed;

    /**
     * Page number from the latest loadPage call that got past all its guards.
     */
    public int pendingPage;

    public ScQuery query;

    public final DiyStyle style;
    /**
     * Number of goods views appended since the last reset. It decides which column the next item
     * lands in, and it is the first count shown in the footer.
     */
    public int loadedCount;
    public final LinearLayout columnRow;
    public final TextView footerText;
    public int total;

    public boolean hasMore;

    /**
     * loadPage sets this to true before it launches a load. While it stays true, every further
     * loadPage call returns at once.
     */
    public boolean loading;

    public final void appendItems(ArrayList arrayList) {
        Context context = this.activity;
        // Item width is the screen width minus twice columnGap in pixels, split evenly between the
        // columns. For example, 1080 px wide, columnGap 10 and density 3 give (1080 - 60) / 2 =
        // 510 px with two columns.
        int dimensionPixelOffset =
                (context.getResources().getDisplayMetrics().widthPixels - (dpToPx(this.columnGap) * 2))
                        / this.columns.size();
        int i = 0;
        for (Object obj : arrayList) {
            int i2 = i + 1;
            // Throws if the running index wraps past Integer.MAX_VALUE and turns negative.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Goods2 goods2 = (Goods2) obj;
            BlockLayoutBuilder builder = BlockLayoutBuilder.instance;
            DiyStyle diyStyle = this.style;
            View itemView = builder.buildGoodsView(context, goods2, diyStyle, dimensionPixelOffset);
            itemView.setOnClickListener(new ClickDispatcher2(this, 18, goods2));
            ArrayList arrayList2 = this.columns;
            // Round-robin placement. With two columns and loadedCount 5, the first new item (i 0)
            // goes to column 1, the next to column 0, and so on.
            LinearLayout linearLayout = (LinearLayout) arrayList2.get((this.loadedCount + i) % arrayList2.size());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.bottomMargin =
                    dpToPx(SqNavigation.clampInt(diyStyle.gap, 2, 16));
            linearLayout.addView(itemView, layoutParams);
            i = i2;
        }
        // The count is raised only after every item is placed, so the column index above uses the
        // count from before this call.
        this.loadedCount = arrayList.size() + this.loadedCount;
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero, so 10 dp at
     * density 2.75 gives 27.
     */
    public final int dpToPx(int i) {
        return (int)
                (i * this.activity.getResources().getDisplayMetrics().density);
    }

    public final void attachScrollListener() {
        // Walks up from the container to the first ScrollView ancestor. If the container is not
        // attached yet, or has no such ancestor, no listener is set. This must therefore run after
        // the container is placed inside a ScrollView.
        ViewParent parent = this.container.getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        ScrollView scrollView =
                parent instanceof ScrollView ? (ScrollView) parent : null;
        if (scrollView == null) {
            return;
        }
        scrollView.setOnScrollChangeListener(new ScrollLoadListener(4, this));
    }

    public final void loadPage(int i) {
        if (this.loading) {
            return;
        }
        Activity activity = this.activity;
        // A load is skipped when the activity is finishing or offers no lifecycle scope.
        if (activity.isFinishing()) {
            return;
        }
        LifecycleOwner owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        if (owner == null) {
            return;
        }
        androidx.lifecycle.LifecycleCoroutineScope coroutineScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
        // The flag and the page are set before the coroutine starts, so a quick second call is
        // already blocked.
        this.loading = true;
        this.pendingPage = i;
        this.footerText.setText("加载中…");
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ListPageLoadTask(this, i).load(continuation));
    }

    public final void reset() {
        // Removes every item view but keeps the columns themselves, then reloads from page 1. If a
        // load is still running, loadPage returns early and no new load starts.
        Iterator it = this.columns.iterator();
        while (it.hasNext()) {
            ((LinearLayout) it.next()).removeAllViews();
        }
        this.loadedCount = 0;
        loadPage(1);
    }

    public final void updateFooter() {
        String str;
        TextView footerView = this.footerText;
        int loadedNumber = this.loadedCount;
        // Four outcomes. Nothing loaded with total 0 gives the no-results text, and nothing loaded
        // with a nonzero total gives an empty footer. When hasMore is false the footer shows the
        // end text. Otherwise it shows a tap hint with counts, so loadedCount 20 and total 57 give
        // (20/57).
        if (loadedNumber == 0) {
            str = this.total == 0 ? "没有找到符合条件的商品" : "";
        } else if (!this.hasMore) {
            str = "已经到底了";
        } else {
            str = "点击加载更多（" + loadedNumber + "/" + this.total + "）";
        }

        footerView.setText(str);
    }

    public ColumnFeedView(
            Activity activity,
            ScQuery scQuery,
            DiyStyle diyStyle,
            int i,
            int i2,
            int i3,
            int i4) {

        // Bit 32 of the mask picks the default column gap. Mask 32 gives 10 whatever i3 is, while
        // mask 0 passes i3 through. onFeed is always ItemFormatter.FORMATTER_28.
        this(
                activity,
                scQuery,
                diyStyle,
                i,
                i2,
                (i4 & 32) != 0 ? 10 : i3,
                ItemFormatter.FORMATTER_28);
    }

    public ColumnFeedView(Activity act, ScQuery query, DiyStyle style, int sidePadding, int columnCount, int columnGap, Function1 onFeed) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(onFeed, "onFeed");
        this.activity = act;
        this.query = query;
        this.style = style;
        this.sidePadding = sidePadding;
        this.columnGap = columnGap;
        this.onFeed = onFeed;
        this.container = new LinearLayout(act);
        this.columnRow = new LinearLayout(act);
        this.columns = new ArrayList();
        this.footerText = new TextView(act);
        // between one and three columns
        int count = SqNavigation.clampInt(columnCount, 1, 3);
        // Orientation 1 is vertical and 0 is horizontal. The container stacks the column row over
        // the footer, and the row lays the columns side by side.
        this.container.setOrientation(1);
        this.columnRow.setOrientation(0);
        for (int i = 0; i < count; i++) {
            LinearLayout col = new LinearLayout(this.activity);
            col.setOrientation(1);
            // A width of 0 with weight 1 gives each column an equal share of the row's width.
            this.columnRow.addView(col, new LinearLayout.LayoutParams(0, -2, 1.0f));
            this.columns.add(col);
        }
        UiHelper.addChildView(-1, -2, this.container, this.columnRow);
        // Unit 2 is scale-independent pixels, and gravity 17 centers the footer text.
        this.footerText.setTextSize(2, 13.0f);
        this.footerText.setTextColor(this.activity.getColor(R.color.ink_faint));
        this.footerText.setGravity(17);
        TextView textView = this.footerText;
        textView.setPadding(dpToPx(10), dpToPx(12), dpToPx(10), dpToPx(18));
        this.footerText.setOnClickListener(new ClickDispatcher(27, this));
        UiHelper.appendChildView(-1, -2, this.container, this.footerText);
    }
}
