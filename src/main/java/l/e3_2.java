package l;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one publish-type row (item_publish) as MultiTypeAdapter binds them: the root in b, the
 * description in a, the divider in c, the icon in d, the name in e, the web tag in f and the icon
 * tile in g.
 */
public final class e3_2 {
    public final TextView a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public e3_2(LinearLayout root, TextView desc, View divider, ImageView icon, TextView name, TextView tag, FrameLayout tile) {
        this.b = root;
        this.a = desc;
        this.c = divider;
        this.d = icon;
        this.e = name;
        this.f = tag;
        this.g = tile;
    }
}
