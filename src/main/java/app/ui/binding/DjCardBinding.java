/*
 * Inflates one item_dj_card and binds fourteen child views, looking up each id in order inside
 * nested checks. The first id not found ends the chain with a NullPointerException carrying its
 * resource name. Both constructors fill the same fifteen fields by name and differ only in
 * parameter order: the first takes views in lookup order, and the second groups the LinearLayouts
 * first. The type of the second argument therefore decides which one Java calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class DjCardBinding {
    public final ImageView avatar;

    public final TextView extra;
    public final TextView meta;
    public final TextView name;

    public final LinearLayout pics;

    public final TextView price;

    public final TextView recommend;
    public final LinearLayout root;

    public final TextView state;
    public final TextView summary;
    public final LinearLayout tags;
    public final TextView title;
    public final TextView top;
    public final TextView unit;

    public final TextView wanted;
    /**
     * Called by inflate; arguments follow the lookup order from djAvatar to djWanted, with djRec
     * going to recommend.
     */
    public DjCardBinding(LinearLayout root, ImageView avatar, TextView extra, TextView meta, TextView name, LinearLayout pics, TextView price, TextView recommend, TextView state, TextView summary, LinearLayout tags, TextView title, TextView top, TextView unit, TextView wanted) {
        this.root = root;
        this.avatar = avatar;
        this.extra = extra;
        this.meta = meta;
        this.name = name;
        this.pics = pics;
        this.price = price;
        this.recommend = recommend;
        this.state = state;
        this.summary = summary;
        this.tags = tags;
        this.title = title;
        this.top = top;
        this.unit = unit;
        this.wanted = wanted;
    }

    
    /** The same as inflate(inflater, parent), under the name DjSrvActivity calls. */
    public static DjCardBinding inflateDjCard(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    public static DjCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only lends layout params, and the caller adds the card
        // itself.
        View root = inflater.inflate(R.layout.item_dj_card, parent, false);
        // i always holds the id being looked up, so the throw at the end names the first view that
        // returned null, for example djPrice if that is the one missing from the layout.
        int i = R.id.djAvatar;
        // Lookups run in alphabetical id order; a missing view stops the chain there, and no later
        // id is checked.
        ImageView avatarImage = (ImageView) ViewUtils.findChildViewById(root, R.id.djAvatar);
        if (avatarImage != null) {
            i = R.id.djExtra;
            TextView viewById = (TextView) ViewUtils.findChildViewById(root, R.id.djExtra);
            if (viewById != null) {
                i = R.id.djMeta;
                TextView viewById2 = (TextView) ViewUtils.findChildViewById(root, R.id.djMeta);
                if (viewById2 != null) {
                    i = R.id.djName;
                    TextView viewById3 = (TextView) ViewUtils.findChildViewById(root, R.id.djName);
                    if (viewById3 != null) {
                        i = R.id.djPics;
                        // djPics and djTags are cast to LinearLayout; any other widget type at
                        // those ids throws ClassCastException here, before the null check.
                        LinearLayout imagesLayout = (LinearLayout) ViewUtils.findChildViewById(root, R.id.djPics);
                        if (imagesLayout != null) {
                            i = R.id.djPrice;
                            TextView priceText = (TextView) ViewUtils.findChildViewById(root, R.id.djPrice);
                            if (priceText != null) {
                                i = R.id.djRec;
                                TextView recommendText = (TextView) ViewUtils.findChildViewById(root, R.id.djRec);
                                if (recommendText != null) {
                                    i = R.id.djState;
                                    TextView viewById4 = (TextView) ViewUtils.findChildViewById(root, R.id.djState);
                                    if (viewById4 != null) {
                                        i = R.id.djSummary;
                                        TextView summaryText = (TextView) ViewUtils.findChildViewById(root, R.id.djSummary);
                                        if (summaryText != null) {
                                            i = R.id.djTags;
                                            LinearLayout tagsLayout = (LinearLayout) ViewUtils.findChildViewById(root, R.id.djTags);
                                            if (tagsLayout != null) {
                                                i = R.id.djTitle;
                                                TextView titleText = (TextView) ViewUtils.findChildViewById(root, R.id.djTitle);
                                                if (titleText != null) {
                                                    i = R.id.djTop;
                                                    // titleText2 holds djTop and goes into top; title
                                                    // comes from djTitle.
                                                    TextView titleText2 = (TextView) ViewUtils.findChildViewById(root, R.id.djTop);
                                                    if (titleText2 != null) {
                                                        i = R.id.djUnit;
                                                        TextView unitText = (TextView) ViewUtils.findChildViewById(root, R.id.djUnit);
                                                        if (unitText != null) {
                                                            i = R.id.djWanted;
                                                            TextView viewById5 = (TextView) ViewUtils.findChildViewById(root, R.id.djWanted);
                                                            if (viewById5 != null) {
                                                                // The root must be a LinearLayout. Argument
                                                                // positions must match the first constructor:
                                                                // swapping two TextViews still compiles but puts the
                                                                // views in the wrong fields.
                                                                return new DjCardBinding((LinearLayout) root, avatarImage, viewById, viewById2, viewById3, imagesLayout, priceText, recommendText, viewById4, summaryText, tagsLayout, titleText, titleText2, unitText, viewById5);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns i into its package:type/entry
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Grouped by type: root, the two LinearLayouts, the TextViews, then the ImageView. Its second
     * parameter is a LinearLayout where the other constructor's is an ImageView, which separates
     * the two overloads.
     */
    public DjCardBinding(LinearLayout root, LinearLayout pics, LinearLayout tags, TextView extra, TextView meta, TextView name, TextView price, TextView recommend, TextView state, TextView summary, ImageView avatar, TextView title, TextView top, TextView unit, TextView wanted) {
        this.root = root;
        this.pics = pics;
        this.tags = tags;
        this.extra = extra;
        this.meta = meta;
        this.name = name;
        this.price = price;
        this.recommend = recommend;
        this.state = state;
        this.summary = summary;
        this.avatar = avatar;
        this.title = title;
        this.top = top;
        this.unit = unit;
        this.wanted = wanted;
    }
}
