/*
 * RecyclerView adapter that shows ChanCard entries in SqPageBinding item views held by
 * ImageItemHolder. Binding sets the title, subtitle, summary, price line, tags, phone icon and
 * picture, and hides fields that are blank. Three ItemClickListener instances, with codes 0, 1 and
 * 2, handle taps on the phone icon, the picture and the whole row, each given this adapter and the
 * card.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ImageLoader;
import app.model.ChanCard;
import app.ui.binding.SqPageBinding;
import cn.velbedex.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ProductListAdapter extends RecyclerView.Adapter {
    public final Function1 clickHandler;

    /**
     * Backing list read directly by getItemCount and onBindViewHolder, and every entry must be a
     * ChanCard or the bind cast fails. After a change, RecyclerView redraws only once it is
     * notified.
     */
    public final ArrayList items;

    public ProductListAdapter(kotlin.jvm.functions.Function1 clickCallback) {
        this.clickHandler = clickCallback;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int i) {
        // The cast holds because onCreateViewHolder only creates ImageItemHolder instances.
        ImageItemHolder imageItemHolder = (ImageItemHolder) baseHolder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        final ChanCard chanCard = (ChanCard) obj;
        SqPageBinding sqPageBinding = imageItemHolder.item;
        Context context = sqPageBinding.rootView.getContext();

        ((TextView)sqPageBinding.bottomView).setText(chanCard.title);
        TextView textView = (TextView) sqPageBinding.topView;
        UrlRouter.setVisible(textView, !StringsKt.isBlank(chanCard.sub));
        ((TextView) textView).setText(chanCard.sub);
        TextView textView2 = sqPageBinding.emptyView;
        UrlRouter.setVisible(textView2, !StringsKt.isBlank(ChanCard.buildSummary(chanCard)));
        textView2.setText(ChanCard.buildSummary(chanCard));
        // For example, a blank label, price "30" and unit "/kg" give "价格 ¥30/kg". A non-blank
        // priceLabel replaces the default word, and a blank price leaves the line empty and
        // hidden.
        String str = "";
        if (!StringsKt.isBlank(chanCard.price)) {
            str = (StringsKt.isBlank(chanCard.priceLabel) ? "价格" : chanCard.priceLabel) + " ¥" + chanCard.price + chanCard.unit;
        }
        TextView textView3 = (TextView)sqPageBinding.progressBar;
        // XOR with true negates the check, so the price view is visible exactly when the price is
        // not blank.
        UrlRouter.setVisible(textView3, StringsKt.isBlank(chanCard.price) ^ true);
        textView3.setText(str);
        int[] iArr = ViewUtils.tagColors;
        Intrinsics.checkNotNull(context);
        LinearLayout linearLayout = (LinearLayout)sqPageBinding.segmentLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "tags");
        // The last argument is 6 dp converted to pixels for this context's screen density.
        ViewUtils.bindTagRow(context, linearLayout, chanCard.tags, ViewUtils.dpToPx(context, 6));
        View findViewById = (View) sqPageBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(findViewById, "tel");
        // The phone icon shows only when hasTel is set, while its click listener is attached for
        // every card.
        UrlRouter.setVisible(findViewById, chanCard.hasTel);

        ImageView imageView = (ImageView) findViewById;
        imageView.setOnClickListener(new ItemClickListener(this, chanCard, 0));
        ImageView imageView2 = (ImageView) sqPageBinding.listView;
        final int i2 = 1;
        if (StringsKt.isBlank(chanCard.pic) ^ true) {
            Handler handler = ImageLoader.mainHandler;
            Intrinsics.checkNotNullExpressionValue(imageView2, "pic");
            ImageLoader.showImageDefault(imageView2, chanCard.pic);
        } else {
            // A card with no picture gets the placeholder drawable, which also replaces any image
            // left on a reused row.
            imageView2.setImageResource(R.drawable.img_placeholder);
        }
        imageView2.setOnClickListener(new ItemClickListener(this, chanCard, i2));
        final int i3 = 2;
        sqPageBinding.rootView.setOnClickListener(new ItemClickListener(this, chanCard, i3));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ImageItemHolder(SqPageBinding.inflateItem(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
