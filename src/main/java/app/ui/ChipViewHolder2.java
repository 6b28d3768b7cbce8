/*
 * Row holder over a PicturePanel whose root is a LinearLayout; it keeps the list adapter so chip
 * colours can be resolved through ForumListAdapter.getColorCompat.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filter.PicturePanel;
import cn.velbedex.R;

public final class ChipViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ForumListAdapter presenter;
    public final PicturePanel binding;

    public ChipViewHolder2(ForumListAdapter presenter, PicturePanel picturePanel) {
        super((LinearLayout) picturePanel.root);
        this.presenter = presenter;
        this.binding = picturePanel;
    }

    /** The adapter under the name ForumListAdapter reads. */
    public ForumListAdapter getAdapter() {
        return presenter;
    }

    /**
     * Gives the chip a new rounded background on each call: selected chips get a brand_light fill
     * and brand text, unselected ones a transparent fill (colour 0) and ink_faint text.
     */
    public final void applyChipStyle(TextView textView, boolean z, Context context) {
        int color;
        GradientDrawable gradientDrawable = new GradientDrawable();
        ForumListAdapter listAdapter = this.presenter;
        if (z) {
            color = ForumListAdapter.getColorCompat(listAdapter, context, R.color.brand_light);
        } else {
            color = 0;
        }
        gradientDrawable.setColor(color);
        // The radius is 12 dp turned into pixels, e.g. density 3.0 gives 36 px.
        gradientDrawable.setCornerRadius(context.getResources().getDisplayMetrics().density * 12.0f);
        textView.setBackground(gradientDrawable);
        textView.setTextColor(ForumListAdapter.getColorCompat(listAdapter, context, z ? R.color.brand : R.color.ink_faint));
    }
}
