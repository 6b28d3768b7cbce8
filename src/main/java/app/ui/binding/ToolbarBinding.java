/*
 * Gives nine slots to two kinds of view tree: a toolbar, bound by bind from its child ids, and
 * whole screens that callers assemble through the overloads taking a nested ToolbarBinding second.
 * Slots are typed broadly (View, ViewGroup, Object) so each overload can store a different widget
 * in the same slot, and the getters cast a slot back to the type one caller expects. A getter is
 * only valid on a binding whose slot holds that type; otherwise its cast throws
 * ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class ToolbarBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View logoView;

    @NonNull
    public final TextView quotaView;

    @NonNull
    public final ViewGroup containerView;

    @NonNull
    public final View titleView;

    @NonNull
    public final View backButton;

    @NonNull
    public final View moreButton;

    @NonNull
    public final Object actionButton;

    @NonNull
    public final View moreBox;

    /**
     * backButton and moreButton are TextViews here, so getBtnBack and getBtnMore throw on bindings
     * from this overload.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout containerView,
            @NonNull LinearLayout logoView,
            @NonNull TextView quotaView,
            @NonNull TextView titleView,
            @NonNull TextView backButton,
            @NonNull TextView moreButton,
            @NonNull ImageView actionButton,
            @NonNull TextView moreBox
    ) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.logoView = logoView;
        this.quotaView = quotaView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.actionButton = actionButton;
        this.moreBox = moreBox;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View root) {
        // id is reassigned before each of the eight lookups, bar_logo through more_box, so when
        // one returns null the exception names that id; all eight must be present.
        int id;
        id = R.id.bar_logo;
        ImageView barLogo = ViewUtils.findChildViewById(root, id);
        if (barLogo != null) {
            id = R.id.bar_quota;
            TextView barQuota = ViewUtils.findChildViewById(root, id);
            if (barQuota != null) {
                id = R.id.bar_title;
                TextView barTitle = ViewUtils.findChildViewById(root, id);
                if (barTitle != null) {
                    id = R.id.btn_action;
                    ImageView btnAction = ViewUtils.findChildViewById(root, id);
                    if (btnAction != null) {
                        id = R.id.btn_back;
                        ImageView btnBack = ViewUtils.findChildViewById(root, id);
                        if (btnBack != null) {
                            id = R.id.btn_more;
                            ImageView btnMore = ViewUtils.findChildViewById(root, id);
                            if (btnMore != null) {
                                id = R.id.more_badge;
                                TextView moreBadge = ViewUtils.findChildViewById(root, id);
                                if (moreBadge != null) {
                                    id = R.id.more_box;
                                    FrameLayout moreBox = ViewUtils.findChildViewById(root, id);
                                    if (moreBox != null) {
                                        // Resolves to the overload ending in (ImageView,
                                        // ImageView, ImageView, FrameLayout, LinearLayout):
                                        // barLogo goes to logoView, barTitle to titleView,
                                        // btnAction to actionButton, btnBack to backButton,
                                        // btnMore to moreButton and moreBox to moreBox. root is
                                        // passed twice, so containerView is the same object as
                                        // rootView.
                                        return new ToolbarBinding((LinearLayout) root, barLogo, barQuota,
                                                barTitle, btnAction, btnBack, btnMore, moreBox,
                                                (LinearLayout) root);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * containerView is a LinearLayout and moreButton the RecyclerView here, so getList falls back
     * to moreButton; getBar returns the nested binding.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding actionButton,
            @NonNull TextView quotaView,
            @NonNull LinearLayout containerView,
            @NonNull TextView titleView,
            @NonNull TextView backButton,
            @NonNull RecyclerView moreButton,
            @NonNull SwipeRefreshLayout moreBox,
            @NonNull LinearLayout logoView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.quotaView = quotaView;
        this.containerView = containerView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.moreBox = moreBox;
        this.logoView = logoView;
    }

    /**
     * Neither containerView, a LinearLayout, nor moreButton, a TextView, is a RecyclerView here,
     * so getList throws ClassCastException on this binding.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding actionButton,
            @NonNull TextView quotaView,
            @NonNull TextView titleView,
            @NonNull TextView backButton,
            @NonNull LinearLayout containerView,
            @NonNull TextView moreButton,
            @NonNull SwipeRefreshLayout moreBox,
            @NonNull LinearLayout logoView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.quotaView = quotaView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.containerView = containerView;
        this.moreButton = moreButton;
        this.moreBox = moreBox;
        this.logoView = logoView;
    }

    /**
     * containerView is the RecyclerView here, so getList returns it directly; the three TextViews
     * after moreBox are what getTabAll, getTabForum and getTabPush read.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding actionButton,
            @NonNull TextView quotaView,
            @NonNull TextView titleView,
            @NonNull RecyclerView containerView,
            @NonNull SwipeRefreshLayout moreBox,
            @NonNull TextView backButton,
            @NonNull TextView moreButton,
            @NonNull TextView logoView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.quotaView = quotaView;
        this.titleView = titleView;
        this.containerView = containerView;
        this.moreBox = moreBox;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.logoView = logoView;
    }

    /**
     * containerView is the RecyclerView and moreBox the SwipeRefreshLayout here, so getList and
     * getRefresh work.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding actionButton,
            @NonNull TextView quotaView,
            @NonNull TextView titleView,
            @NonNull TextView backButton,
            @NonNull RecyclerView containerView,
            @NonNull ProgressBar logoView,
            @NonNull SwipeRefreshLayout moreBox,
            @NonNull TextView moreButton
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.quotaView = quotaView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.containerView = containerView;
        this.logoView = logoView;
        this.moreBox = moreBox;
        this.moreButton = moreButton;
    }

    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView logoView,
            @NonNull TextView quotaView,
            @NonNull LinearLayout containerView,
            @NonNull TextView titleView,
            @NonNull TextView backButton,
            @NonNull TextView moreButton,
            @NonNull ImageView actionButton,
            @NonNull TextView moreBox
    ) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.quotaView = quotaView;
        this.containerView = containerView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.actionButton = actionButton;
        this.moreBox = moreBox;
    }

    /**
     * backButton holds a ProgressBar, containerView a LinearLayout and moreButton a ScrollView,
     * the types getLoading, getBlocks and getScroll cast to. titleView is an ImageView here, so
     * the title getters and getEmpty throw, and getList throws too since neither list slot is a
     * RecyclerView.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding actionButton,
            @NonNull ImageView titleView,
            @NonNull LinearLayout containerView,
            @NonNull LinearLayout logoView,
            @NonNull TextView quotaView,
            @NonNull ProgressBar backButton,
            @NonNull SwipeRefreshLayout moreBox,
            @NonNull ScrollView moreButton
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.containerView = containerView;
        this.logoView = logoView;
        this.quotaView = quotaView;
        this.backButton = backButton;
        this.moreBox = moreBox;
        this.moreButton = moreButton;
    }

    /**
     * The overload bind uses, and the only one that stores ImageViews in both backButton and
     * moreButton.
     */
    public ToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView logoView,
            @NonNull TextView quotaView,
            @NonNull TextView titleView,
            @NonNull ImageView actionButton,
            @NonNull ImageView backButton,
            @NonNull ImageView moreButton,
            @NonNull FrameLayout moreBox,
            @NonNull LinearLayout containerView
    ) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.quotaView = quotaView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.moreBox = moreBox;
        this.containerView = containerView;
    }

    /** The bar's views under the names the screens read (as BarBinding answers them). */
    public TextView getTitle() {
        // getTitle, getTvTitle, getTitleText and getTxtTitle all cast titleView; they throw
        // ClassCastException on a binding whose titleView is an ImageView.
        return (TextView) titleView;
    }

    public TextView getTvTitle() {
        return (TextView) titleView;
    }

    public TextView getTitleText() {
        return (TextView) titleView;
    }

    public TextView getTxtTitle() {
        return (TextView) titleView;
    }

    /**
     * actionButton is an ImageView only on bar-style bindings; on a screen binding it holds the
     * nested ToolbarBinding and this cast throws.
     */
    public ImageView getBtnAction() {
        return (ImageView) actionButton;
    }

    /**
     * Shares moreButton with getIvRight; only bind's overload stores an ImageView there.
     */
    public ImageView getBtnMore() {
        return (ImageView) moreButton;
    }

    /**
     * getBtnBack, getImgBack, getBack and getIvBack all cast backButton, which only the overload
     * bind uses stores as an ImageView; the other overloads hold a TextView or a ProgressBar
     * there, and the cast throws.
     */
    public ImageView getBtnBack() {
        return (ImageView) backButton;
    }

    public ImageView getImgBack() {
        return (ImageView) backButton;
    }

    public ImageView getBack() {
        return (ImageView) backButton;
    }

    public ImageView getIvBack() {
        return (ImageView) backButton;
    }

    /** The right-hand button (btn_more), as BarBinding's barRight. */
    public ImageView getIvRight() {
        return (ImageView) moreButton;
    }

    /**
     * quotaView is a TextView in every overload, so no cast is needed; screen bindings read the
     * same slot as getBtnReadAll or getBtnGo.
     */
    public TextView getBarQuota() {
        return quotaView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /*
     * Whole-screen names. NoticeActivity builds this binding as (root, bar, btnReadAll, empty, list,
     * refresh, tabAll, tabForum, tabPush) and MyCouponActivity as (root, bar, btnGo, emptyBox,
     * emptyText, emptyTitle, list, refresh, tabBar); the getters read each slot under those names.
     * bar is the nested toolbar there, and on that toolbar the action button.
     */
    public Object getBar() {
        return actionButton;
    }

    public TextView getBtnReadAll() {
        return quotaView;
    }

    public TextView getBtnGo() {
        return quotaView;
    }

    /**
     * titleView is a TextView in four of the five screen overloads; on the one holding an
     * ImageView there this throws.
     */
    public TextView getEmpty() {
        return (TextView) titleView;
    }

    /**
     * Screen overloads put the list in either containerView or moreButton, so containerView's
     * runtime type is checked first. A RecyclerView containerView is returned as is; otherwise
     * moreButton is cast, which succeeds for the overload with a LinearLayout containerView and a
     * RecyclerView moreButton and throws where moreButton is a TextView.
     */
    public RecyclerView getList() {
        return (RecyclerView) (containerView instanceof RecyclerView ? containerView : moreButton);
    }

    /**
     * moreBox is a SwipeRefreshLayout in all five overloads that take a nested ToolbarBinding;
     * bind's binding has a FrameLayout there and the cast throws.
     */
    public SwipeRefreshLayout getRefresh() {
        return (SwipeRefreshLayout) moreBox;
    }

    /** fragment_diy (DiyFragment): the spinner, the block column and its scroll view. */
    public ProgressBar getLoading() {
        // backButton is a ProgressBar only in the overload that takes a ScrollView last.
        return (ProgressBar) backButton;
    }

    public LinearLayout getBlocks() {
        return (LinearLayout) containerView;
    }

    public ScrollView getScroll() {
        return (ScrollView) moreButton;
    }

    /**
     * getTabAll, getTabForum and getTabPush cast backButton, moreButton and logoView; the overload
     * with three TextViews after its SwipeRefreshLayout fills all three.
     */
    public TextView getTabAll() {
        return (TextView) backButton;
    }

    public TextView getTabForum() {
        return (TextView) moreButton;
    }

    public TextView getTabPush() {
        return (TextView) logoView;
    }
}
