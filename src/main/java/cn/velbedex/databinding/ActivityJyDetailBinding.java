/*
 * Inflates the activity_jy_detail layout and keeps its views as fields, with getters that return
 * jyBtnFollow and jyBox under other names. Unlike the other fields, jyActionBar is found by the
 * constructor itself from root, so every construction does that lookup.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_jy_detail.xml. */
public final class ActivityJyDetailBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final TextView jyBtnFav;
    public final TextView jyBtnFollow;
    /**
     * jyBtnChat, jyBtnGift and jyBtnContact are typed only as View, so only View methods apply
     * without a cast.
     */
    public final View jyBtnChat;
    public final View jyBtnGift;
    public final View jyBtnContact;
    public final ProgressBar jyProgress;
    public final TextView jyName;
    public final TextView jyInfo;
    public final ImageView jyCover;
    public final TextView jyMono;
    public final LinearLayout jyBox;
    /** The row of the action buttons, shown once the member's page is loaded. */
    public final LinearLayout jyActionBar;

    /**
     * Positional arguments with several TextViews and Views side by side, so a swapped pair
     * compiles and binds the wrong view.
     */
    public ActivityJyDetailBinding(LinearLayout root, BarBinding bar, TextView jyBtnFav,
            TextView jyBtnFollow, View jyBtnChat, View jyBtnGift, View jyBtnContact,
            ProgressBar jyProgress, TextView jyName, TextView jyInfo, ImageView jyCover,
            TextView jyMono, LinearLayout jyBox) {
        this.root = root;
        this.bar = bar;
        this.jyBtnFav = jyBtnFav;
        this.jyBtnFollow = jyBtnFollow;
        this.jyBtnChat = jyBtnChat;
        this.jyBtnGift = jyBtnGift;
        this.jyBtnContact = jyBtnContact;
        this.jyProgress = jyProgress;
        this.jyName = jyName;
        this.jyInfo = jyInfo;
        this.jyCover = jyCover;
        this.jyMono = jyMono;
        this.jyBox = jyBox;
        // Looked up here rather than passed in, so root must already hold the inflated tree; an
        // absent id leaves it null and a non-LinearLayout view throws ClassCastException.
        this.jyActionBar = (LinearLayout) root.findViewById(R.id.jyActionBar);
    }

    /* The gift and contact tasks clear the section box under this name before binding again. */
    /** The follow label, which the follow toggle rewrites. */
    public TextView getContext() {
        // Returns the field itself, so text set here changes jyBtnFollow; this getContext is
        // unrelated to View.getContext, since the binding is not a View.
        return jyBtnFollow;
    }

    public LinearLayout getIndexBar() {
        // The same object as jyBox.
        return jyBox;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityJyDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached; the caller adds root to the screen.
        return bind(inflater.inflate(R.layout.activity_jy_detail, null, false));
    }

    private static ActivityJyDetailBinding bind(View root) {
        // An id absent from the tree gives null, which passes the cast; a view of another type
        // throws.
        return new ActivityJyDetailBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (TextView) root.findViewById(R.id.jyBtnFav),
                (TextView) root.findViewById(R.id.jyBtnFollow),
                (View) root.findViewById(R.id.jyBtnChat),
                (View) root.findViewById(R.id.jyBtnGift),
                (View) root.findViewById(R.id.jyBtnContact),
                (ProgressBar) root.findViewById(R.id.jyProgress),
                (TextView) root.findViewById(R.id.jyName),
                (TextView) root.findViewById(R.id.jyInfo),
                (ImageView) root.findViewById(R.id.jyCover),
                (TextView) root.findViewById(R.id.jyMono),
                (LinearLayout) root.findViewById(R.id.jyBox));
    }
}
