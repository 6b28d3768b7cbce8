package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_brand_admin.xml. */
public final class ActivityBrandAdminBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ImageView baLogo;
    public final TextView baName;
    public final TextView baStatus;
    public final TextView baVip;
    public final TextView baMeta;
    public final TextView baStatAmountValue;
    public final TextView baStatOrdersValue;
    public final TextView baStatShipValue;
    public final TextView baStatRefundValue;
    public final TextView baNotice;
    public final LinearLayout baAds;
    public final LinearLayout baSections;
    public final TextView baError;
    public final ProgressBar baProgress;
    public final SwipeRefreshLayout baRefresh;
    public final View baEdit;
    public final View baStatAmount;
    public final View baStatOrders;
    public final View baStatRefund;
    public final View baStatShip;
    public final View baVisit;

    /** baRefresh, as BrandAdminLoadTask reads it. */
    public SwipeRefreshLayout getSwipeRefresh() {
        return baRefresh;
    }

    public ActivityBrandAdminBinding(LinearLayout root, BarBinding bar, ImageView baLogo,
            TextView baName, TextView baStatus, TextView baVip, TextView baMeta,
            TextView baStatAmountValue, TextView baStatOrdersValue, TextView baStatShipValue,
            TextView baStatRefundValue, TextView baNotice, LinearLayout baAds,
            LinearLayout baSections, TextView baError, ProgressBar baProgress,
            SwipeRefreshLayout baRefresh, View baEdit, View baStatAmount, View baStatOrders,
            View baStatRefund, View baStatShip, View baVisit) {
        this.root = root;
        this.bar = bar;
        this.baLogo = baLogo;
        this.baName = baName;
        this.baStatus = baStatus;
        this.baVip = baVip;
        this.baMeta = baMeta;
        this.baStatAmountValue = baStatAmountValue;
        this.baStatOrdersValue = baStatOrdersValue;
        this.baStatShipValue = baStatShipValue;
        this.baStatRefundValue = baStatRefundValue;
        this.baNotice = baNotice;
        this.baAds = baAds;
        this.baSections = baSections;
        this.baError = baError;
        this.baProgress = baProgress;
        this.baRefresh = baRefresh;
        this.baEdit = baEdit;
        this.baStatAmount = baStatAmount;
        this.baStatOrders = baStatOrders;
        this.baStatRefund = baStatRefund;
        this.baStatShip = baStatShip;
        this.baVisit = baVisit;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityBrandAdminBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_brand_admin, null, false));
    }

    private static ActivityBrandAdminBinding bind(View root) {
        return new ActivityBrandAdminBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (ImageView) root.findViewById(R.id.baLogo),
                (TextView) root.findViewById(R.id.baName),
                (TextView) root.findViewById(R.id.baStatus),
                (TextView) root.findViewById(R.id.baVip),
                (TextView) root.findViewById(R.id.baMeta),
                (TextView) root.findViewById(R.id.baStatAmountValue),
                (TextView) root.findViewById(R.id.baStatOrdersValue),
                (TextView) root.findViewById(R.id.baStatShipValue),
                (TextView) root.findViewById(R.id.baStatRefundValue),
                (TextView) root.findViewById(R.id.baNotice),
                (LinearLayout) root.findViewById(R.id.baAds),
                (LinearLayout) root.findViewById(R.id.baSections),
                (TextView) root.findViewById(R.id.baError),
                (ProgressBar) root.findViewById(R.id.baProgress),
                (SwipeRefreshLayout) root.findViewById(R.id.baRefresh),
                (View) root.findViewById(R.id.baEdit),
                (View) root.findViewById(R.id.baStatAmount),
                (View) root.findViewById(R.id.baStatOrders),
                (View) root.findViewById(R.id.baStatRefund),
                (View) root.findViewById(R.id.baStatShip),
                (View) root.findViewById(R.id.baVisit));
    }
}
