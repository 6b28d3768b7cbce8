/*
 * Keeps the views of one group row as final fields, all passed in by the caller, with no lookup of
 * its own.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a WeChat group row (item_wxq). root and rootLayout name the same view.
 */
public final class FooterItemBinding {
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final TextView wxqBadge;
    public final TextView wxqIntro;
    public final TextView wxqJoin;
    public final ImageView wxqLogo;
    public final TextView wxqMeta;
    public final TextView wxqName;
    public final LinearLayout wxqTags;

    /**
     * Stores the arguments unchecked; a null stays null. Because root and rootLayout are both
     * final, the single reference copied into them here can never diverge.
     */
    public FooterItemBinding(LinearLayout root, TextView wxqBadge, TextView wxqIntro, TextView wxqJoin, ImageView wxqLogo, TextView wxqMeta, TextView wxqName, LinearLayout wxqTags) {
        this.root = root;
        this.rootLayout = root;
        this.wxqBadge = wxqBadge;
        this.wxqIntro = wxqIntro;
        this.wxqJoin = wxqJoin;
        this.wxqLogo = wxqLogo;
        this.wxqMeta = wxqMeta;
        this.wxqName = wxqName;
        this.wxqTags = wxqTags;
    }
}
