/*
 * RecyclerView adapter for a review queue of WxqMineItem rows, with its views built in code and no
 * layout files. The caller fills items and then calls refresh. onCreateViewHolder builds a card
 * with a title, a meta line, a body and an action row, and onBindViewHolder fills them in and
 * rebuilds the action buttons for the row's status. The buttons and the card get click handlers
 * built with the adapter and the row item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.UiHelper;
import app.model.WxqItem;
import app.model.WxqMineItem;
import cn.velbedex.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReviewListAdapter extends RecyclerView.Adapter {
    /**
     * The six callbacks are only held here for the click handlers; no method of this class calls
     * them directly.
     */
    public final Function1 onApprove;
    public final Function1 onReject;
    public final Function1 onRecommend;
    public final Function1 onPin;
    public final Function1 onOffShelf;
    public final Function1 onStatusChange;
    public final ArrayList items;
    /**
     * -2 is WRAP_CONTENT in LayoutParams; it sizes the meta, body and action views.
     */
    public final int layoutSize;

    public ReviewListAdapter(WxqAdminLambda onApprove, WxqAdminLambda onReject, WxqAdminLambda onRecommend, WxqAdminLambda onPin, WxqAdminLambda onOffShelf, WxqAdminLambda onStatusChange) {
        this.onApprove = onApprove;
        this.onReject = onReject;
        this.onRecommend = onRecommend;
        this.onPin = onPin;
        this.onOffShelf = onOffShelf;
        this.onStatusChange = onStatusChange;
        this.items = new ArrayList();
        this.layoutSize = -2;
    }

    /** Redraws the rows after the items were refilled. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Builds one bold 13 sp action label in the given colour resource, spaced 14 dp from the
     * previous button by its left margin, and wraps the callback in a ViewClickDispatcher so a tap
     * runs it.
     */
    public static TextView createActionButton(int i, Context context, String str, Function0 callback) {
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextSize(13.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, i));
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        marginLayoutParams.leftMargin = dp(context, 14);
        textView.setLayoutParams(marginLayoutParams);
        textView.setOnClickListener(new ViewClickDispatcher(callback, 11));
        return textView;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating, e.g. 14 at
     * density 2.75 gives 38.5, so 38.
     */
    public static int dp(Context context, int i) {
        return (int) (context.getResources().getDisplayMetrics().density * i);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder holder2 = (ReviewViewHolder) holder;
        // The row is read straight from items, so items must hold an entry at this position, and
        // the cast needs every entry to be a WxqMineItem.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        WxqMineItem mineItem = (WxqMineItem) obj;
        WxqItem wxqItem = mineItem.item;
        String title = wxqItem.title;
        holder2.title.setText(title);
        String type = wxqItem.type;
        // The meta line is the status text plus " · " and the type when the type isn't blank:
        // status "A" with type "B" gives "A · B", and a blank type gives just "A".
        String typeSuffix = kotlin.text.StringsKt.isBlank(type) ? "" : " · ".concat(type);
        StringBuilder sb = new StringBuilder();
        sb.append(mineItem.statusText);
        sb.append(typeSuffix);
        holder2.meta.setText(sb.toString());
        String intro = mineItem.introFull;
        TextView textView = holder2.body;
        // The body shows introFull, falling back to the item's intro when introFull is blank.
        if (kotlin.text.StringsKt.isBlank(intro)) {
            intro = wxqItem.intro;
        }
        textView.setText(intro);
        ViewGroup actions = holder2.actions;
        // Holders are reused, so the action row is emptied before new buttons go in; otherwise
        // buttons from an earlier row would stay and pile up.
        actions.removeAllViews();
        int status = mineItem.status;
        View root = holder2.root;
        // Status 0 gets approve and reject buttons; any other status gets recommend, pin and
        // take-down buttons, and the first two show their cancel labels when rec or top is already
        // set. ForwardAction kinds 0 to 4 follow this order.
        if (status == 0) {
            Context context = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            actions.addView(createActionButton(R.color.hot, context, "通过", new ForwardAction(this, mineItem, 0)));
            Context context2 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            actions.addView(createActionButton(R.color.price, context2, "驳回", new ForwardAction(this, mineItem, 1)));
        } else {
            Context context3 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            actions.addView(createActionButton(R.color.link, context3, wxqItem.rec ? "取消推荐" : "推荐", new ForwardAction(this, mineItem, 2)));
            Context context4 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
            actions.addView(createActionButton(R.color.gold, context4, wxqItem.top ? "取消置顶" : "置顶", new ForwardAction(this, mineItem, 3)));
            Context context5 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
            actions.addView(createActionButton(R.color.price, context5, "下架", new ForwardAction(this, mineItem, 4)));
        }
        // The card's click handler is set again on every bind, so it always carries the item now
        // shown.
        root.setOnClickListener(new ActionClickListener4(this, 20, mineItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNull(context);
        int dp = dp(context, 14);
        LinearLayout newVerticalLayout = UiHelper.newVerticalLayout(context, 1);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each card spans the list's width and
        // wraps its height, with 8 dp below it.
        ViewGroup.MarginLayoutParams scrollLayoutParams = new RecyclerView.LayoutParams(-1, -2);
        scrollLayoutParams.bottomMargin = dp(context, 8);
        newVerticalLayout.setLayoutParams(scrollLayoutParams);
        newVerticalLayout.setBackgroundResource(R.drawable.bg_card);
        newVerticalLayout.setPadding(dp, dp, dp, dp);
        TextView textView = new TextView(context);
        textView.setTextSize(16.0f);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ink));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        TextView textView2 = new TextView(context);
        textView2.setTextSize(12.0f);
        textView2.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ink_sub));
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(this.layoutSize, -2);
        marginLayoutParams.topMargin = dp(context, 6);
        textView2.setLayoutParams(marginLayoutParams);
        TextView textView3 = new TextView(context);
        textView3.setTextSize(12.0f);
        textView3.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ink_sub));
        textView3.setMaxLines(2);
        ViewGroup.MarginLayoutParams marginLayoutParams2 = new LinearLayout.LayoutParams(this.layoutSize, this.layoutSize);
        marginLayoutParams2.topMargin = dp(context, 6);
        textView3.setLayoutParams(marginLayoutParams2);
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 0 is horizontal, so the buttons sit side by side in one row.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(8388613);
        ViewGroup.MarginLayoutParams marginLayoutParams3 = new LinearLayout.LayoutParams(this.layoutSize, this.layoutSize);
        marginLayoutParams3.topMargin = dp(context, 10);
        linearLayout.setLayoutParams(marginLayoutParams3);
        // The order of the children is the card's top-to-bottom order, and the views go to
        // ReviewViewHolder in the order that onBindViewHolder reads as title, meta, body and
        // actions.
        newVerticalLayout.addView(textView);
        newVerticalLayout.addView(textView2);
        newVerticalLayout.addView(textView3);
        newVerticalLayout.addView(linearLayout);
        return new ReviewViewHolder(newVerticalLayout, textView, textView2, textView3, linearLayout);
    }
}
