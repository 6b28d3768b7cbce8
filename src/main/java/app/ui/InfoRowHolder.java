/*
 * RecyclerView row holder for FeedAdapter that fills a CircleRowBinding from an OptionItem and
 * sends the row's click back to the adapter. Each text view is hidden when its text is blank. The
 * icon is hidden unless the item carries a positive resource id.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CircleRowBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InfoRowHolder extends RecyclerView.ViewHolder {

    public final CircleRowBinding binding;

    public final FeedAdapter owner;

    public InfoRowHolder(FeedAdapter feedAdapter, CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.owner = feedAdapter;
        this.binding = circleRowBinding;
    }

    public final void bind(OptionItem item) {
        CircleRowBinding binding = this.binding;
        binding.joined.setText(item.title);
        TextView textView = binding.desc;
        Intrinsics.checkNotNullExpressionValue(textView, "rowSub");
        // Blank includes whitespace-only text, so "  " hides the subtitle just as an empty string
        // does.
        UrlRouter.setVisible(textView, !StringsKt.isBlank(item.sub));
        textView.setText(item.sub);
        TextView textView2 = binding.name;
        Intrinsics.checkNotNullExpressionValue(textView2, "rowValue");
        UrlRouter.setVisible(textView2, !StringsKt.isBlank(item.value));
        textView2.setText(item.value);
        ImageView imageView = binding.icon;
        int i = item.position;
        // position is used as a drawable resource id, and zero or negative means no icon. The view
        // is hidden explicitly so a reused row does not keep an earlier icon.
        if (i > 0) {
            Intrinsics.checkNotNullExpressionValue(imageView, "rowIcon");
            UrlRouter.setVisible(imageView, true);
            imageView.setImageResource(i);
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView, "rowIcon");
            UrlRouter.setVisible(imageView, false);
        }
        // Code 8 selects this row's branch in ActionClickListener4.
        binding.root.setOnClickListener(new ActionClickListener4(this.owner, 8, item));
    }
}
