/*
 * ViewHolder that takes its root and four child views from one of two SimpleCardBinding objects,
 * preferring the first. For each view the first binding is used when it is non-null and holds that
 * view. Otherwise the second binding supplies it and must not be null. The field names differ from
 * the binding names: metaView holds textTitle, bubbleView textDesc, avatarView cardIcon and
 * picView trailIcon.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.SimpleCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PickViewHolder extends ViewHolder {

    public final TextView bubbleView;
    public final ImageView avatarView;
    public final TextView metaView;
    public final ImageView picView;

    public PickViewHolder(SimpleCardBinding simpleCardBinding, SimpleCardBinding simpleCardBinding2) {
        // The root is picked in a static helper because Java requires the super call to come
        // before any other statement in a constructor.
        super(rootOf(simpleCardBinding, simpleCardBinding2));
        ImageView pic = null;
        TextView meta = simpleCardBinding != null ? simpleCardBinding.textTitle : null;
        if (meta == null) {
            Intrinsics.checkNotNull(simpleCardBinding2);
            meta = simpleCardBinding2.textTitle;
            Intrinsics.checkNotNullExpressionValue(meta, "meta");
        }
        this.metaView = meta;
        TextView bubble = simpleCardBinding != null ? simpleCardBinding.textDesc : null;
        if (bubble == null) {
            Intrinsics.checkNotNull(simpleCardBinding2);
            bubble = simpleCardBinding2.textDesc;
            Intrinsics.checkNotNullExpressionValue(bubble, "bubble");
        }
        this.bubbleView = bubble;
        ImageView avatar = simpleCardBinding != null ? simpleCardBinding.cardIcon : null;
        if (avatar == null) {
            Intrinsics.checkNotNull(simpleCardBinding2);
            avatar = simpleCardBinding2.cardIcon;
            Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
        }
        this.avatarView = avatar;
        if (simpleCardBinding != null) {
            pic = simpleCardBinding.trailIcon;
        }
        if (pic == null) {
            Intrinsics.checkNotNull(simpleCardBinding2);
            pic = simpleCardBinding2.trailIcon;
            Intrinsics.checkNotNullExpressionValue(pic, "pic");
        }
        this.picView = pic;
    }

    private static LinearLayout rootOf(SimpleCardBinding simpleCardBinding, SimpleCardBinding simpleCardBinding2) {
        LinearLayout linearLayout;
        if (simpleCardBinding == null || (linearLayout = simpleCardBinding.cardView) == null) {
            // Throws a NullPointerException when both bindings are null, so construction fails
            // before any view field is set.
            Intrinsics.checkNotNull(simpleCardBinding2);
            linearLayout = simpleCardBinding2.cardView;
        }
        return linearLayout;
    }
}
