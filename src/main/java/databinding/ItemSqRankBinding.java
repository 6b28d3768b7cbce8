/*
 * Inflates one item_sq_rank row, and the constructor finds its radio button and four text views by
 * id. Any LinearLayout that contains those ids can therefore be wrapped directly, without inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of one VIP plan row (item_sq_rank).
 */
public final class ItemSqRankBinding {
    public final LinearLayout root;
    public final RadioButton rankRadio;
    public final TextView rankTitle;
    public final TextView rankScale;
    public final TextView rankPrice;
    public final TextView rankDay;

    public ItemSqRankBinding(LinearLayout root) {
        this.root = root;
        this.rankRadio = root.findViewById(R.id.rank_radio);
        this.rankTitle = root.findViewById(R.id.rank_title);
        this.rankScale = root.findViewById(R.id.rank_scale);
        this.rankPrice = root.findViewById(R.id.rank_price);
        this.rankDay = root.findViewById(R.id.rank_day);
    }

    public static ItemSqRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attach false and adds the row afterwards, so the returned root is always
        // the row itself and never the parent. With attach true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.item_sq_rank, parent, false);
        if (attach) parent.addView(root);
        return new ItemSqRankBinding((LinearLayout) root);
    }
}
