/*
 * Holds direct references to the views of one inflated screen, so callers can reach them without
 * repeated lookups. The static inflate builds the activity_pt_rider hierarchy, finds each view by
 * id and passes them to one of six constructors. The other five constructors take the same 21
 * slots in different orders and with different concrete view types. Because of that, several
 * fields are typed as View or Object and must be cast to whatever the chosen constructor stored.
 * All fields are final and set once, so a binding never points at other views after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.ui.FlowLayout;

/**
 * Each constructor assigns all 21 final fields, as Java requires. Overloads are told apart only by
 * their sequence of parameter types, so a new constructor must not repeat an existing sequence or
 * the class will not compile.
 */
public final class ActivityListBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed Object because five constructors store a BarBinding here and the fourth stores a
     * TextView. Cast according to the constructor used; after inflate it is a BarBinding.
     */
    @NonNull
    public final Object owner;

    @NonNull
    public final LinearLayout headerRow;

    /**
     * Holds a TextView in the first, second, fourth and sixth forms, a HorizontalScrollView in the
     * third and a LinearLayout in the fifth. After inflate it is the ptRWorkBtn TextView.
     */
    @NonNull
    public final View actionView;

    @NonNull
    public final TextView badgeText;

    /**
     * Receives an ImageView, SwipeRefreshLayout, LinearLayout or TextView depending on the
     * constructor. Inflate puts the ptRRefresh SwipeRefreshLayout here, so refresh-related calls
     * need that cast.
     */
    @NonNull
    public final View captionText;

    /**
     * A TextView (ptRTotal) after inflate. The third, fifth and sixth constructors store an
     * ImageView, a LinearLayout and a FlowLayout here instead.
     */
    @NonNull
    public final View dividerEnd;

    @NonNull
    public final TextView countText;

    /**
     * After inflate this slot holds the ptRList RecyclerView. The other constructors store a
     * LinearLayout, an ImageView or a TextView, so cast before using list methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerRow;

    /**
     * A LinearLayout (ptRSeg after inflate) in every form but the fourth, which stores an
     * ImageView.
     */
    @NonNull
    public final View iconView;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView noteText;

    /**
     * A ProgressBar (ptRProgress after inflate), except in the fourth constructor, which stores a
     * TextView.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final LinearLayout sectionRow;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Shares its first twelve parameter types with the fifth constructor. The two split at the
     * thirteenth argument, a ProgressBar here and a LinearLayout there, and that difference is
     * what lets the compiler choose between them.
     */
    public ActivityListBinding(@NonNull LinearLayout root, @NonNull BarBinding owner,
            @NonNull LinearLayout headerRow, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull TextView countText, @NonNull TextView statusText,
            @NonNull LinearLayout sectionRow, @NonNull LinearLayout footerRow,
            @NonNull LinearLayout iconView, @NonNull TextView moreText,
            @NonNull ProgressBar progressBar, @NonNull TextView timeText,
            @NonNull TextView noteText, @NonNull TextView stateText, @NonNull TextView badgeText,
            @NonNull ImageView captionText, @NonNull TextView dividerEnd,
            @NonNull LinearLayout divider, @NonNull TextView actionView) {
        this.root = root;
        this.owner = owner;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
        this.sectionRow = sectionRow;
        this.footerRow = footerRow;
        this.iconView = iconView;
        this.moreText = moreText;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.noteText = noteText;
        this.stateText = stateText;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.dividerEnd = dividerEnd;
        this.divider = divider;
        this.actionView = actionView;
    }

    /**
     * This is the form inflate calls, and its argument order matches the alphabetical order of the
     * ids inflate passes. As a result, sectionRow gets ptProfile, countText ptRCan, moreText
     * ptREmpty, timeText ptRName, stateText ptRRank and badgeText ptRToday.
     */
    public ActivityListBinding(@NonNull LinearLayout root, @NonNull BarBinding owner,
            @NonNull LinearLayout headerRow, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull LinearLayout sectionRow, @NonNull TextView countText,
            @NonNull TextView statusText, @NonNull TextView moreText,
            @NonNull LinearLayout footerRow, @NonNull RecyclerView divider,
            @NonNull TextView timeText, @NonNull TextView noteText,
            @NonNull ProgressBar progressBar, @NonNull TextView stateText,
            @NonNull SwipeRefreshLayout captionText, @NonNull LinearLayout iconView,
            @NonNull TextView badgeText, @NonNull TextView dividerEnd,
            @NonNull TextView actionView) {
        this.root = root;
        this.owner = owner;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.sectionRow = sectionRow;
        this.countText = countText;
        this.statusText = statusText;
        this.moreText = moreText;
        this.footerRow = footerRow;
        this.divider = divider;
        this.timeText = timeText;
        this.noteText = noteText;
        this.progressBar = progressBar;
        this.stateText = stateText;
        this.captionText = captionText;
        this.iconView = iconView;
        this.badgeText = badgeText;
        this.dividerEnd = dividerEnd;
        this.actionView = actionView;
    }

    /**
     * The only form that takes a HorizontalScrollView, stored in actionView. Here dividerEnd holds
     * an ImageView and captionText a LinearLayout, so casts written for inflate's binding fail on
     * an instance built this way.
     */
    public ActivityListBinding(@NonNull LinearLayout root, @NonNull BarBinding owner,
            @NonNull TextView titleText, @NonNull LinearLayout headerRow,
            @NonNull LinearLayout sectionRow, @NonNull TextView subtitleText,
            @NonNull LinearLayout footerRow, @NonNull TextView detailText,
            @NonNull TextView countText, @NonNull ImageView dividerEnd,
            @NonNull TextView statusText, @NonNull LinearLayout iconView,
            @NonNull LinearLayout divider, @NonNull ProgressBar progressBar,
            @NonNull TextView moreText, @NonNull LinearLayout captionText,
            @NonNull HorizontalScrollView actionView, @NonNull TextView timeText,
            @NonNull TextView noteText, @NonNull TextView stateText, @NonNull TextView badgeText) {
        this.root = root;
        this.owner = owner;
        this.titleText = titleText;
        this.headerRow = headerRow;
        this.sectionRow = sectionRow;
        this.subtitleText = subtitleText;
        this.footerRow = footerRow;
        this.detailText = detailText;
        this.countText = countText;
        this.dividerEnd = dividerEnd;
        this.statusText = statusText;
        this.iconView = iconView;
        this.divider = divider;
        this.progressBar = progressBar;
        this.moreText = moreText;
        this.captionText = captionText;
        this.actionView = actionView;
        this.timeText = timeText;
        this.noteText = noteText;
        this.stateText = stateText;
        this.badgeText = badgeText;
    }

    /**
     * The only form without a BarBinding. Owner receives a TextView passed second to last and
     * progressBar a TextView passed last, while iconView and divider take ImageViews. Code that
     * casts owner to BarBinding throws ClassCastException on such an instance.
     */
    public ActivityListBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
            @NonNull ImageView iconView, @NonNull TextView subtitleText,
            @NonNull TextView detailText, @NonNull ImageView divider,
            @NonNull TextView countText, @NonNull TextView statusText,
            @NonNull TextView moreText, @NonNull TextView timeText, @NonNull TextView noteText,
            @NonNull LinearLayout headerRow, @NonNull TextView stateText,
            @NonNull LinearLayout sectionRow, @NonNull TextView badgeText,
            @NonNull LinearLayout footerRow, @NonNull TextView captionText,
            @NonNull TextView dividerEnd, @NonNull TextView actionView, @NonNull TextView owner,
            @NonNull TextView progressBar) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.divider = divider;
        this.countText = countText;
        this.statusText = statusText;
        this.moreText = moreText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.headerRow = headerRow;
        this.stateText = stateText;
        this.sectionRow = sectionRow;
        this.badgeText = badgeText;
        this.footerRow = footerRow;
        this.captionText = captionText;
        this.dividerEnd = dividerEnd;
        this.actionView = actionView;
        this.owner = owner;
        this.progressBar = progressBar;
    }

    /**
     * Every widened slot except owner and progressBar takes a LinearLayout here: iconView,
     * divider, captionText, dividerEnd and actionView.
     */
    public ActivityListBinding(@NonNull LinearLayout root, @NonNull BarBinding owner,
            @NonNull LinearLayout headerRow, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull TextView countText, @NonNull TextView statusText,
            @NonNull LinearLayout sectionRow, @NonNull LinearLayout footerRow,
            @NonNull LinearLayout iconView, @NonNull TextView moreText,
            @NonNull LinearLayout divider, @NonNull TextView timeText,
            @NonNull LinearLayout captionText, @NonNull ProgressBar progressBar,
            @NonNull TextView noteText, @NonNull LinearLayout dividerEnd,
            @NonNull TextView stateText, @NonNull LinearLayout actionView,
            @NonNull TextView badgeText) {
        this.root = root;
        this.owner = owner;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
        this.sectionRow = sectionRow;
        this.footerRow = footerRow;
        this.iconView = iconView;
        this.moreText = moreText;
        this.divider = divider;
        this.timeText = timeText;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.noteText = noteText;
        this.dividerEnd = dividerEnd;
        this.stateText = stateText;
        this.actionView = actionView;
        this.badgeText = badgeText;
    }

    /**
     * The only form that takes a FlowLayout, stored in dividerEnd. Divider and captionText both
     * receive TextViews, and iconView receives a LinearLayout.
     */
    public ActivityListBinding(@NonNull LinearLayout root, @NonNull BarBinding owner,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText, @NonNull TextView countText,
            @NonNull TextView statusText, @NonNull LinearLayout headerRow,
            @NonNull LinearLayout sectionRow, @NonNull TextView moreText,
            @NonNull TextView timeText, @NonNull TextView noteText, @NonNull TextView stateText,
            @NonNull LinearLayout footerRow, @NonNull TextView badgeText,
            @NonNull ProgressBar progressBar, @NonNull TextView divider,
            @NonNull TextView captionText, @NonNull FlowLayout dividerEnd,
            @NonNull LinearLayout iconView, @NonNull TextView actionView) {
        this.root = root;
        this.owner = owner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
        this.headerRow = headerRow;
        this.sectionRow = sectionRow;
        this.moreText = moreText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.stateText = stateText;
        this.footerRow = footerRow;
        this.badgeText = badgeText;
        this.progressBar = progressBar;
        this.divider = divider;
        this.captionText = captionText;
        this.dividerEnd = dividerEnd;
        this.iconView = iconView;
        this.actionView = actionView;
    }

    /** Inflates res/layout/activity_pt_rider.xml, PtRiderActivity's screen, through the second constructor. */
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the root's layout_* attributes are not
        // applied and the returned root stays detached until the caller sets or adds it.
        View root = inflater.inflate(cn.velbedex.R.layout.activity_pt_rider, null, false);
        // Every id must exist in the layout, because these lookups are unchecked: an absent view
        // would be stored as null. A view of a different class fails its cast with
        // ClassCastException, and the inflated root itself must be a LinearLayout.
        return new ActivityListBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(cn.velbedex.R.id.bar)),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.ptGate),
                (TextView) root.findViewById(cn.velbedex.R.id.ptGateBtn),
                (TextView) root.findViewById(cn.velbedex.R.id.ptGateTips),
                (TextView) root.findViewById(cn.velbedex.R.id.ptGateTitle),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.ptProfile),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRCan),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRDone),
                (TextView) root.findViewById(cn.velbedex.R.id.ptREmpty),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.ptRLinks),
                (RecyclerView) root.findViewById(cn.velbedex.R.id.ptRList),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRName),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRNot),
                (ProgressBar) root.findViewById(cn.velbedex.R.id.ptRProgress),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRRank),
                (SwipeRefreshLayout) root.findViewById(cn.velbedex.R.id.ptRRefresh),
                (LinearLayout) root.findViewById(cn.velbedex.R.id.ptRSeg),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRToday),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRTotal),
                (TextView) root.findViewById(cn.velbedex.R.id.ptRWorkBtn));
    }
}
