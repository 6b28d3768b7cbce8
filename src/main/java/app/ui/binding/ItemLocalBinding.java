/*
 * Holds references to the views of either a list item layout (item_local) or a report screen
 * (activity_report), each built by its own static inflate. The two-argument inflate checks each
 * required id in turn and throws naming the first one absent. The one-argument inflate looks views
 * up unchecked and passes them to the last constructor, whose slot names do not describe the
 * report views. Four constructors fill the same 25 final fields with different concrete types.
 * That is why fields such as root, avatar and tagRow are widened to Object, View or ViewGroup and
 * must be cast to what the chosen constructor stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.velbedex.R;
import cn.velbedex.ui.FlowLayout;

import app.util.ViewUtils;

public final class ItemLocalBinding {
    @NonNull
    public final LinearLayout contactRow;

    /**
     * Object because the constructors store a BarBinding (first and fourth), a FrameLayout
     * (second, item_local's root) or an ImageView (third). Cast to match the constructor that
     * built the instance.
     */
    @NonNull
    public final Object root;

    @NonNull
    public final LinearLayout menu;

    @NonNull
    public final LinearLayout picRow;

    @NonNull
    public final TextView actComment;

    @NonNull
    public final TextView actPraise;

    @NonNull
    public final TextView actTel;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView full;

    @NonNull
    public final TextView leaf;

    /**
     * A TextView in every form but the third, which stores an ImageView. After the one-argument
     * inflate it holds picsHint.
     */
    @NonNull
    public final View likeText;

    /**
     * A TextView in every form but the third (an ImageView there). The report inflate places
     * picsLabel here.
     */
    @NonNull
    public final View lxr;

    /**
     * A TextView in every form but the third (an ImageView there). The report inflate places
     * picsReq here.
     */
    @NonNull
    public final View place;

    @NonNull
    public final LinearLayout replyBox;

    /**
     * A TextView in every form but the third (an ImageView there). The report inflate places
     * targetTitle here.
     */
    @NonNull
    public final View stamp;

    /**
     * A LinearLayout in the first and third forms, an ImageView from item_local and a TextView
     * (typeReq) from the report inflate.
     */
    @NonNull
    public final View avatar;

    /**
     * A plain View in the first form, a LinearLayout in the second and third, and the inputContent
     * EditText after the report inflate, so text access needs an EditText cast.
     */
    @NonNull
    public final View replyList;

    /**
     * A TextView in every form but the third (an ImageView there). The report inflate places
     * targetUrl here.
     */
    @NonNull
    public final View time;

    /**
     * A LinearLayout in the first and third forms, an ImageView from item_local, and the inputName
     * EditText from the report inflate.
     */
    @NonNull
    public final View rzCompany;

    /**
     * A View in the first form, an ImageView in the second, a LinearLayout in the third, and the
     * inputTel EditText from the report inflate.
     */
    @NonNull
    public final View rzPerson;

    /**
     * Typed as ViewGroup, the common supertype of what the constructors store here: a
     * RecyclerView, a LinearLayout or a FlowLayout (typeFlow after the report inflate).
     */
    @NonNull
    public final ViewGroup tagRow;

    /**
     * A LinearLayout in the third form and a TextView in the others; the report inflate places
     * telLabel here.
     */
    @NonNull
    public final View topBadge;

    /**
     * An ImageView in the first form, a LinearLayout in the third and a TextView otherwise; the
     * report inflate places telReq here.
     */
    @NonNull
    public final View topTime;

    /**
     * A plain View in the first form, a LinearLayout in the third and a TextView in the second and
     * fourth; the report inflate places typeLabel here.
     */
    @NonNull
    public final View typeRow;

    /**
     * Unlike the others, this form passes topTime fifth and accepts a RecyclerView for tagRow. Its
     * root is a BarBinding, as in the fourth form.
     */
    public ItemLocalBinding(@NonNull LinearLayout contactRow, @NonNull BarBinding root,
            @NonNull LinearLayout menu, @NonNull LinearLayout picRow, @NonNull ImageView topTime,
            @NonNull TextView actComment, @NonNull TextView actPraise, @NonNull TextView actTel,
            @NonNull TextView author, @NonNull TextView body, @NonNull TextView full,
            @NonNull TextView leaf, @NonNull TextView likeText, @NonNull TextView lxr,
            @NonNull TextView place, @NonNull LinearLayout replyBox, @NonNull View typeRow,
            @NonNull TextView stamp, @NonNull LinearLayout avatar, @NonNull View replyList,
            @NonNull TextView time, @NonNull LinearLayout rzCompany, @NonNull View rzPerson,
            @NonNull TextView topBadge, @NonNull RecyclerView tagRow) {
        this.contactRow = contactRow;
        this.root = root;
        this.menu = menu;
        this.picRow = picRow;
        this.topTime = topTime;
        this.actComment = actComment;
        this.actPraise = actPraise;
        this.actTel = actTel;
        this.author = author;
        this.body = body;
        this.full = full;
        this.leaf = leaf;
        this.likeText = likeText;
        this.lxr = lxr;
        this.place = place;
        this.replyBox = replyBox;
        this.typeRow = typeRow;
        this.stamp = stamp;
        this.avatar = avatar;
        this.replyList = replyList;
        this.time = time;
        this.rzCompany = rzCompany;
        this.rzPerson = rzPerson;
        this.topBadge = topBadge;
        this.tagRow = tagRow;
    }

    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated against parent without attaching. A non-null parent lets the root receive
        // layout params that parent generates, and a null parent leaves the root's layout_*
        // attributes unapplied.
        View root = inflater.inflate(R.layout.item_local, parent, false);
        // id is reassigned before every lookup, so after a break out of the labelled block it
        // still names the view that was not found.
        int id;
        missingId: {
            id = R.id.l_act_comment;
            // The cast runs before the null check, so a view with this id but another class throws
            // ClassCastException here rather than the missing-view exception.
            TextView actComment = (TextView) ViewUtils.findChildViewById(root, id);
            if (actComment == null) {
                break missingId;
            }

            id = R.id.l_act_praise;
            TextView actPraise = (TextView) ViewUtils.findChildViewById(root, id);
            if (actPraise == null) {
                break missingId;
            }

            id = R.id.l_act_tel;
            TextView actTel = (TextView) ViewUtils.findChildViewById(root, id);
            if (actTel == null) {
                break missingId;
            }

            id = R.id.l_author;
            TextView author = (TextView) ViewUtils.findChildViewById(root, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.l_avatar;
            ImageView avatar = (ImageView) ViewUtils.findChildViewById(root, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.l_body;
            TextView body = (TextView) ViewUtils.findChildViewById(root, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.l_contact_row;
            LinearLayout contactRow = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (contactRow == null) {
                break missingId;
            }

            id = R.id.l_full;
            TextView full = (TextView) ViewUtils.findChildViewById(root, id);
            if (full == null) {
                break missingId;
            }

            id = R.id.l_leaf;
            TextView leaf = (TextView) ViewUtils.findChildViewById(root, id);
            if (leaf == null) {
                break missingId;
            }

            id = R.id.l_like_text;
            TextView likeText = (TextView) ViewUtils.findChildViewById(root, id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.l_lxr;
            TextView lxr = (TextView) ViewUtils.findChildViewById(root, id);
            if (lxr == null) {
                break missingId;
            }

            id = R.id.l_menu;
            LinearLayout menu = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.l_pic_row;
            LinearLayout picRow = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (picRow == null) {
                break missingId;
            }

            id = R.id.l_place;
            TextView place = (TextView) ViewUtils.findChildViewById(root, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.l_reply_box;
            LinearLayout replyBox = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (replyBox == null) {
                break missingId;
            }

            id = R.id.l_reply_list;
            LinearLayout replyList = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (replyList == null) {
                break missingId;
            }

            id = R.id.l_rz_company;
            ImageView rzCompany = (ImageView) ViewUtils.findChildViewById(root, id);
            if (rzCompany == null) {
                break missingId;
            }

            id = R.id.l_rz_person;
            ImageView rzPerson = (ImageView) ViewUtils.findChildViewById(root, id);
            if (rzPerson == null) {
                break missingId;
            }

            id = R.id.l_stamp;
            TextView stamp = (TextView) ViewUtils.findChildViewById(root, id);
            if (stamp == null) {
                break missingId;
            }

            id = R.id.l_tag_row;
            LinearLayout tagRow = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (tagRow == null) {
                break missingId;
            }

            id = R.id.l_time;
            TextView time = (TextView) ViewUtils.findChildViewById(root, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.l_top_badge;
            TextView topBadge = (TextView) ViewUtils.findChildViewById(root, id);
            if (topBadge == null) {
                break missingId;
            }

            id = R.id.l_top_time;
            TextView topTime = (TextView) ViewUtils.findChildViewById(root, id);
            if (topTime == null) {
                break missingId;
            }

            id = R.id.l_type_row;
            TextView typeRow = (TextView) ViewUtils.findChildViewById(root, id);
            if (typeRow == null) {
                break missingId;
            }

            // Inflation also requires l_user_row to be present; its absence ends in the same
            // exception as any other id here.
            id = R.id.l_user_row;
            LinearLayout userRow = (LinearLayout) ViewUtils.findChildViewById(root, id);
            if (userRow == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. This call resolves to the second
            // constructor, and item_local's top-level view must be a FrameLayout or the cast
            // throws ClassCastException.
            return new ItemLocalBinding((FrameLayout) root, actComment, actPraise, actTel, author,
                    avatar, body, contactRow, full, leaf, likeText, lxr, menu, picRow, place,
                    replyBox, replyList, rzCompany, rzPerson, stamp, tagRow, time, topBadge,
                    topTime, typeRow);
        }
        // Reached only through a break. Lookups run in alphabetical id order, so if l_body and
        // l_menu were both absent, id stops at l_body and the message ends in id/l_body.
        // getResourceName throws Resources.NotFoundException for an id the resources do not know.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Field names here match the item_local ids, and the FrameLayout root goes into root. Only
     * this form takes ImageViews for avatar, rzCompany and rzPerson.
     */
    public ItemLocalBinding(@NonNull FrameLayout root, @NonNull TextView actComment,
            @NonNull TextView actPraise, @NonNull TextView actTel, @NonNull TextView author,
            @NonNull ImageView avatar, @NonNull TextView body, @NonNull LinearLayout contactRow,
            @NonNull TextView full, @NonNull TextView leaf, @NonNull TextView likeText,
            @NonNull TextView lxr, @NonNull LinearLayout menu, @NonNull LinearLayout picRow,
            @NonNull TextView place, @NonNull LinearLayout replyBox,
            @NonNull LinearLayout replyList, @NonNull ImageView rzCompany,
            @NonNull ImageView rzPerson, @NonNull TextView stamp, @NonNull LinearLayout tagRow,
            @NonNull TextView time, @NonNull TextView topBadge, @NonNull TextView topTime,
            @NonNull TextView typeRow) {
        this.root = root;
        this.actComment = actComment;
        this.actPraise = actPraise;
        this.actTel = actTel;
        this.author = author;
        this.avatar = avatar;
        this.body = body;
        this.contactRow = contactRow;
        this.full = full;
        this.leaf = leaf;
        this.likeText = likeText;
        this.lxr = lxr;
        this.menu = menu;
        this.picRow = picRow;
        this.place = place;
        this.replyBox = replyBox;
        this.replyList = replyList;
        this.rzCompany = rzCompany;
        this.rzPerson = rzPerson;
        this.stamp = stamp;
        this.tagRow = tagRow;
        this.time = time;
        this.topBadge = topBadge;
        this.topTime = topTime;
        this.typeRow = typeRow;
    }

    /**
     * The only form whose root is an ImageView. It stores ImageViews in likeText, lxr, place,
     * stamp and time and LinearLayouts in most other widened slots.
     */
    public ItemLocalBinding(@NonNull LinearLayout contactRow, @NonNull LinearLayout menu,
            @NonNull LinearLayout picRow, @NonNull LinearLayout replyBox,
            @NonNull TextView actComment, @NonNull ImageView root, @NonNull ImageView likeText,
            @NonNull TextView actPraise, @NonNull ImageView lxr, @NonNull TextView actTel,
            @NonNull ImageView place, @NonNull ImageView stamp, @NonNull ImageView time,
            @NonNull TextView author, @NonNull LinearLayout topBadge,
            @NonNull LinearLayout topTime, @NonNull LinearLayout typeRow, @NonNull TextView body,
            @NonNull LinearLayout avatar, @NonNull LinearLayout replyList,
            @NonNull LinearLayout rzCompany, @NonNull LinearLayout rzPerson,
            @NonNull LinearLayout tagRow, @NonNull TextView full, @NonNull TextView leaf) {
        this.contactRow = contactRow;
        this.menu = menu;
        this.picRow = picRow;
        this.replyBox = replyBox;
        this.actComment = actComment;
        this.root = root;
        this.likeText = likeText;
        this.actPraise = actPraise;
        this.lxr = lxr;
        this.actTel = actTel;
        this.place = place;
        this.stamp = stamp;
        this.time = time;
        this.author = author;
        this.topBadge = topBadge;
        this.topTime = topTime;
        this.typeRow = typeRow;
        this.body = body;
        this.avatar = avatar;
        this.replyList = replyList;
        this.rzCompany = rzCompany;
        this.rzPerson = rzPerson;
        this.tagRow = tagRow;
        this.full = full;
        this.leaf = leaf;
    }

    /**
     * The report inflate's target. The screen's root LinearLayout lands in contactRow and the
     * bar's binding in root, and the three EditTexts go to replyList, rzCompany and rzPerson in
     * that order.
     */
    public ItemLocalBinding(@NonNull LinearLayout contactRow, @NonNull BarBinding root,
            @NonNull TextView actComment, @NonNull TextView actPraise, @NonNull TextView actTel,
            @NonNull EditText replyList, @NonNull EditText rzCompany, @NonNull EditText rzPerson,
            @NonNull LinearLayout menu, @NonNull TextView author, @NonNull TextView body,
            @NonNull TextView full, @NonNull TextView leaf, @NonNull LinearLayout picRow,
            @NonNull TextView likeText, @NonNull TextView lxr, @NonNull TextView place,
            @NonNull LinearLayout replyBox, @NonNull TextView stamp, @NonNull TextView time,
            @NonNull TextView topBadge, @NonNull TextView topTime, @NonNull FlowLayout tagRow,
            @NonNull TextView typeRow, @NonNull TextView avatar) {
        this.contactRow = contactRow;
        this.root = root;
        this.actComment = actComment;
        this.actPraise = actPraise;
        this.actTel = actTel;
        this.replyList = replyList;
        this.rzCompany = rzCompany;
        this.rzPerson = rzPerson;
        this.menu = menu;
        this.author = author;
        this.body = body;
        this.full = full;
        this.leaf = leaf;
        this.picRow = picRow;
        this.likeText = likeText;
        this.lxr = lxr;
        this.place = place;
        this.replyBox = replyBox;
        this.stamp = stamp;
        this.time = time;
        this.topBadge = topBadge;
        this.topTime = topTime;
        this.tagRow = tagRow;
        this.typeRow = typeRow;
        this.avatar = avatar;
    }

    /** Inflates res/layout/activity_report.xml, ReportActivity's screen, through the last constructor. */
    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left detached, so the root's layout_* attributes are not
        // applied.
        View root = inflater.inflate(R.layout.activity_report, null, false);
        // These lookups are unchecked, so every id must exist and match its cast. The mapping is
        // positional: for example, btnSubmit goes to actComment, contentLabel to actPraise,
        // introBox to menu, targetBox to replyBox and typeFlow to tagRow.
        return new ItemLocalBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (TextView) root.findViewById(R.id.btnSubmit),
                (TextView) root.findViewById(R.id.contentLabel),
                (TextView) root.findViewById(R.id.contentReq),
                (EditText) root.findViewById(R.id.inputContent),
                (EditText) root.findViewById(R.id.inputName),
                (EditText) root.findViewById(R.id.inputTel),
                (LinearLayout) root.findViewById(R.id.introBox),
                (TextView) root.findViewById(R.id.introDesc),
                (TextView) root.findViewById(R.id.introTips),
                (TextView) root.findViewById(R.id.nameLabel),
                (TextView) root.findViewById(R.id.nameReq),
                (LinearLayout) root.findViewById(R.id.picRow),
                (TextView) root.findViewById(R.id.picsHint),
                (TextView) root.findViewById(R.id.picsLabel),
                (TextView) root.findViewById(R.id.picsReq),
                (LinearLayout) root.findViewById(R.id.targetBox),
                (TextView) root.findViewById(R.id.targetTitle),
                (TextView) root.findViewById(R.id.targetUrl),
                (TextView) root.findViewById(R.id.telLabel),
                (TextView) root.findViewById(R.id.telReq),
                (FlowLayout) root.findViewById(R.id.typeFlow),
                (TextView) root.findViewById(R.id.typeLabel),
                (TextView) root.findViewById(R.id.typeReq));
    }
}
