package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.filter.PicturePanel;

/**
 * BargainViewActivity's screen (root, banner, bar, body, scroll, tip) read back out of its
 * PicturePanel under the names the detail loader uses; otherProvider is the body.
 */
public final class BargainViewBinding {
    public final LinearLayout root;
    public final ImageView banner;
    public final ToolbarBinding toolbar;
    public final LinearLayout otherProvider;
    public final ScrollView scroll;
    public final TextView tip;

    public BargainViewBinding(PicturePanel panel) {
        this.root = (LinearLayout) panel.root;
        this.banner = (ImageView) panel.items;
        this.toolbar = (ToolbarBinding) panel.countProvider;
        this.otherProvider = (LinearLayout) panel.otherProvider;
        this.scroll = (ScrollView) panel.lastKey;
        this.tip = (TextView) panel.activity;
    }
}
