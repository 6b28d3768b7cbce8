/*
 * RecyclerView adapter that shows BoardItem entries as pick cards with a name, an optional
 * subtitle and either an icon image or a one-letter initial. Each bind marks a card selected when
 * the item's id equals selectedIndex. It also resets the card width from the attached
 * RecyclerView, which onAttachedToRecyclerView stores and onDetachedFromRecyclerView clears. Views
 * are inflated from item_pick_card and looked up by id into an ItemPickCardBinding held by
 * ItemHolder4.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.api.ImageLoader;
import app.ui.binding.ItemPickCardBinding;

import cn.velbedex.R;

import java.util.ArrayList;

public final class PickCardAdapter extends Adapter {

    public kotlin.jvm.functions.Function1 pickListener;
    public ArrayList<BoardItem> items;
    /**
     * Non-null only between attach and detach; while it is null, bound cards keep whatever width
     * their layout gives them.
     */
    public RecyclerView recyclerView;
    /**
     * Compared with BoardItem.id rather than with the adapter position, so it holds an item id
     * despite its name.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        ItemHolder4 itemHolder4 = (ItemHolder4) holder;
        BoardItem item = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ItemPickCardBinding binding = itemHolder4.binding;
        TextView textView = binding.pickName;
        boolean visible = false;
        String str = item.label;
        textView.setText(str);
        TextView textView2 = binding.pickSub;
        String str2 = item.subtitle;
        textView2.setText(str2);
        // A blank subtitle hides its view, so cards without one show no second line.
        UrlRouter.setVisible(textView2, !kotlin.text.StringsKt.isBlank(str2));
        String str3 = item.iconUrl;
        boolean visible2 = !kotlin.text.StringsKt.isBlank(str3);
        ImageView imageView = binding.pickIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "pickIcon");
        UrlRouter.setVisible(imageView, visible2);
        TextView textView4 = binding.pickInitial;
        Intrinsics.checkNotNullExpressionValue(textView4, "pickInitial");
        // Icon and initial never show together: a non-blank iconUrl shows the image, and otherwise
        // the initial view shows.
        UrlRouter.setVisible(textView4, !visible2);
        if (visible2) {
            // read only so that the loader class gets initialised
            Handler mainHandler = ImageLoader.mainHandler;
            ImageLoader.roundCorners(imageView);
            ImageLoader.showImageDefault(imageView, str3, R.drawable.ic_home);
        } else {
            // The initial is the label's first character, e.g. "Market" gives "M", and an empty
            // label gives an empty initial.
            textView4.setText(kotlin.text.StringsKt.take(str, 1));
        }
        PickCardAdapter pickCardAdapter = itemHolder4.adapter;
        int i2 = pickCardAdapter.selectedIndex;
        int i3 = item.id;
        // The selection is read from the holder's adapter and matched against the item id.
        if (i3 == i2) {
            visible = true;
        }
        View view = binding.root;
        view.setSelected(visible);
        // A new listener is made on each bind, so a recycled card always carries the item it now
        // shows.
        view.setOnClickListener(new SwitchClickListener(pickCardAdapter, 10, item));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            int computeItemWidth = NavHelpersKt.computeItemWidth(recyclerView);
            View itemView = itemHolder4.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The width is set only when it differs, so rebinding a card that is already sized
            // does not trigger another layout pass.
            if (layoutParams.width != computeItemWidth) {
                layoutParams.width = computeItemWidth;
                itemView.requestLayout();
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pick_card, viewGroup, false);
        // i2 follows the id being looked up, so the exception below names the first required child
        // that is missing.
        int i2 = R.id.pick_icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pick_icon);
        if (imageView != null) {
            i2 = R.id.pick_initial;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pick_initial);
            if (textView != null) {
                i2 = R.id.pick_name;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pick_name);
                if (textView2 != null) {
                    i2 = R.id.pick_sub;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pick_sub);
                    if (textView3 != null) {
                        return new ItemHolder4(this, new ItemPickCardBinding((LinearLayout) inflate, imageView, textView, textView2, textView3));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = null;
    }
}
