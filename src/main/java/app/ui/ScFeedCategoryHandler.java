/*
 * Callbacks for a ScFeedActivity's category tabs. Kind 0 receives a loaded feed and, the first
 * time the feed carries a non-empty order list, builds a tab strip of the order names with the
 * query's current order preselected. Kind 1 is handed to that strip and runs on a tab tap: it
 * swaps the query's order key, then resets the feed. Both kinds use the activity's categories
 * list, so a tap index from the strip maps to the same entry the strip was built from.
 */
package app.ui;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.model.ScFeed;
import app.model.ScOrder;
import app.model.ScQuery;
import cn.velbedex.ui.ScFeedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.velbedex.ui.ScFeedActivity.Binding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScFeedCategoryHandler extends Lambda implements Function1 {
    public final int kind;
    public final ScFeedActivity activity;

    public ScFeedCategoryHandler(ScFeedActivity scFeedActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = scFeedActivity;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        ScFeedActivity scFeedActivity2 = this.activity;
        switch (this.kind) {
            case 0:
                ScFeed scFeed = (ScFeed) p;
                Intrinsics.checkNotNullParameter(scFeed, "it");
                // categoriesLoaded prevents a second strip from being built when later feeds
                // arrive. An empty order list leaves the flag false, so a later feed can still
                // build the strip.
                if (!scFeedActivity2.categoriesLoaded) {
                    List list = scFeed.orders;
                    if (!list.isEmpty()) {
                        scFeedActivity2.categories = list;
                        scFeedActivity2.categoriesLoaded = true;
                        // Collects display names in category order, so strip index n matches
                        // categories.get(n).
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((ScOrder) it.next()).name);
                        }
                        // index of the category matching the current query, -1 if none
                        Iterator it2 = scFeedActivity2.categories.iterator();
                        int i = 0;
                        int i2 = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i2 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((ScOrder) it2.next()).key, scFeedActivity2.query.order)) {
                                break;
                            }
                            i2++;
                        }
                        // With no match, the first tab is selected. For example, orders [hot, new]
                        // with query order new select index 1, while an unknown order selects 0.
                        if (i2 >= 0) {
                            i = i2;
                        }
                        // b is the activity's lateinit binding, and reading it before it is set
                        // throws.
                        Binding imageUploader = scFeedActivity2.b;
                        if (imageUploader == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.INSTANCE;
                        // The strip gets a kind 1 handler for the same activity, so taps come back
                        // through the default branch below.
                        HorizontalScrollView tabStrip = BlockLayoutBuilder.buildTabStrip(scFeedActivity2, arrayList, i, new ScFeedCategoryHandler(scFeedActivity2, 1));
                        // Sets full width and wrap-content height; -1 and -2 are MATCH_PARENT and
                        // WRAP_CONTENT.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        ((LinearLayout) imageUploader.container).addView(tabStrip, layoutParams);
                        return unit;
                    }
                }
                return unit;
            default:
                int intValue = ((Number) p).intValue();
                // The tapped index selects the category whose key becomes the order in a copy of
                // the query. The index must lie within categories, which kind 0 filled before the
                // strip existed.
                ScQuery scQuery = ScQuery.copy(scFeedActivity2.query, ((ScOrder) scFeedActivity2.categories.get(intValue)).key, 0, false, null, 1019);
                scFeedActivity2.query = scQuery;
                ColumnFeedView columnFeedView = scFeedActivity2.flow;
                if (columnFeedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flow");
                    throw null;
                }
                // The activity and the feed view both hold the new query before reset runs.
                columnFeedView.query = scQuery;
                ColumnFeedView columnFeedView2 = scFeedActivity2.flow;
                if (columnFeedView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flow");
                    throw null;
                }
                columnFeedView2.reset();
                return unit;
        }
    }
}
