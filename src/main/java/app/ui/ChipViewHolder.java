/*
 * Keeps a row's PicturePanel binding and its ThreadFeedAdapter, and offers a static helper that
 * styles a TextView as a chip. The constructor casts binding.root, so it must be a LinearLayout.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

public final class ChipViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final app.filter.PicturePanel binding;
    public final ThreadFeedAdapter owner;

    public ChipViewHolder(ThreadFeedAdapter threadFeedAdapter, app.filter.PicturePanel binding) {
        super((LinearLayout) binding.root);
        this.owner = threadFeedAdapter;
        this.binding = binding;
    }

    public static void applyChipStyle(TextView textView, boolean selected, Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Selected chips get the brand_light fill; unselected ones use color 0, a fully
        // transparent fill.
        gradientDrawable.setColor(selected ? androidx.core.content.ContextCompat.getColor(context, R.color.brand_light) : 0);
        // 12 scaled by display density gives the corner radius in pixels, e.g. 24 on a density-2
        // screen.
        gradientDrawable.setCornerRadius(context.getResources().getDisplayMetrics().density * 12.0f);
        textView.setBackground(gradientDrawable);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, selected ? R.color.brand : R.color.ink_faint));
    }
}
