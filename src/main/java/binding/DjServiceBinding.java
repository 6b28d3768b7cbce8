/*
 * Holds the views of one service row as fields so code that fills the row reaches each one
 * directly; the binding does no lookup and only stores what its constructor is given.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of res/layout/item_dj_srv.xml: one home-service row of the services list. */
public final class DjServiceBinding {
    public final LinearLayout root;
    public final TextView brief;
    public final TextView meta;
    public final TextView name;
    public final ImageView pic;
    public final TextView rec;
    public final LinearLayout tags;
    public final TextView top;

    /**
     * Arguments are positional and several share the TextView type, so swapping two of them still
     * compiles but fills the wrong view.
     */
    public DjServiceBinding(LinearLayout root, TextView brief, TextView meta, TextView name,
            ImageView pic, TextView rec, LinearLayout tags, TextView top) {
        this.root = root;
        this.brief = brief;
        this.meta = meta;
        this.name = name;
        this.pic = pic;
        this.rec = rec;
        this.tags = tags;
        this.top = top;
    }
}
