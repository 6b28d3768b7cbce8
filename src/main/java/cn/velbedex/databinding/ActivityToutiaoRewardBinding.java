/*
 * Binds a reward page layout. inflate inflates it with no parent. bind finds each child by id
 * under the root, passes the included bar through BarBinding.bind, and hands everything to the
 * constructor in parameter order.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_toutiao_reward.xml. */
public final class ActivityToutiaoRewardBinding {
    public final LinearLayout root;
    public final TextView header;
    public final BarBinding bar;
    public final View heroBg;
    public final ImageView avatar;
    public final TextView sign;
    public final TextView other;
    /**
     * The binding only finds this container; whatever rows it holds come from the layout or from
     * callers.
     */
    public final LinearLayout priceGrid;

    public ActivityToutiaoRewardBinding(LinearLayout root, TextView header, BarBinding bar,
            View heroBg, ImageView avatar, TextView sign, TextView other, LinearLayout priceGrid) {
        this.root = root;
        this.header = header;
        this.bar = bar;
        this.heroBg = heroBg;
        this.avatar = avatar;
        this.sign = sign;
        this.other = other;
        this.priceGrid = priceGrid;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityToutiaoRewardBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_toutiao_reward, null, false));
    }

    private static ActivityToutiaoRewardBinding bind(View root) {
        // header, sign and other are all TextViews, so swapping two of those arguments would still
        // compile but bind the wrong views; the order must follow the constructor, where header
        // comes before bar.
        return new ActivityToutiaoRewardBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.header),
                BarBinding.bind(root.findViewById(R.id.bar)),
                (View) root.findViewById(R.id.heroBg),
                (ImageView) root.findViewById(R.id.avatar),
                (TextView) root.findViewById(R.id.sign),
                (TextView) root.findViewById(R.id.other),
                (LinearLayout) root.findViewById(R.id.priceGrid));
    }
}
