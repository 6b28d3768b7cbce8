/*
 * Collects one screen's views into fifteen shared slots plus a root, through whichever of five
 * constructors that screen calls. Getters named for each screen then cast a slot back to the type
 * its constructor stored. inflate loops over fifteen ids in activity_dj_mine, stops with a
 * NullPointerException at the first one not found, and passes the views to the constructor taking
 * a ToolbarBinding. getBar later binds that toolbar once and caches it. A getter from one screen
 * used on another screen's binding casts whatever that slot holds and can throw
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

/**
 * Its one inflate method builds DjMineActivity's screen; the others fill it through the
 * constructors below. Because they pass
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
     * Holds a ToolbarBinding in the DjMine form and an ImageView or HorizontalScrollView in the
     * others, which is why readers cast it.
     */
    public final Object owner;
    public final View extras;
    public final View tagsBar;

    public final TextView title;
    public final TextView subtitle;

    /**
     * All-text form: every slot except avatar, owner, footer and tagsBar holds a TextView.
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
     * Shares its first four parameter types with the all-text form; the fifth (ImageView here,
     * TextView there) decides the overload. tagsBar, extras, owner, body and divider hold
     * ImageViews.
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
     * DjMine form built by inflate: arguments follow inflate's id array, from index 0 as owner
     * through index 14 as extras, and the getDj getters cast each slot back to these types.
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
     * Form read by the getJy getters: owner, bottomBar and banner are ImageViews, actionButton is
     * the HorizontalScrollView, and body, divider and header are the list, spinner and refresh
     * layout.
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

    public DetailListBinding(LinearLayout root, LinearLayout footer, HorizontalScrollView owner, TextView title, TextView subtitle, ImageView avatar, RecyclerView body, ImageView actionRow, ProgressBar divider, SwipeRefreshLayout header, ImageView actionButton, LinearLayout tagsBar, HorizontalScrollView bottomBar, LinearLayout extras, HorizontalScrollView banner, TextView count) {
        // ClassifiedListFragment's screen (bmxCat .. bmxTitle in id order): each view goes to the
        // slot the fragment reads it from (header the list, banner the refresh layout, body the
        // spinner, divider the mine button, extras the search button, actionRow and tagsBar the
        // sort box and chips, actionButton and bottomBar the sub-category box and chips, owner
        // the category box).
        this.root = root;
        this.footer = footer;
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.avatar = avatar;
        // After this reshuffle, body holds the ProgressBar and header the RecyclerView.
        // getBmxProgress works on this form, while getJyList would cast the ProgressBar to
        // RecyclerView and throw ClassCastException.
        this.header = body;
        this.divider = actionRow;
        this.body = divider;
        this.banner = header;
        this.extras = actionButton;
        this.tagsBar = tagsBar;
        this.actionRow = bottomBar;
        this.bottomBar = extras;
        this.actionButton = banner;
        this.count = count;
    }

    /** The category box of ClassifiedListFragment's screen. */
    public View getCategoryBox() {
        return (View) owner;
    }

    // DjMineActivity's screen (activity_dj_mine, the constructor taking a ToolbarBinding) reads the
    // views by their ids.
    private BarBinding bar;

    /**
     * The first call binds a BarBinding to the toolbar binding's rootView and later calls return
     * that same object. owner must be a ToolbarBinding, which only the DjMine form stores; on the
     * other forms the cast throws ClassCastException.
     */
    public BarBinding getBar() {
        if (bar == null) bar = BarBinding.bind(((ToolbarBinding) owner).rootView);
        return bar;
    }
    public ImageView getDjAvatar() { return avatar; }
    public TextView getDjCredit() { return title; }
    public TextView getDjEmpty() { return subtitle; }
    public TextView getDjGoSpace() { return count; }
    public RecyclerView getDjList() { return (RecyclerView) body; }
    public TextView getDjName() { return (TextView) actionRow; }
    public ProgressBar getDjProgress() { return (ProgressBar) divider; }
    public SwipeRefreshLayout getDjRefresh() { return (SwipeRefreshLayout) header; }
    public LinearLayout getDjSeg() { return footer; }
    public LinearLayout getDjSrvBox() { return (LinearLayout) tagsBar; }
    public TextView getDjSrvBtn() { return (TextView) actionButton; }
    public TextView getDjSrvSub() { return (TextView) bottomBar; }
    public TextView getDjSrvTitle() { return (TextView) banner; }
    public LinearLayout getDjStats() { return (LinearLayout) extras; }
    /* GuestListFragment's views (fragment_jy) under the names its loaders read. */
    public TextView getJyEmpty() { return title; }
    public LinearLayout getJyEmptyBox() { return footer; }
    public ImageView getJyFilterBtn() { return avatar; }
    public TextView getJyJoin() { return subtitle; }
    public RecyclerView getJyList() { return (RecyclerView) body; }
    public ImageView getJyMineBtn() { return (ImageView) owner; }
    public LinearLayout getJyNav() { return (LinearLayout) tagsBar; }
    public HorizontalScrollView getJyNavBox() { return (HorizontalScrollView) actionButton; }
    public ProgressBar getJyProgress() { return (ProgressBar) divider; }
    public SwipeRefreshLayout getJyRefresh() { return (SwipeRefreshLayout) header; }
    public ImageView getJySearch() { return (ImageView) bottomBar; }
    public LinearLayout getJySeg() { return (LinearLayout) extras; }
    public TextView getJyStat() { return count; }
    public TextView getJyTitle() { return (TextView) actionRow; }
    public ImageView getJyVipBtn() { return (ImageView) banner; }
    /* ClassifiedListFragment's views (fragment_bmx) under the names its loaders read. */
    public ProgressBar getBmxProgress() { return (ProgressBar) body; }
    public TextView getBmxEmpty() { return subtitle; }

    public static DetailListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root view's layout_ attributes are ignored.
        View root = inflater.inflate(R.layout.activity_dj_mine, null, false);
        // The array order is the contract with the constructor call below: views[i] must be the
        // type and slot that argument i expects, so adding or moving an id means renumbering the
        // casts.
        int[] ids = {R.id.bar, R.id.djAvatar, R.id.djCredit, R.id.djEmpty, R.id.djGoSpace, R.id.djList,
                R.id.djName, R.id.djProgress, R.id.djRefresh, R.id.djSeg, R.id.djSrvBox, R.id.djSrvBtn,
                R.id.djSrvSub, R.id.djSrvTitle, R.id.djStats};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the tree from root, and the first null ends the loop. For
            // example, a missing djSeg throws at i = 9 with djSeg's resource name, before later
            // ids are checked.
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // views[0] goes through ToolbarBinding.bind instead of being stored raw; every other cast
        // throws ClassCastException if the widget at that id in the layout is another type.
        return new DetailListBinding((LinearLayout) root, ToolbarBinding.bind(views[0]), (ImageView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (RecyclerView) views[5],
                (TextView) views[6], (ProgressBar) views[7], (SwipeRefreshLayout) views[8], (LinearLayout) views[9],
                (LinearLayout) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13],
                (LinearLayout) views[14]);
    }
}
