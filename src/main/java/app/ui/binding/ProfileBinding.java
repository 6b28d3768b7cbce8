/*
 * Holds the views of a LinearLayout-rooted screen in thirty-four final slots, filled by one of two
 * constructors that put quite different widget types into the same slots. Slots are typed as
 * broadly as both need (View, ViewGroup, Object): progressObject holds a ToolbarBinding after the
 * first constructor and an EditText after the second, segmentObject a ProgressBar or a
 * PicturePanel. inflate builds the second kind from activity_thread. Code reading a broad slot
 * must cast to the type its constructor stored, or it fails with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.PicturePanel;

public final class ProfileBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView levelView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * View-typed because the first constructor stores a LinearLayout here and the second an
     * ImageView; dividerEnd and footerDivider below work the same way.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final View footerDivider;

    /**
     * A LinearLayout from the first constructor, the RecyclerView list from the second.
     */
    @NonNull
    public final ViewGroup contentBox;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    /**
     * Object because the first constructor passes a ToolbarBinding, which is not a View; the
     * second passes an EditText, the same object the input alias holds.
     */
    @NonNull
    public final Object progressObject;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * A TextView from the first constructor, a HorizontalScrollView from the second.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * frameA, frameB and frameC are TextViews from the first constructor and FrameLayouts from the
     * second.
     */
    @NonNull
    public final View frameA;

    @NonNull
    public final View frameB;

    @NonNull
    public final View frameC;

    /**
     * Object because the second constructor stores a PicturePanel built by PicturePanel.bind; the
     * first stores a ProgressBar.
     */
    @NonNull
    public final Object segmentObject;

    @NonNull
    public final TextView lastLabel;

    /** ThreadActivity's names for leftLayout, rightLayout, lastLabel and progressObject; set by the second constructor. */
    public LinearLayout barTitleRow;

    public LinearLayout barUser;

    public TextView toTop;

    public EditText input;

    /**
     * Chosen when the second argument is a ToolbarBinding. Its parameter order differs from the
     * other constructor's, so a position means a different slot in each: the second argument is
     * progressObject here and iconView there.
     */
    public ProfileBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding progressObject,
            @NonNull LinearLayout leftLayout,
            @NonNull TextView titleView,
            @NonNull LinearLayout rightLayout,
            @NonNull LinearLayout actionLayout,
            @NonNull TextView nameView,
            @NonNull TextView levelView,
            @NonNull TextView countView,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull TextView sixthLabel,
            @NonNull LinearLayout tagLayout,
            @NonNull LinearLayout leftPanel,
            @NonNull TextView seventhLabel,
            @NonNull LinearLayout rightPanel,
            @NonNull ProgressBar segmentObject,
            @NonNull TextView eighthLabel,
            @NonNull LinearLayout bottomPanel,
            @NonNull LinearLayout divider,
            @NonNull TextView ninthLabel,
            @NonNull LinearLayout dividerEnd,
            @NonNull ImageView iconView,
            @NonNull TextView tenthLabel,
            @NonNull TextView lastLabel,
            @NonNull TextView spacer,
            @NonNull LinearLayout footerDivider,
            @NonNull LinearLayout contentBox,
            @NonNull TextView frameA,
            @NonNull TextView frameB,
            @NonNull TextView frameC
    ) {
        // Every parameter is stored under its own name and the four alias fields are not assigned,
        // so they stay null on bindings built this way.
        this.rootView = rootView;
        this.progressObject = progressObject;
        this.leftLayout = leftLayout;
        this.titleView = titleView;
        this.rightLayout = rightLayout;
        this.actionLayout = actionLayout;
        this.nameView = nameView;
        this.levelView = levelView;
        this.countView = countView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.tagLayout = tagLayout;
        this.leftPanel = leftPanel;
        this.seventhLabel = seventhLabel;
        this.rightPanel = rightPanel;
        this.segmentObject = segmentObject;
        this.eighthLabel = eighthLabel;
        this.bottomPanel = bottomPanel;
        this.divider = divider;
        this.ninthLabel = ninthLabel;
        this.dividerEnd = dividerEnd;
        this.iconView = iconView;
        this.tenthLabel = tenthLabel;
        this.lastLabel = lastLabel;
        this.spacer = spacer;
        this.footerDivider = footerDivider;
        this.contentBox = contentBox;
        this.frameA = frameA;
        this.frameB = frameB;
        this.frameC = frameC;
    }

    /**
     * Fifteen parameters are TextViews, so swapping two still compiles and binds the wrong views.
     * inflate passes its ids in alphabetical order, and that order has to keep lining up with this
     * list.
     */
    public ProfileBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView titleView,
            @NonNull TextView nameView,
            @NonNull TextView levelView,
            @NonNull TextView countView,
            @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull LinearLayout actionLayout,
            @NonNull ImageView divider,
            @NonNull TextView thirdLabel,
            @NonNull LinearLayout tagLayout,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull TextView sixthLabel,
            @NonNull ImageView dividerEnd,
            @NonNull TextView seventhLabel,
            @NonNull ImageView footerDivider,
            @NonNull RecyclerView contentBox,
            @NonNull TextView eighthLabel,
            @NonNull TextView ninthLabel,
            @NonNull TextView tenthLabel,
            @NonNull EditText progressObject,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull HorizontalScrollView spacer,
            @NonNull LinearLayout bottomPanel,
            @NonNull FrameLayout frameA,
            @NonNull FrameLayout frameB,
            @NonNull FrameLayout frameC,
            @NonNull PicturePanel segmentObject,
            @NonNull TextView lastLabel
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.nameView = nameView;
        this.levelView = levelView;
        this.countView = countView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.thirdLabel = thirdLabel;
        this.tagLayout = tagLayout;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.dividerEnd = dividerEnd;
        this.seventhLabel = seventhLabel;
        this.footerDivider = footerDivider;
        this.contentBox = contentBox;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.progressObject = progressObject;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.spacer = spacer;
        this.bottomPanel = bottomPanel;
        this.frameA = frameA;
        this.frameB = frameB;
        this.frameC = frameC;
        this.segmentObject = segmentObject;
        this.lastLabel = lastLabel;
        // The aliases refer to the same objects as leftLayout, rightLayout, lastLabel and
        // progressObject; assigning a new view to an alias later leaves the final field as it was.
        // input takes the EditText parameter directly, so it needs no cast where progressObject,
        // an Object, would.
        this.barTitleRow = leftLayout;
        this.barUser = rightLayout;
        this.toTop = lastLabel;
        this.input = progressObject;
    }

    /** Inflates res/layout/activity_thread.xml, ThreadActivity's screen, through the second constructor. */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes have nothing to resolve against until
        // the caller attaches the view. The lookups below use findViewById with plain casts: a
        // missing id is not reported, findViewById returns null and the slot receives that null,
        // while a view of another class fails at its cast with ClassCastException.
        View root = inflater.inflate(cn.velbedex.R.layout.activity_thread, null, false);
        // Arguments map by position onto the second constructor, e.g. barFollow, the second id,
        // lands in titleView, barTitle in countView, btnBack in firstLabel, replyInput in
        // progressObject and toTop in lastLabel.
        return new ProfileBinding(
                (LinearLayout) root,
                (ImageView) root.findViewById(cn.velbedex.R.id.barAvatar),
                (TextView) root.findViewById(cn.velbedex.R.id.barFollow),
                (TextView) root.findViewById(cn.velbedex.R.id.barName),
                (TextView) root.findViewById(cn.velbedex.R.id.barSubtitle),
                (TextView) root.findViewById(cn.velbedex.R.id.barTitle),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.barTitleRow),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.barUser),
                (TextView) root.findViewById(cn.velbedex.R.id.btnBack),
                (TextView) root.findViewById(cn.velbedex.R.id.btnEmoji),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.btnEmojiHit),
                (ImageView) root.findViewById(cn.velbedex.R.id.btnGear),
                (TextView) root.findViewById(cn.velbedex.R.id.btnPic),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.btnPicHit),
                (TextView) root.findViewById(cn.velbedex.R.id.btnSend),
                (TextView) root.findViewById(cn.velbedex.R.id.commentBadge),
                (TextView) root.findViewById(cn.velbedex.R.id.favBadge),
                (ImageView) root.findViewById(cn.velbedex.R.id.favIcon),
                (TextView) root.findViewById(cn.velbedex.R.id.likeBadge),
                (ImageView) root.findViewById(cn.velbedex.R.id.likeIcon),
                (RecyclerView) root.findViewById(cn.velbedex.R.id.list),
                (TextView) root.findViewById(cn.velbedex.R.id.panelClose),
                (TextView) root.findViewById(cn.velbedex.R.id.panelFull),
                (TextView) root.findViewById(cn.velbedex.R.id.replyHint),
                (EditText) root.findViewById(cn.velbedex.R.id.replyInput),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.replyPanel),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.replyPics),
                (HorizontalScrollView) root.findViewById(cn.velbedex.R.id.replyPicsScroll),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.replyPill),
                (FrameLayout) root.findViewById(cn.velbedex.R.id.slotComment),
                (FrameLayout) root.findViewById(cn.velbedex.R.id.slotFav),
                (FrameLayout) root.findViewById(cn.velbedex.R.id.slotLike),
                PicturePanel.bind(root.findViewById(cn.velbedex.R.id.stickyReplyHead)),
                (TextView) root.findViewById(cn.velbedex.R.id.toTop));
    }
}
