/*
 * One click listener class shared by three screens: mode picks the branch, and the generic fields
 * are read as different types in each mode. Mode 0 deletes a tag in FollowActivity and renders the
 * tags again. Modes 1 and 2 delete a param row or a ladder row in ScGoodsActivity. Mode 3, and any
 * other mode, marks one option chip as selected in ScGoodsDetailActivity. Each branch casts the
 * fields back to the types its constructor stored, so a mode paired with the wrong constructor
 * fails with ClassCastException.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.ScGoodsActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** 多种点击复用。 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * The first constructor sets 3 and the second sets 0. The third takes mode from the caller,
     * and its casts fit only modes 1 and 2.
     */
    public final int mode;
    public final LinearLayout container;
    /**
     * Holds the tag or row list in modes 0 to 2, and the ScGoodsDetailActivity in mode 3.
     */
    public final Object data;
    /**
     * Holds the FollowActivity (mode 0), the ScGoodsActivity (modes 1 and 2) or the chip TextView
     * (mode 3). It is typed as KeyEvent.Callback because activities and views both implement that
     * interface.
     */
    public final KeyEvent.Callback target;
    /**
     * In modes 0 to 2 this is the list index to remove; in mode 3 it is the key stored in the
     * selected map.
     */
    public final int position;
    /**
     * Holds the second FollowActivity in mode 0, an ArrayListHolder in modes 1 and 2, or the
     * GoodsOption in mode 3.
     */
    public final Object extra;

    public MultiActionClickListener2(LinearLayout linearLayout,
            ScGoodsDetailActivity activity,
            TextView target,
            int index,
            GoodsOption option) {
        this.mode = 3;
        this.container = linearLayout;
        this.data = activity;
        this.target = target;
        this.position = index;
        this.extra = option;
    }

    public MultiActionClickListener2(ArrayList arrayList,
            int n,
            FollowActivity followActivity,
            LinearLayout linearLayout,
            FollowActivity followActivity2) {
        this.mode = 0;
        this.data = arrayList;
        this.position = n;
        this.target = followActivity;
        this.container = linearLayout;
        this.extra = followActivity2;
    }

    public MultiActionClickListener2(
            ScGoodsActivity scGoodsActivity,
            ArrayList arrayList,
            Object object,
            int n,
            LinearLayout linearLayout,
            int n2) {
        this.mode = n2;
        this.target = scGoodsActivity;
        this.data = arrayList;
        this.extra = object;
        this.position = n;
        this.container = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object extra = this.extra;
        KeyEvent.Callback callback = this.target;
        Object data = this.data;
        LinearLayout linearLayout = this.container;
        switch (this.mode) {
            case 0:
                {
                    int defaultValue = FollowActivity.DEFAULT_VALUE;
                    List tags = (List) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "$tags");
                    FollowActivity activity = (FollowActivity) callback;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$container");
                    FollowActivity ctx = (FollowActivity) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "$ctx");
                    // position must be inside the list here: unlike modes 1 and 2, this removal
                    // has no size check.
                    tags.remove(position);
                    ArrayList tagList = (ArrayList) tags;
                    // The shortened list goes to setTags, renderTags, updateTags and refresh in
                    // that order, so the tags are stored and drawn before refresh runs.
                    activity.setTags(tagList);
                    FollowActivity.renderTags(linearLayout, tagList, ctx, activity);
                    activity.updateTags(tagList);
                    activity.refresh();
                    return;
                }
            case 1:
                {
                    int defaultValue = ScGoodsActivity.DEFAULT_VALUE;
                    ScGoodsActivity activity = (ScGoodsActivity) callback;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    List list = (List) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
                    ArrayListHolder holder = (ArrayListHolder) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$box");
                    ArrayList paramList = (ArrayList) list;
                    // collectParams receives the list and the holder before the removal, so it
                    // sees the list with the clicked row still present.
                    ScGoodsActivity.collectParams(paramList, holder);
                    // A position at or past the end skips the removal, but renderParams still
                    // runs.
                    if (position < list.size()) {
                        list.remove(position);
                    }
                    activity.renderParams(linearLayout, paramList, holder);
                    return;
                }
            case 2:
                {
                    int defaultValue = ScGoodsActivity.DEFAULT_VALUE;
                    ScGoodsActivity activity = (ScGoodsActivity) callback;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    List list = (List) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
                    ArrayListHolder holder = (ArrayListHolder) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$box");
                    ArrayList ladderList = (ArrayList) list;
                    // Same order as mode 1, applied to ladders: collect, remove if the position is
                    // in range, then render.
                    ScGoodsActivity.collectLadders(ladderList, holder);
                    if (position < list.size()) {
                        list.remove(position);
                    }
                    activity.renderLadders(linearLayout, ladderList, holder);
                    return;
                }
            default:
                {
                    int none = ScGoodsDetailActivity.NONE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$row");
                    ScGoodsDetailActivity activity = (ScGoodsDetailActivity) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    TextView textView = (TextView) callback;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$chip");
                    GoodsOption option = (GoodsOption) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "$opt");
                    int childCount = linearLayout.getChildCount();
                    // Clears the selected state on every TextView child of the row and then sets
                    // it on the clicked chip, so only that chip in the row stays marked.
                    for (int i = 0; i < childCount; ++i) {
                        View child = linearLayout.getChildAt(i);
                        TextView childText =
                                child instanceof TextView ? (TextView) child : null;
                        if (childText != null) {
                            activity.setTagSelected(childText, false);
                        }
                    }
                    activity.setTagSelected(textView, true);
                    // Stores the option in selected under the row position before updateSelection
                    // is called.
                    Integer pos = Integer.valueOf(position);
                    activity.selected.put(pos, option);
                    activity.updateSelection();
                    return;
                }
        }
    }
}
