package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Has no inflate method. It is filled only through the constructors below. Because they pass
 * different widget types into the same field, most fields are View or Object, and readers must
 * check the type before casting.
 */
public final class DetailListBinding {
    public final View actionButton;
    public final View actionRow;
    public final ImageView avatar;
    public final View banner;
    public final View bottomBar;
    public final View body;
    public final TextView count;
    public final LinearLayout root;

    public final View divider;

    public final View header;
    public final LinearLayout footer;
    /**
     * Object because callers pass a HeaderBinding, an ImageView or a HorizontalScrollView here.
     */
    public final Object owner;
    public final View extras;
    public final View tagsBar;

    public final TextView title;
    public final TextView subtitle;

    /**
     * Every field receives a TextView, LinearLayout or ImageView in this form. owner is an
     * ImageView.
     */
    public DetailListBinding(LinearLayout root, TextView title, ImageView avatar, TextView subtitle, TextView count, TextView actionRow, TextView actionButton, TextView bottomBar, TextView banner, LinearLayout footer, TextView extras, LinearLayout tagsBar, ImageView owner, TextView body, TextView divider, TextView header) {
        this.root = root;
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.count = count;
        this.actionRow = actionRow;
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.banner = banner;
        this.footer = footer;
        this.extras = extras;
        this.tagsBar = tagsBar;
        this.owner = owner;
        this.body = body;
        this.divider = divider;
        this.header = header;
    }

    /**
     * tagsBar, extras, owner, body and divider receive ImageViews here.
     */
    public DetailListBinding(LinearLayout root, TextView title, ImageView avatar, TextView subtitle, ImageView tagsBar, TextView count, TextView actionRow, ImageView extras, TextView actionButton, TextView bottomBar, ImageView owner, ImageView body, ImageView divider, LinearLayout footer, TextView banner, TextView header) {
        this.root = root;
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.tagsBar = tagsBar;
        this.count = count;
        this.actionRow = actionRow;
        this.extras = extras;
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.owner = owner;
        this.body = body;
        this.divider = divider;
        this.footer = footer;
        this.banner = banner;
        this.header = header;
    }

    /**
     * owner is a HeaderBinding. body, divider and header receive a RecyclerView, a ProgressBar and
     * a SwipeRefreshLayout.
     */
    public DetailListBinding(LinearLayout root, ToolbarBinding owner, ImageView avatar, TextView title, TextView subtitle, TextView count, RecyclerView body, TextView actionRow, ProgressBar divider, SwipeRefreshLayout header, LinearLayout footer, LinearLayout tagsBar, TextView actionButton, TextView bottomBar, TextView banner, LinearLayout extras) {
        this.root = root;
        this.owner = owner;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.body = body;
        this.actionRow = actionRow;
        this.divider = divider;
        this.header = header;
        this.footer = footer;
        this.tagsBar = tagsBar;
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.banner = banner;
        this.extras = extras;
    }

    /**
     * actionButton is a HorizontalScrollView and banner an ImageView. Each constructor has sixteen
     * parameters, many of the same type, so order mistakes still compile.
     */
    public DetailListBinding(LinearLayout root, TextView title, LinearLayout footer, ImageView avatar, TextView subtitle, RecyclerView body, ImageView owner, LinearLayout tagsBar, HorizontalScrollView actionButton, ProgressBar divider, SwipeRefreshLayout header, ImageView bottomBar, LinearLayout extras, TextView count, TextView actionRow, ImageView banner) {
        this.root = root;
        this.title = title;
        this.footer = footer;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.body = body;
        this.owner = owner;
        this.tagsBar = tagsBar;
        this.actionButton = actionButton;
        this.divider = divider;
        this.header = header;
        this.bottomBar = bottomBar;
        this.extras = extras;
        this.count = count;
        this.actionRow = actionRow;
        this.banner = banner;
    }

    /**
     * owner, bottomBar and banner receive HorizontalScrollViews here, and count comes last.
     */
    public DetailListBinding(LinearLayout root, LinearLayout footer, HorizontalScrollView owner, TextView title, TextView subtitle, ImageView avatar, RecyclerView body, ImageView actionRow, ProgressBar divider, SwipeRefreshLayout header, ImageView actionButton, LinearLayout tagsBar, HorizontalScrollView bottomBar, LinearLayout extras, HorizontalScrollView banner, TextView count) {
        this.root = root;
        this.footer = footer;
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.body = body;
        this.actionRow = actionRow;
        this.divider = divider;
        this.header = header;
        this.actionButton = actionButton;
        this.tagsBar = tagsBar;
        this.bottomBar = bottomBar;
        this.extras = extras;
        this.banner = banner;
        this.count = count;
    }
}
