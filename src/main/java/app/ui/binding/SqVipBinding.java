/*
 * Binds the community VIP screen by looking up each view by id under the root in the constructor
 * and keeping it in a final field. Three alias fields point at views that have already been found.
 * inflate builds the root from the layout, and bind wraps a root the caller already has.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

/**
 * Views of the community VIP screen (activity_sq_vip).
 */
public final class SqVipBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final SwipeRefreshLayout refresh;
    public final ImageView sqBanner;
    public final LinearLayout sqCurrent;
    public final TextView sqVipTitle;
    public final TextView sqVipSub;
    public final LinearLayout sqRanks;
    public final TextView sqTip;
    public final LinearLayout sqInfo;
    public final TextView sqSubmit;
    /** Other names callers read for the same views. */
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout flowLayout;
    public final TextView titleText;

    public SqVipBinding(LinearLayout root) {
        this.root = root;
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        this.refresh = root.findViewById(R.id.refresh);
        this.sqBanner = root.findViewById(R.id.sqBanner);
        this.sqCurrent = root.findViewById(R.id.sqCurrent);
        this.sqVipTitle = root.findViewById(R.id.sqVipTitle);
        this.sqVipSub = root.findViewById(R.id.sqVipSub);
        this.sqRanks = root.findViewById(R.id.sqRanks);
        this.sqTip = root.findViewById(R.id.sqTip);
        this.sqInfo = root.findViewById(R.id.sqInfo);
        this.sqSubmit = root.findViewById(R.id.sqSubmit);
        // The aliases are copied after the lookups; placed above them, they would copy null.
        // flowLayout is the ranks box and titleText is the submit text.
        this.refreshLayout = refresh;
        this.flowLayout = sqRanks;
        this.titleText = sqSubmit;
    }

    public static SqVipBinding inflate(LayoutInflater inflater) {
        return new SqVipBinding((LinearLayout) inflater.inflate(R.layout.activity_sq_vip, null, false));
    }

    public static SqVipBinding bind(View root) {
        // Casts without a check, so a root that is not a LinearLayout throws ClassCastException.
        return new SqVipBinding((LinearLayout) root);
    }
}
