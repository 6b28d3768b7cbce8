/*
 * Routes taps from LocalCenterActivity's grid and feed lists either back to the activity or to
 * UrlRouter. Each kind casts its argument to GridItem or FeedItem before use, so a wrong type
 * throws ClassCastException. Every kind returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.DiyLink;
import app.model.FeedItem;
import app.model.GridItem;
import cn.velbedex.ui.LocalCenterActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** LocalCenterActivity 的回调，按 [kind] 区分：
 *  0、1=点击格子(GridItem) 2=打开动态(FeedItem) 3=动态菜单(FeedItem)。*/
public final class LocalCenterLambda extends Lambda implements Function1 {
    public final int kind;
    public final LocalCenterActivity activity;

    /**
     * Activity first, kind second; any kind above 2 loads the item menu.
     */
    public LocalCenterLambda(LocalCenterActivity localCenterActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = localCenterActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit iVar = kotlin.Unit.INSTANCE;
        LocalCenterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                GridItem item = (GridItem) obj;
                Intrinsics.checkNotNullParameter(item, "cell");
                int i = LocalCenterActivity.CATEGORY_CODE_C_DEFAULT;
                DiyLink l = item.link;
                // The cell's link is passed on without a null check, together with the cell title.
                activity.openGridLink(item.title, l);
                return iVar;
            case 1:
                GridItem it = (GridItem) obj;
                Intrinsics.checkNotNullParameter(it, "cell");
                int i2 = LocalCenterActivity.CATEGORY_CODE_C_DEFAULT;
                DiyLink l2 = it.link;
                // Kind 1 does exactly what kind 0 does.
                activity.openGridLink(it.title, l2);
                return iVar;
            case 2:
                FeedItem it2 = (FeedItem) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Opening a feed item goes through UrlRouter rather than a method on the activity.
                UrlRouter.openFeedItem(activity, it2);
                return iVar;
            default:
                FeedItem item2 = (FeedItem) obj;
                Intrinsics.checkNotNullParameter(item2, "item");
                int i3 = LocalCenterActivity.CATEGORY_CODE_C_DEFAULT;
                activity.getClass();
                // Only the item id reaches LocalCenterMenuLoader. It runs in the activity's
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocalCenterMenuLoader(item2.id, activity, null));
                return iVar;
        }
    }
}
