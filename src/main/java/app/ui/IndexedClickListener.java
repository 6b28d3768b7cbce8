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

/**
 * One listener type covers many indexed taps. kind decides how target and payload are cast, so a
 * kind that does not match its target fails with ClassCastException only when tapped.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;

    public final Object payload;

    public final int index;

    public final Object target;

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
                t4.g_2.e(activity, "$ctx");
                String type = (String) payload;
                t4.g_2.e(type, "$type");
                int defaultInt = DiyActivity.DEFAULT_INT;
                AppUi.openDetailByType(activity, index, type);
                return;
            }
            case 1: {
                s4.l_2 paint = (s4.l_2) target;
                t4.g_2.e(paint, "$paint");
                s4.l_2 onPick = (s4.l_2) payload;
                t4.g_2.e(onPick, "$onPick");
                // paint is called before onPick, and both receive the same index.
                paint.i(Integer.valueOf(index));
                onPick.i(Integer.valueOf(index));
                return;
            }
            case 2: {
                int defaultInt = DjRateActivity.DEFAULT_INT;
                DjRateActivity djRateActivity = (DjRateActivity) target;
                t4.g_2.e(djRateActivity, "this$0");
                t4.k_2 from = (t4.k_2) payload;
                t4.g_2.e(from, "$from");
                ArrayList urls = djRateActivity.picPaths;
                // The gallery start is shifted by from.a. For example, index 2 with from.a 3 opens
                // picture 5 of picPaths.
                int position = index + from.a;
                t4.g_2.e(urls, "urls");
                // An empty list opens nothing. Otherwise the whole list goes to GalleryActivity
                // together with the start position.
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
                t4.g_2.e(hdMineActivity, "this$0");
                String to = (String) payload;
                t4.g_2.e(to, "$to");
                hdMineActivity.selectTab(to, index);
                return;
            }
            case 4: {
                s4.l_2 onOpen = (s4.l_2) target;
                t4.g_2.e(onOpen, "$onOpen");
                List pics = (List) payload;
                t4.g_2.e(pics, "$pics");
                // pics.get throws IndexOutOfBoundsException if the list has shrunk below index
                // since this listener was created.
                onOpen.i(pics.get(index));
                return;
            }
            case 5: {
                int defaultValue = JyDetailActivity.defaultValue;
                Context context = (JyDetailActivity) target;
                t4.g_2.e(context, "this$0");
                List urls = (List) payload;
                t4.g_2.e(urls, "$urls");
                if (!urls.isEmpty()) {
                    Intent intent = new Intent(context, GalleryActivity.class);
                    intent.putExtra("urls", (String[]) urls.toArray(new String[0]));
                    // Here the index is passed unchanged, unlike kind 2.
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 6: {
                int none = ScGoodsDetailActivity.NONE;
                Context context = (ScGoodsDetailActivity) target;
                t4.g_2.e(context, "this$0");
                GoodsDetail goodsDetail = (GoodsDetail) payload;
                t4.g_2.e(goodsDetail, "$x");
                List pics = goodsDetail.pics;
                t4.g_2.e(pics, "urls");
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
                t4.g_2.e(context, "this$0");
                List urls = (List) payload;
                t4.g_2.e(urls, "$urls");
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
                t4.g_2.e(forumListAdapter, "this$0");
                List urls = (List) payload;
                t4.g_2.e(urls, "$urls");
                // Same bound rule: urls must still hold an entry at index.
                String url = (String) urls.get(index);
                ((ThreadActivity) ((Marker) forumListAdapter.primaryListener)).openImage(url);
                return;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) target;
                t4.g_2.e(popupWindow, "$pw");
                s4.l_2 onSelect = (s4.l_2) payload;
                t4.g_2.e(onSelect, "$onSelect");
                // The popup is dismissed before onSelect runs.
                popupWindow.dismiss();
                onSelect.i(Integer.valueOf(index));
                return;
            }
        }
    }

    /**
     * This constructor always builds kind 1. In onClick, paint is cast to s4.l_2, so the object
     * passed here must also implement it.
     */
    public IndexedClickListener(d5.d_2 paint, int index, s4.l_2 onPick) {
        this.kind = 1;
        this.target = paint;
        this.index = index;
        this.payload = onPick;
    }
}
