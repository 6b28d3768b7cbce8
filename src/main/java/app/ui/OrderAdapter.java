/*
 * RecyclerView adapter that shows one card per ScoOrder in items. onCreateViewHolder inflates the
 * order layout, looks up each required child and throws if one is missing. onBindViewHolder fills
 * in the shop, status, refund, goods, total, date and action chips, then wires the card's clicks
 * through handler objects built from the adapter or the holder. The items list is only read here;
 * callers fill it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ScoOrder;
import app.model.ShopGood;
import app.ui.binding.SqPageBinding;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderAdapter extends RecyclerView.Adapter {
    public final kotlin.jvm.functions.Function1 onCancelClick;

    public final kotlin.jvm.functions.Function1 onItemClick;

    public final kotlin.jvm.functions.Function1 onRefundClick;

    public final kotlin.jvm.functions.Function2 onActionClick;

    /**
     * Backing list of ScoOrder rows. getItemCount reads its size, so callers must notify the
     * adapter after changing it.
     */
    public final ArrayList items = new ArrayList();

    public OrderAdapter(kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onCancelClick, OrderActionHandler onActionClick, kotlin.jvm.functions.Function1 onRefundClick) {
        this.onItemClick = onItemClick;
        this.onCancelClick = onCancelClick;
        this.onActionClick = onActionClick;
        this.onRefundClick = onRefundClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        Object obj = this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ScoOrder scoOrder = (ScoOrder) obj;
        // The binding fields are used for what they hold here: topView is the shop name, toolbar
        // the status, progressBar the refund, listView the goods, bottomView the total, emptyView
        // the date and segmentLayout the actions.
        SqPageBinding sqPageBinding = orderViewHolder.info;
        Context context = sqPageBinding.rootView.getContext();
        ((TextView) sqPageBinding.topView).setText(scoOrder.shop.name);
        ((TextView) sqPageBinding.toolbar).setText(scoOrder.statusText);
        ((TextView) sqPageBinding.progressBar).setText(scoOrder.refund);
        // The refund line is shown only when the refund text has at least one non-whitespace
        // character.
        UrlRouter.setVisible((TextView) sqPageBinding.progressBar, !kotlin.text.StringsKt.isBlank(scoOrder.refund));
        LinearLayout goods = (LinearLayout) sqPageBinding.listView;
        // Holders are recycled, so goods rows from a previously bound order must be cleared before
        // new ones are added.
        goods.removeAllViews();
        Iterator it = scoOrder.items.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            OrderAdapter orderAdapter = orderViewHolder.parent;
            if (!hasNext) {
                break;
            }
            ShopGood shopGood = (ShopGood) it.next();
            // Each good gets its own row, with one handler built from the adapter and the good and
            // another from the holder and the context.
            NavHelper.addOrderGood(goods, shopGood, new DetailActionHandler(orderAdapter, 2, shopGood), new ClickHandler(orderViewHolder, 9, context));
        }
        ((TextView) sqPageBinding.bottomView).setText("\u8ba2\u5355\u603b\u4ef7\uff1a\uffe5" + scoOrder.total);
        sqPageBinding.emptyView.setText(scoOrder.dateText);
        LinearLayout acts = (LinearLayout) sqPageBinding.segmentLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(acts, "acts");
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        // Chips use the accent colour, and each chip's handler is built with the whole order.
        NavHelper.bindChips(acts, (ArrayList) scoOrder.actions, androidx.core.content.ContextCompat.getColor(context, R.color.accent), new ClickHandler(orderViewHolder.parent, 10, scoOrder));
        // The card and the shop name both use DelegateClickListener on the same order, with modes
        // 0 and 1 respectively.
        sqPageBinding.rootView.setOnClickListener(new DelegateClickListener(orderViewHolder.parent, scoOrder, 0));
        ((TextView) sqPageBinding.topView).setOnClickListener(new DelegateClickListener(orderViewHolder.parent, scoOrder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc_order, parent, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // exact missing ID. For example, if date is found but goods is not, it reports R.id.goods.
        int missingId = R.id.acts;
        LinearLayout acts = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.acts);
        if (acts != null) {
            missingId = R.id.date;
            TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date);
            if (date != null) {
                missingId = R.id.goods;
                LinearLayout goods = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.goods);
                if (goods != null) {
                    missingId = R.id.refund;
                    TextView refund = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refund);
                    if (refund != null) {
                        missingId = R.id.shop;
                        TextView shop = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.shop);
                        if (shop != null) {
                            missingId = R.id.state;
                            TextView state = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.state);
                            if (state != null) {
                                missingId = R.id.total;
                                TextView total = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.total);
                                if (total != null) {
                                    // The root is cast to LinearLayout, so the layout's root view
                                    // must be one.
                                    return new OrderViewHolder(this, new SqPageBinding((LinearLayout) view, acts, date, goods, refund, shop, state, total));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
