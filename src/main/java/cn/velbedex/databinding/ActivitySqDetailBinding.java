/*
 * Binds the detail layout's views and its included bar. inflate takes a parent so the root
 * receives layout params from it. It then attaches the root only when asked. bind looks up every
 * child by id under that root and passes them to the constructor in parameter order. Callers reach
 * the views through the public fields.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_sq_detail.xml. */
public final class ActivitySqDetailBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ImageView sqLogo;
    public final TextView sqLetterMark;
    public final TextView sqName;
    public final TextView sqStat;
    public final TextView sqState;
    public final TextView sqIntro;
    public final TextView sqBind;
    public final View sqSwitch;
    public final TextView sqQh;
    public final TextView sqTip;
    public final LinearLayout sqSlides;
    /**
     * sqSlidesBox, sqFacesBox, sqSwitch and sqProgress are typed as plain View, so any view type
     * at those ids passes the cast.
     */
    public final View sqSlidesBox;
    public final LinearLayout sqNotices;
    public final LinearLayout sqInfo;
    public final LinearLayout sqFaces;
    public final View sqFacesBox;
    public final TextView sqFacesTitle;
    public final LinearLayout sqNav;
    public final View sqProgress;

    public ActivitySqDetailBinding(LinearLayout root, BarBinding bar, ImageView sqLogo,
            TextView sqLetterMark, TextView sqName, TextView sqStat, TextView sqState, TextView sqIntro,
            TextView sqBind, View sqSwitch, TextView sqQh, TextView sqTip, LinearLayout sqSlides,
            View sqSlidesBox, LinearLayout sqNotices, LinearLayout sqInfo, LinearLayout sqFaces, View sqFacesBox,
            TextView sqFacesTitle, LinearLayout sqNav, View sqProgress) {
        this.root = root;
        this.bar = bar;
        this.sqLogo = sqLogo;
        this.sqLetterMark = sqLetterMark;
        this.sqName = sqName;
        this.sqStat = sqStat;
        this.sqState = sqState;
        this.sqIntro = sqIntro;
        this.sqBind = sqBind;
        this.sqSwitch = sqSwitch;
        this.sqQh = sqQh;
        this.sqTip = sqTip;
        this.sqSlides = sqSlides;
        this.sqSlidesBox = sqSlidesBox;
        this.sqNotices = sqNotices;
        this.sqInfo = sqInfo;
        this.sqFaces = sqFaces;
        this.sqFacesBox = sqFacesBox;
        this.sqFacesTitle = sqFacesTitle;
        this.sqNav = sqNav;
        this.sqProgress = sqProgress;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. With
     * false a null parent is accepted, and the root then gets no layout params from its XML
     * attributes.
     */
    public static ActivitySqDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards still gives the root
        // the layout params that parent builds from the XML. The call returns the layout root
        // itself, whereas inflating with attach set to true would return parent.
        View root = inflater.inflate(R.layout.activity_sq_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView; its lookups search only the root's own subtree, so
        // they find the same views whether or not the root is attached.
        return bind(root);
    }

    private static ActivitySqDetailBinding bind(View root) {
        return new ActivitySqDetailBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (ImageView) root.findViewById(R.id.sqLogo),
                (TextView) root.findViewById(R.id.sqLetterMark),
                (TextView) root.findViewById(R.id.sqName),
                (TextView) root.findViewById(R.id.sqStat),
                (TextView) root.findViewById(R.id.sqState),
                (TextView) root.findViewById(R.id.sqIntro),
                (TextView) root.findViewById(R.id.sqBind),
                (View) root.findViewById(R.id.sqSwitch),
                (TextView) root.findViewById(R.id.sqQh),
                (TextView) root.findViewById(R.id.sqTip),
                (LinearLayout) root.findViewById(R.id.sqSlides),
                (View) root.findViewById(R.id.sqSlidesBox),
                (LinearLayout) root.findViewById(R.id.sqNotices),
                (LinearLayout) root.findViewById(R.id.sqInfo),
                (LinearLayout) root.findViewById(R.id.sqFaces),
                (View) root.findViewById(R.id.sqFacesBox),
                (TextView) root.findViewById(R.id.sqFacesTitle),
                (LinearLayout) root.findViewById(R.id.sqNav),
                (View) root.findViewById(R.id.sqProgress));
    }
}
