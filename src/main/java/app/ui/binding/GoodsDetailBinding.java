/*
 * Looks up the goods detail views by id under one root and keeps them in final fields. inflate
 * creates the root from the layout resource and passes it to the constructor. picIndicator and
 * getFavText give scPicIdx and scBtnFav second names. They return the same objects rather than
 * copies, so the two names for each view cannot go out of step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of the shop goods detail screen (activity_sc_goods_detail).
 */
public final class GoodsDetailBinding {
    /**
     * All fields are final and set once in the constructor; their references never change after
     * that, though the views themselves stay mutable.
     */
    public final LinearLayout root;
    public final ProgressBar scProgress;
    public final HorizontalScrollView scGalleryH;
    public final LinearLayout scGallery;
    public final TextView scPicIdx;
    public final TextView scTitle;
    public final TextView scBrief;
    public final TextView scPrice;
    public final TextView scOldPrice;
    public final TextView scFare;
    public final TextView scViews;
    public final LinearLayout scTags;
    public final LinearLayout scServiceLabels;
    public final LinearLayout scSpecs;
    public final LinearLayout scShopBox;
    public final ImageView scShopLogo;
    public final TextView scShopName;
    public final TextView scShopAddr;
    public final TextView scShopEnter;
    public final LinearLayout scParamsBox;
    public final LinearLayout scParams;
    public final TextView scIntro;
    public final LinearLayout scIntroImgs;
    public final LinearLayout scComments;
    public final LinearLayout scRelatedBox;
    public final LinearLayout scRelated;
    public final LinearLayout scActionBar;
    public final TextView scBtnShop;
    public final TextView scBtnFav;
    public final TextView scBtnCart;
    public final TextView scBtnBuy;
    /** Other names callers read for the same views. */
    public final TextView picIndicator;

    /**
     * Each findViewById searches root and everything below it and returns null for an id that is
     * not there. A layout missing a view therefore leaves that field null and gives no error until
     * it is used.
     */
    public GoodsDetailBinding(LinearLayout root) {
        this.root = root;
        this.scProgress = root.findViewById(R.id.scProgress);
        this.scGalleryH = root.findViewById(R.id.scGalleryH);
        this.scGallery = root.findViewById(R.id.scGallery);
        this.scPicIdx = root.findViewById(R.id.scPicIdx);
        this.scTitle = root.findViewById(R.id.scTitle);
        this.scBrief = root.findViewById(R.id.scBrief);
        this.scPrice = root.findViewById(R.id.scPrice);
        this.scOldPrice = root.findViewById(R.id.scOldPrice);
        this.scFare = root.findViewById(R.id.scFare);
        this.scViews = root.findViewById(R.id.scViews);
        this.scTags = root.findViewById(R.id.scTags);
        this.scServiceLabels = root.findViewById(R.id.scServiceLabels);
        this.scSpecs = root.findViewById(R.id.scSpecs);
        this.scShopBox = root.findViewById(R.id.scShopBox);
        this.scShopLogo = root.findViewById(R.id.scShopLogo);
        this.scShopName = root.findViewById(R.id.scShopName);
        this.scShopAddr = root.findViewById(R.id.scShopAddr);
        this.scShopEnter = root.findViewById(R.id.scShopEnter);
        this.scParamsBox = root.findViewById(R.id.scParamsBox);
        this.scParams = root.findViewById(R.id.scParams);
        this.scIntro = root.findViewById(R.id.scIntro);
        this.scIntroImgs = root.findViewById(R.id.scIntroImgs);
        this.scComments = root.findViewById(R.id.scComments);
        this.scRelatedBox = root.findViewById(R.id.scRelatedBox);
        this.scRelated = root.findViewById(R.id.scRelated);
        this.scActionBar = root.findViewById(R.id.scActionBar);
        this.scBtnShop = root.findViewById(R.id.scBtnShop);
        this.scBtnFav = root.findViewById(R.id.scBtnFav);
        this.scBtnCart = root.findViewById(R.id.scBtnCart);
        this.scBtnBuy = root.findViewById(R.id.scBtnBuy);
        // This must stay after scPicIdx is assigned. Reading a blank final field before it is
        // definitely assigned is a compile error, so moving this line above the lookup would not
        // build.
        this.picIndicator = scPicIdx;
    }

    public static GoodsDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root gets no layout parameters from
        // the XML until it is placed in a parent. A root that is not a LinearLayout makes the cast
        // throw ClassCastException.
        return new GoodsDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_sc_goods_detail, null, false));
    }

    /* The favourite toggle reads the favourite button under this name. */
    public TextView getFavText() {
        // Returns scBtnFav itself, so text or state set through this getter shows on the same
        // button.
        return scBtnFav;
    }
}
