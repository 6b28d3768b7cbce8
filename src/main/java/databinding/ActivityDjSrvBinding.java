/*
 * Gives typed, final references to the views of the activity_dj_srv layout so screen code reaches
 * them without repeated lookups. bind takes an already inflated root, finds each child by its id,
 * casts it to the declared widget type and passes them all to the constructor in parameter order.
 * The view with id bar is wrapped in its own BarBinding. djActionBar is the one field the
 * constructor finds itself from root instead of receiving it. Since every field is final, one
 * binding describes one view tree for its whole lifetime.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_dj_srv.xml. */
public final class ActivityDjSrvBinding {
    /**
     * Top-level view of the layout; bind casts the root it is given to LinearLayout, so a root of
     * another type fails there with ClassCastException.
     */
    public final LinearLayout root;
    public final BarBinding bar;
    public final ImageView djSrvPic;
    public final TextView djSrvName;
    public final TextView djSrvGrade;
    public final TextView djSrvVerify;
    public final TextView djSrvArea;
    public final TextView djSrvStat;
    public final LinearLayout djSrvTags;
    public final TextView djSrvContent;
    public final LinearLayout djFields;
    public final LinearLayout djGoodsBox;
    public final TextView djGoodsTitle;
    public final LinearLayout djGoodsList;
    public final TextView djBtnFav;
    public final TextView djBtnTel;
    /**
     * Typed as plain View, so only View methods such as setOnClickListener or setVisibility are
     * reachable without a further cast.
     */
    public final View djBtnChat;
    public final TextView djBtnMain;
    public final ProgressBar djProgress;
    /**
     * Also a plain View, like djBtnChat.
     */
    public final View djBtnShare;
    /**
     * Not a constructor parameter: the constructor fills it from root, so it always comes from the
     * same tree as root.
     */
    public final LinearLayout djActionBar;

    public ActivityDjSrvBinding(LinearLayout root, BarBinding bar, ImageView djSrvPic,
            TextView djSrvName, TextView djSrvGrade, TextView djSrvVerify, TextView djSrvArea,
            TextView djSrvStat, LinearLayout djSrvTags, TextView djSrvContent,
            LinearLayout djFields, LinearLayout djGoodsBox, TextView djGoodsTitle,
            LinearLayout djGoodsList, TextView djBtnFav, TextView djBtnTel, View djBtnChat,
            TextView djBtnMain, ProgressBar djProgress, View djBtnShare) {
        this.root = root;
        this.bar = bar;
        this.djSrvPic = djSrvPic;
        this.djSrvName = djSrvName;
        this.djSrvGrade = djSrvGrade;
        this.djSrvVerify = djSrvVerify;
        this.djSrvArea = djSrvArea;
        this.djSrvStat = djSrvStat;
        this.djSrvTags = djSrvTags;
        this.djSrvContent = djSrvContent;
        this.djFields = djFields;
        this.djGoodsBox = djGoodsBox;
        this.djGoodsTitle = djGoodsTitle;
        this.djGoodsList = djGoodsList;
        this.djBtnFav = djBtnFav;
        this.djBtnTel = djBtnTel;
        this.djBtnChat = djBtnChat;
        this.djBtnMain = djBtnMain;
        this.djProgress = djProgress;
        this.djBtnShare = djBtnShare;
        // findViewById returns null when no descendant has this id, so the field is then null and
        // the failure shows only where it is used.
        this.djActionBar = root.findViewById(R.id.djActionBar);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each cast is checked at runtime, but a lookup that finds nothing yields null, which casts
     * without error. The argument order must match the constructor exactly: several neighbouring
     * parameters share TextView or LinearLayout, so a swap would still compile.
     */
    public static ActivityDjSrvBinding bind(View root) {
        return new ActivityDjSrvBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (ImageView) root.findViewById(R.id.djSrvPic),
                (TextView) root.findViewById(R.id.djSrvName),
                (TextView) root.findViewById(R.id.djSrvGrade),
                (TextView) root.findViewById(R.id.djSrvVerify),
                (TextView) root.findViewById(R.id.djSrvArea),
                (TextView) root.findViewById(R.id.djSrvStat),
                (LinearLayout) root.findViewById(R.id.djSrvTags),
                (TextView) root.findViewById(R.id.djSrvContent),
                (LinearLayout) root.findViewById(R.id.djFields),
                (LinearLayout) root.findViewById(R.id.djGoodsBox),
                (TextView) root.findViewById(R.id.djGoodsTitle),
                (LinearLayout) root.findViewById(R.id.djGoodsList),
                (TextView) root.findViewById(R.id.djBtnFav),
                (TextView) root.findViewById(R.id.djBtnTel),
                (View) root.findViewById(R.id.djBtnChat),
                (TextView) root.findViewById(R.id.djBtnMain),
                (ProgressBar) root.findViewById(R.id.djProgress),
                (View) root.findViewById(R.id.djBtnShare));
    }
}
