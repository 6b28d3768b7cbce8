package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of a custom page (fragment_diy), bound by DiyFragment. ShopLoadTask reads them under the
 * field names (the bar as moreBox, the background as actionButton, the block column as logoView,
 * the icon row box as quotaView, the empty text as titleView, the spinner as backButton, the
 * refresh layout as badgeView, the scroll view as moreButton); DiyFragment under the getters.
 */
public final class DiyPageBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ToolbarBinding moreBox;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final LinearLayout logoView;

    @NonNull
    public final LinearLayout quotaView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ProgressBar backButton;

    @NonNull
    public final SwipeRefreshLayout badgeView;

    @NonNull
    public final ScrollView moreButton;

    public DiyPageBinding(
            @NonNull LinearLayout root,
            @NonNull ToolbarBinding bar,
            @NonNull ImageView bg,
            @NonNull LinearLayout blocks,
            @NonNull LinearLayout bottomBar,
            @NonNull TextView empty,
            @NonNull ProgressBar loading,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull ScrollView scroll
    ) {
        this.rootLayout = root;
        this.moreBox = bar;
        this.actionButton = bg;
        this.logoView = blocks;
        this.quotaView = bottomBar;
        this.titleView = empty;
        this.backButton = loading;
        this.badgeView = refresh;
        this.moreButton = scroll;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public SwipeRefreshLayout getRefresh() {
        return badgeView;
    }

    public ProgressBar getLoading() {
        return backButton;
    }

    public LinearLayout getBlocks() {
        return logoView;
    }

    public ScrollView getScroll() {
        return moreButton;
    }

    public TextView getEmpty() {
        return titleView;
    }
}
