/*
 * Holds the views of one of two row layouts in public non-final fields, and which set is filled
 * depends on the constructor called. Both constructors take a LinearLayout and ten views, and the
 * position of the ImageView decides which one applies: fourth (cover) for the guest card, sixth
 * (djPic) for the service row. The fields of the other set stay null, and root is the only field
 * both set.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of two list rows: a dating guest card (item_jy) and one of the member's home services
 * (item_dj_mine_srv).
 */
public final class GuestBinding {
    /**
     * Not final and only partly filled: on a guest-card binding every dj field is null, and on a
     * service-row binding every guest field is null.
     */
    public LinearLayout root;
    public TextView age;
    public TextView brief;
    public ImageView cover;
    public TextView meta;
    public TextView mono;
    public TextView name;
    public TextView rec;
    public LinearLayout tags;
    public TextView top;
    public TextView vip;
    public TextView djBrief;
    public TextView djEdit;
    public TextView djManage;
    public TextView djMeta;
    public ImageView djPic;
    public TextView djState;
    public TextView djSummary;
    public LinearLayout djTags;
    public TextView djTitle;
    public TextView djTop;

    public GuestBinding(LinearLayout root, TextView age, TextView brief, ImageView cover, TextView meta, TextView mono, TextView name, TextView rec, LinearLayout tags, TextView top, TextView vip) {
        this.root = root;
        this.age = age;
        this.brief = brief;
        this.cover = cover;
        this.meta = meta;
        this.mono = mono;
        this.name = name;
        this.rec = rec;
        this.tags = tags;
        this.top = top;
        this.vip = vip;
    }

    /**
     * Differs from the first constructor only in parameter types at the fourth and sixth
     * positions. A call that passes null there without a cast cannot pick between the two
     * overloads and does not compile.
     */
    public GuestBinding(LinearLayout root, TextView djBrief, TextView djEdit, TextView djManage, TextView djMeta, ImageView djPic, TextView djState, TextView djSummary, LinearLayout djTags, TextView djTitle, TextView djTop) {
        this.root = root;
        this.djBrief = djBrief;
        this.djEdit = djEdit;
        this.djManage = djManage;
        this.djMeta = djMeta;
        this.djPic = djPic;
        this.djState = djState;
        this.djSummary = djSummary;
        this.djTags = djTags;
        this.djTitle = djTitle;
        this.djTop = djTop;
    }

    /* ConcatRowAdapter's dj-service row reads the root under this name. */
    public LinearLayout getRootLayout() {
        // Returns root, which both constructors set, so this works for either row kind and never
        // returns null unless null was passed in.
        return root;
    }
}
