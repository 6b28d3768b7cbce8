/*
 * Click listener shared by many screens. kind picks a branch, that branch casts target and payload
 * to the types it needs, and index gives the clicked item's position. Several branches open
 * GalleryActivity with a URL array and a start position; others call back into a screen or a
 * function, and the last one closes a PopupWindow before reporting the index. If kind does not
 * match the types of target and payload, a ClassCastException is thrown, but only when the click
 * arrives.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import cn.velbedex.ui.DiyActivity;
import cn.velbedex.ui.DjRateActivity;
import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.HdMineActivity;
import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.ThreadActivity;

import java.util.ArrayList;
import java.util.List;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Branch selector from 0 to 8; any other value takes the popup branch.
     */
    public final int kind;

    /**
     * Second captured object. Its type depends on kind: a type string, a function, an IntRef, a
     * URL list or a goods detail.
     */
    public final Object payload;

    /**
     * Position of the clicked item, used as a list index or a gallery start, or passed on to
     * callbacks.
     */
    public final int index;

    /**
     * First captured object, usually the screen, adapter, function or popup that the click acts
     * on.
     */
    public final Object target;

    /**
     * Argument order is target, payload, index, kind, which differs from the order of the fields.
     */
    public IndexedClickListener(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$ctx");
                String type = (String) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");
                int defaultInt = DiyActivity.DEFAULT_INT;
                AppUi.openDetailByType(activity, index, type);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 paint = (kotlin.jvm.functions.Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "$paint");
                kotlin.jvm.functions.Function1 onPick = (kotlin.jvm.functions.Function1) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPick, "$onPick");
                // paint is called first and onPick second, both with the same index boxed as an
                // Integer.
                paint.invoke(Integer.valueOf(index));
                onPick.invoke(Integer.valueOf(index));
                return;
            }
            case 2: {
                int defaultInt = DjRateActivity.DEFAULT_INT;
                DjRateActivity djRateActivity = (DjRateActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djRateActivity, "this$0");
                kotlin.jvm.internal.Ref.IntRef from = (kotlin.jvm.internal.Ref.IntRef) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "$from");
                ArrayList urls = djRateActivity.picPaths;
                // index counts from the offset held in from, so the gallery opens at the absolute
                // position. For example, index 2 with from.element 3 starts at position 5.
                int position = index + from.element;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urls, "urls");
                // With no picture paths nothing opens. Otherwise the whole list is sent as a
                // String array along with the start position.
                if (!urls.isEmpty()) {
                    Intent intent = new Intent(djRateActivity, GalleryActivity.class);
                    intent.putExtra("urls", (String[]) urls.toArray(new String[0]));
                    intent.putExtra("index", position);
                    djRateActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 3: {
                List entries = HdMineActivity.ENTRIES;
                HdMineActivity hdMineActivity = (HdMineActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdMineActivity, "this$0");
                String to = (String) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(to, "$to");
                hdMineActivity.selectTab(to, index);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 onOpen = (kotlin.jvm.functions.Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpen, "$onOpen");
                List pics = (List) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pics, "$pics");
                // Passes the element at index to onOpen; an index outside pics throws
                // IndexOutOfBoundsException.
                onOpen.invoke(pics.get(index));
                return;
            }
            case 5: {
                int defaultValue = JyDetailActivity.defaultValue;
                Context context = (JyDetailActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                List urls = (List) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urls, "$urls");
                // Same gallery launch as kind 2, but without an offset: index is used directly as
                // the start position.
                if (!urls.isEmpty()) {
                    Intent intent = new Intent(context, GalleryActivity.class);
                    intent.putExtra("urls", (String[]) urls.toArray(new String[0]));
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 6: {
                int none = ScGoodsDetailActivity.NONE;
                Context context = (ScGoodsDetailActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                ScGoodsDetail goodsDetail = (ScGoodsDetail) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsDetail, "$x");
                // Here the pictures come from the goods detail rather than from a captured list.
                List pics = goodsDetail.pics;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pics, "urls");
                if (!pics.isEmpty()) {
                    Intent intent = new Intent(context, GalleryActivity.class);
                    intent.putExtra("urls", (String[]) pics.toArray(new String[0]));
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 7: {
                int defaultIndex = SqDetailActivity.DEFAULT_INDEX;
                Context context = (SqDetailActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                List urls = (List) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urls, "$urls");
                if (!urls.isEmpty()) {
                    Intent intent = new Intent(context, GalleryActivity.class);
                    intent.putExtra("urls", (String[]) urls.toArray(new String[0]));
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 8: {
                ForumListAdapter forumListAdapter = (ForumListAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                List urls = (List) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urls, "$urls");
                // The URL is looked up by index and handed to the adapter's primaryListener, which
                // must be a ThreadActivity or the cast fails.
                String url = (String) urls.get(index);
                ((ThreadActivity) forumListAdapter.primaryListener).openImageUrl(url);
                return;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$pw");
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
                // The popup closes first; onSelect then receives the index.
                popupWindow.dismiss();
                onSelect.invoke(Integer.valueOf(index));
                return;
            }
        }
    }

    /**
     * This constructor always builds kind 1. In onClick, paint is cast to kotlin.jvm.functions.Function1, so the object
     * passed here must also implement it.
     */
    public IndexedClickListener(actions.ClickAction paint, int index, kotlin.jvm.functions.Function1 onPick) {
        this.kind = 1;
        this.target = paint;
        this.index = index;
        this.payload = onPick;
    }
}
