/*
 * Holds the nine views of one comment row in final fields set once, each under a field name that
 * differs from the layout id it comes from.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of a circle post's comment row (item_qz_comment), under the names ThreadFeedAdapter reads:
 * c_avatar, c_body, c_children, c_del, c_head, c_level, c_reply and c_time in that order.
 */
public final class QzCommentBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView quotaView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout logoView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView moreButton;

    @NonNull
    public final ImageView replyBox;

    @NonNull
    public final TextView badgeView;

    /**
     * Each argument is stored under a renamed field: avatar in quotaView, body in titleView,
     * children in logoView, del in actionButton, head in backButton, level in moreButton, reply in
     * replyBox and time in badgeView. Several arguments share the TextView type, so a swapped pair
     * compiles and puts text in the wrong place.
     */
    public QzCommentBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView avatar,
            @NonNull TextView body,
            @NonNull LinearLayout children,
            @NonNull TextView del,
            @NonNull TextView head,
            @NonNull TextView level,
            @NonNull ImageView reply,
            @NonNull TextView time
    ) {
        this.rootLayout = rootLayout;
        this.quotaView = avatar;
        this.titleView = body;
        this.logoView = children;
        this.actionButton = del;
        this.backButton = head;
        this.moreButton = level;
        this.replyBox = reply;
        this.badgeView = time;
    }
}
