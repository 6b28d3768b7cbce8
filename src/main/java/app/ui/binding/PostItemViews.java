/*
 * Holds the views of a post detail layout in final fields and gives them a second set of names
 * through getters. Two constructors take the same 23 views in different orders. They differ in
 * type at several positions, such as an ImageView versus a TextView in fourth place, so Java picks
 * one from the argument types. The wxqd getters line up with the second constructor's order.
 * getBar builds a BarBinding from the user binding's root view on every call and throws
 * NullPointerException if user is null.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PostItemViews {
    public final LinearLayout root;
    public final LinearLayout actions;
    public final ImageView avatar;
    public final TextView badge;
    public final LinearLayout bottom;
    public final LinearLayout commentBox;
    public final TextView content;
    public final TextView likeCount;
    public final TextView location;
    public final TextView replyCount;
    public final TextView score;
    public final TextView shareCount;
    public final TextView source;
    public final TextView subtitle;
    public final TextView tag;
    public final TextView time;
    public final TextView title;
    public final ToolbarBinding user;
    public final LinearLayout extra;
    public final LinearLayout footer;
    public final ProgressBar progress;
    public final LinearLayout menu;
    public final LinearLayout imageBox;

    /**
     * First argument order, with avatar fourth; it stores the same fields as the second
     * constructor, and only the positions differ.
     */
    public PostItemViews(LinearLayout root, ToolbarBinding user, LinearLayout actions, ImageView avatar, TextView title, TextView subtitle, TextView time, TextView likeCount, LinearLayout commentBox, LinearLayout imageBox, TextView content, LinearLayout footer, TextView location, TextView tag, ProgressBar progress, LinearLayout menu, TextView source, TextView score, TextView badge, LinearLayout extra, TextView shareCount, TextView replyCount, LinearLayout bottom) {
        this.root = root;
        this.user = user;
        this.actions = actions;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.likeCount = likeCount;
        this.commentBox = commentBox;
        this.imageBox = imageBox;
        this.content = content;
        this.footer = footer;
        this.location = location;
        this.tag = tag;
        this.progress = progress;
        this.menu = menu;
        this.source = source;
        this.score = score;
        this.badge = badge;
        this.extra = extra;
        this.shareCount = shareCount;
        this.replyCount = replyCount;
        this.bottom = bottom;
    }

    /**
     * From the third argument on, each position matches one wxqd getter below in declaration
     * order. For example, argument 4 is title and comes back from getWxqdBtnFav, argument 13 is
     * avatar from getWxqdLogo, and argument 23 is replyCount from getWxqdTitle.
     */
    public PostItemViews(LinearLayout root, ToolbarBinding user, LinearLayout actions, TextView title, TextView subtitle, TextView time, TextView likeCount, LinearLayout commentBox, TextView content, LinearLayout imageBox, TextView location, LinearLayout footer, ImageView avatar, TextView tag, TextView source, LinearLayout menu, LinearLayout extra, ProgressBar progress, TextView score, TextView badge, LinearLayout bottom, TextView shareCount, TextView replyCount) {
        this.root = root;
        this.user = user;
        this.actions = actions;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.likeCount = likeCount;
        this.commentBox = commentBox;
        this.content = content;
        this.imageBox = imageBox;
        this.location = location;
        this.footer = footer;
        this.avatar = avatar;
        this.tag = tag;
        this.source = source;
        this.menu = menu;
        this.extra = extra;
        this.progress = progress;
        this.score = score;
        this.badge = badge;
        this.bottom = bottom;
        this.shareCount = shareCount;
        this.replyCount = replyCount;
    }

    /** WxqDetailActivity builds the second form in its id order and reads the slots by id. */
    public BarBinding getBar() { return BarBinding.bind(user.rootView); }
    /**
     * The getters return the fields with no copies or checks, so two names reach one widget; for
     * example, getWxqdBtnFav and title are the same TextView.
     */
    public LinearLayout getWxqdActionBar() { return actions; }
    public TextView getWxqdBtnFav() { return title; }
    public TextView getWxqdBtnJoin() { return subtitle; }
    public TextView getWxqdBtnShare() { return time; }
    public TextView getWxqdBtnWx() { return likeCount; }
    public LinearLayout getWxqdCodes() { return commentBox; }
    public TextView getWxqdFee() { return content; }
    public LinearLayout getWxqdFields() { return imageBox; }
    public TextView getWxqdIntro() { return location; }
    public LinearLayout getWxqdIntroBox() { return footer; }
    public ImageView getWxqdLogo() { return avatar; }
    public TextView getWxqdMeta() { return tag; }
    public TextView getWxqdMust() { return source; }
    public LinearLayout getWxqdMustBox() { return menu; }
    public LinearLayout getWxqdPics() { return extra; }
    /**
     * progress is the only ProgressBar slot, so this getter and the field are the one spinner of
     * the layout.
     */
    public ProgressBar getWxqdProgress() { return progress; }
    public TextView getWxqdRec() { return score; }
    public TextView getWxqdState() { return badge; }
    public LinearLayout getWxqdTags() { return bottom; }
    public TextView getWxqdTip() { return shareCount; }
    /**
     * replyCount, the final argument of the second constructor, is the title view under the wxqd
     * naming.
     */
    public TextView getWxqdTitle() { return replyCount; }
}
