/*
 * Gives three different row layouts one shared set of fields, a root, an icon and eight text
 * slots, so code that fills a row can work through the same names. Each constructor maps its
 * layout's views onto those slots in its own way, so a slot's meaning depends on which constructor
 * built the binding.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of three order and card rows (item_gd_order, item_qz_order, item_sq_card): an icon and eight
 * texts, which each layout fills with its own content. root and rootLayout name the same view.
 */
public final class CardBinding {
    public LinearLayout root;
    public LinearLayout rootLayout;
    public TextView primaryView;
    public TextView secondaryView;
    public TextView tertiaryView;
    public ImageView iconView;
    public TextView labelView;
    public TextView nameView;
    public TextView titleView;
    public TextView infoView;

    /**
     * Java tells the three constructors apart only by where the ImageView parameter sits: fifth
     * here, third in the next and sixth in the last; swapping two TextView arguments still
     * compiles.
     */
    public CardBinding(LinearLayout root, TextView foot, TextView name, TextView orderid, ImageView pic, TextView price, TextView status, TextView time, TextView type) {
        this.root = root;
        this.rootLayout = root;
        this.primaryView = foot;
        this.secondaryView = name;
        this.tertiaryView = orderid;
        this.iconView = pic;
        this.labelView = price;
        this.nameView = status;
        this.titleView = time;
        this.infoView = type;
    }

    /**
     * The slots shift between forms: primaryView holds foot in the first, oAmount here and
     * sqAction in the third, and labelView holds price, oStatus and sqLetterMark respectively.
     */
    public CardBinding(LinearLayout root, TextView oAmount, ImageView oAvatar, TextView oOrderid, TextView oRemark, TextView oStatus, TextView oTime, TextView oTitle, TextView oType) {
        this.root = root;
        this.rootLayout = root;
        this.primaryView = oAmount;
        this.iconView = oAvatar;
        this.secondaryView = oOrderid;
        this.tertiaryView = oRemark;
        this.labelView = oStatus;
        this.nameView = oTime;
        this.titleView = oTitle;
        this.infoView = oType;
    }

    public CardBinding(LinearLayout root, TextView sqAction, TextView sqBadge, TextView sqIntro, TextView sqLetterMark, ImageView sqLogo, TextView sqName, TextView sqStat, TextView sqState) {
        this.root = root;
        this.rootLayout = root;
        this.primaryView = sqAction;
        this.secondaryView = sqBadge;
        this.tertiaryView = sqIntro;
        this.labelView = sqLetterMark;
        this.iconView = sqLogo;
        this.nameView = sqName;
        this.titleView = sqStat;
        this.infoView = sqState;
    }
}
