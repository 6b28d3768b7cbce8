/*
 * Wraps one item_channel row: inflate creates the row, finds its seven children and passes them to
 * the constructor, which stores them under the field names the channel detail lists read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.R;

import app.util.ViewUtils;

/**
 * One related item in the channel detail's lists (item_channel): bottomView holds the title,
 * topView the subtitle, emptyView the summary line and progressBar the price.
 */
public final class ChanItemBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView bottomView;

    @NonNull
    public final TextView topView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView progressBar;

    @NonNull
    public final LinearLayout tags;

    @NonNull
    public final ImageView tel;

    @NonNull
    public final ImageView pic;

    public ChanItemBinding(@NonNull LinearLayout root, @NonNull TextView bottomView, @NonNull TextView topView,
            @NonNull TextView emptyView, @NonNull TextView progressBar, @NonNull LinearLayout tags,
            @NonNull ImageView tel, @NonNull ImageView pic) {
        this.root = root;
        this.bottomView = bottomView;
        this.topView = topView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.tags = tags;
        this.tel = tel;
        this.pic = pic;
    }

    /** Inflates item_channel against parent without attaching it; the caller adds the root. */
    @NonNull
    public static ChanItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes resolve
        // against parent while leaving the row detached; the cast throws ClassCastException unless
        // item_channel's root is a LinearLayout.
        View root = inflater.inflate(R.layout.item_channel, parent, false);
        // The lookups run in the order of the constructor's parameters, so each found view lands
        // in its slot; reordering either side swaps same-typed TextViews without any compile
        // error.
        TextView title = ViewUtils.findChildViewById(root, R.id.title);
        TextView sub = ViewUtils.findChildViewById(root, R.id.sub);
        TextView meta = ViewUtils.findChildViewById(root, R.id.meta);
        TextView price = ViewUtils.findChildViewById(root, R.id.price);
        LinearLayout tags = ViewUtils.findChildViewById(root, R.id.tags);
        ImageView tel = ViewUtils.findChildViewById(root, R.id.tel);
        ImageView pic = ViewUtils.findChildViewById(root, R.id.pic);
        return new ChanItemBinding((LinearLayout) root, title, sub, meta, price, tags, tel, pic);
    }
}
