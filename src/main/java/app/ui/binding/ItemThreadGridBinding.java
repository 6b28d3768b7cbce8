/*
 * Binds the views of one item_thread_g row. Inflate looks up 18 child views by id, throws a
 * NullPointerException naming the first id it cannot find, and otherwise hands them with the
 * LinearLayout root to the single constructor. Every field is final and typed exactly as it was
 * looked up, so no casting is needed afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class ItemThreadGridBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView author;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView board;

    @NonNull
    public final TextView chip;

    @NonNull
    public final TextView hot;

    /**
     * img1, img2 and img3 are three separate ImageView lookups; imgRow and singleImage come from
     * their own ids, g_img_row and g_one.
     */
    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final LinearLayout imgRow;

    @NonNull
    public final TextView level;

    @NonNull
    public final ImageView singleImage;

    @NonNull
    public final LinearLayout replyBox;

    @NonNull
    public final LinearLayout replyList;

    @NonNull
    public final TextView replyMore;

    @NonNull
    public final TextView replyTime;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView views;

    /**
     * Arguments follow the alphabetical order of the ids inflate resolves, with singleImage in
     * g_one's position between level and replyBox. The constructor only stores references and does
     * no checks of its own.
     */
    public ItemThreadGridBinding(@NonNull LinearLayout root, @NonNull TextView author,
            @NonNull ImageView avatar, @NonNull TextView board, @NonNull TextView chip,
            @NonNull TextView hot, @NonNull ImageView img1, @NonNull ImageView img2,
            @NonNull ImageView img3, @NonNull LinearLayout imgRow, @NonNull TextView level,
            @NonNull ImageView singleImage, @NonNull LinearLayout replyBox,
            @NonNull LinearLayout replyList, @NonNull TextView replyMore,
            @NonNull TextView replyTime, @NonNull TextView time, @NonNull TextView title,
            @NonNull TextView views) {
        this.root = root;
        this.author = author;
        this.avatar = avatar;
        this.board = board;
        this.chip = chip;
        this.hot = hot;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.imgRow = imgRow;
        this.level = level;
        this.singleImage = singleImage;
        this.replyBox = replyBox;
        this.replyList = replyList;
        this.replyMore = replyMore;
        this.replyTime = replyTime;
        this.time = time;
        this.title = title;
        this.views = views;
    }

    @NonNull
    public static ItemThreadGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated against parent without attaching. A non-null parent supplies layout params for
        // the root, and a null parent leaves the root's layout_* attributes unapplied.
        View root = inflater.inflate(R.layout.item_thread_g, parent, false);
        // id is updated before each lookup, so after a break out of the labelled block it still
        // names the view that was absent.
        int id;
        missingId: {
            id = R.id.g_author;
            // The cast precedes the null test, so a view with this id but another class throws
            // ClassCastException here instead of the missing-view error.
            TextView author = (TextView) ViewUtils.findChildViewById(root, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.g_avatar;
            ImageView avatar = (ImageView) ViewUtils.findChildViewById(root, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.g_board;
            TextView board = (TextView) ViewUtils.findChildViewById(root, id);
            if (board == null) {
                break missingId;
            }

            id = R.id.g_chip;
            TextView chip = (TextView) ViewUtils.findChildViewById(root, id);
            if (chip == null) {
                break missingId;
            }

            id = R.id.g_hot;
            TextView hot = (TextView) ViewUtils.findChildViewById(root, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.g_img1;
            ImageView img1 = (ImageView) ViewUtils.findChildViewById(root, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.g_img2;
            ImageView img2 = (ImageView) ViewUtils.findChildViewById(root, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.g_img3;
            ImageView img3 = (ImageView) ViewUtils.findChildViewById(root, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.g_img_row;
            LinearLayout imgRow = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (imgRow == null) {
                break missingId;
            }

            id = R.id.g_level;
            TextView level = (TextView) ViewUtils.findChildViewById(root, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.g_one;
            ImageView singleImage = (ImageView) ViewUtils.findChildViewById(root, id);
            if (singleImage == null) {
                break missingId;
            }

            id = R.id.g_reply_box;
            LinearLayout replyBox = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (replyBox == null) {
                break missingId;
            }

            id = R.id.g_reply_list;
            LinearLayout replyList = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (replyList == null) {
                break missingId;
            }

            id = R.id.g_reply_more;
            TextView replyMore = (TextView) ViewUtils.findChildViewById(root, id);
            if (replyMore == null) {
                break missingId;
            }

            id = R.id.g_reply_time;
            TextView replyTime = (TextView) ViewUtils.findChildViewById(root, id);
            if (replyTime == null) {
                break missingId;
            }

            id = R.id.g_time;
            TextView time = (TextView) ViewUtils.findChildViewById(root, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.g_title;
            TextView title = (TextView) ViewUtils.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.g_views;
            TextView views = (TextView) ViewUtils.findChildViewById(root, id);
            if (views == null) {
                break missingId;
            }

            // Reached only when all 18 lookups succeeded; the root must be a LinearLayout or this
            // cast throws.
            return new ItemThreadGridBinding((LinearLayout) root, author, avatar, board, chip, hot,
                    img1, img2, img3, imgRow, level, singleImage, replyBox, replyList,
                    replyMore, replyTime, time, title, views);
        }
        // Reached only by a break. Checks run in alphabetical id order, so if both g_hot and
        // g_title were absent, id stops at g_hot and the message ends in id/g_hot. getResourceName
        // throws Resources.NotFoundException for an unknown id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
