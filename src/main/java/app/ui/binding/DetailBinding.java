/*
 * Holds the views of one of two detail layouts, and which set is filled depends on the constructor
 * called: the 33-argument one fills the article fields and the 20-argument one fills the head and
 * op fields. The fields of the set that was not passed stay null, so a caller may read only the
 * fields of the layout it built. The fields are public and not final, so code outside this class
 * can reassign any of them after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of two detail layouts: a headline article (activity_toutiao_detail) and a thread's opening
 * post (item_thread_header). root and rootLayout name the same view; scroll is also read as scrollView.
 */
public final class DetailBinding {
    /**
     * Because these fields are not final, reassigning root later does not update rootLayout (or
     * scroll, scrollView). Each twin gets a copy of the reference in the constructor and nothing
     * keeps them in step afterwards.
     */
    public LinearLayout root;
    public LinearLayout rootLayout;
    /**
     * From here to views are the article fields; only the first constructor sets them, so they are
     * null on a binding built for a thread header.
     */
    public View applyDivider;
    public LinearLayout authorBox;
    public ImageView authorLogo;
    public TextView authorName;
    public TextView authorTime;
    /**
     * bar is a nested ToolbarBinding rather than a view, so the toolbar's own views are read
     * through it.
     */
    public ToolbarBinding bar;
    public TextView body;
    public TextView btnApply;
    public TextView btnCollect;
    public TextView btnFollow;
    public TextView btnPaid;
    public TextView btnReward;
    public TextView btnSay;
    public ImageView btnShare;
    public TextView btnToCmt;
    public TextView btnVideo;
    public LinearLayout cmtBox;
    public TextView cmtEmpty;
    public LinearLayout cmtList;
    public TextView cmtMore;
    public TextView disclaimer;
    public LinearLayout galleryBox;
    public LinearLayout paidBox;
    public TextView paidTip;
    public LinearLayout rewardAvatars;
    public LinearLayout rewardBox;
    public TextView rewardCount;
    public TextView rewardTips;
    public NestedScrollView scroll;
    public NestedScrollView scrollView;
    public TextView title;
    public TextView titleLow;
    public TextView views;
    /**
     * From here to opImgRow are the thread-header fields; only the second constructor sets them,
     * so they are null on an article binding.
     */
    public ImageView headAvatar;
    public MaterialCardView headAvatarHit;
    public TextView headBoard;
    public ImageView headCover;
    public TextView headFollow;
    public TextView headLevel;
    public TextView headManage;
    public TextView headMeta;
    public TextView headName;
    public TextView headNotice;
    public TextView headReward;
    public TextView headSig;
    public TextView headViews;
    public TextView opAttach;
    public TextView opBody;
    public ImageView opImg;
    public ImageView opImg2;
    public ImageView opImg3;
    public LinearLayout opImgRow;

    /**
     * Fills only the article set and leaves every head and op field null. No argument is checked,
     * so a null passed for any view is stored as null. Several runs of parameters share the
     * TextView type (btnApply through btnSay, for example), so the order must match the caller's
     * exactly or views end up bound under the wrong names.
     */
    public DetailBinding(LinearLayout root, View applyDivider, LinearLayout authorBox, ImageView authorLogo, TextView authorName, TextView authorTime, ToolbarBinding bar, TextView body, TextView btnApply, TextView btnCollect, TextView btnFollow, TextView btnPaid, TextView btnReward, TextView btnSay, ImageView btnShare, TextView btnToCmt, TextView btnVideo, LinearLayout cmtBox, TextView cmtEmpty, LinearLayout cmtList, TextView cmtMore, TextView disclaimer, LinearLayout galleryBox, LinearLayout paidBox, TextView paidTip, LinearLayout rewardAvatars, LinearLayout rewardBox, TextView rewardCount, TextView rewardTips, NestedScrollView scroll, TextView title, TextView titleLow, TextView views) {
        this.root = root;
        this.rootLayout = root;
        this.applyDivider = applyDivider;
        this.authorBox = authorBox;
        this.authorLogo = authorLogo;
        this.authorName = authorName;
        this.authorTime = authorTime;
        this.bar = bar;
        this.body = body;
        this.btnApply = btnApply;
        this.btnCollect = btnCollect;
        this.btnFollow = btnFollow;
        this.btnPaid = btnPaid;
        this.btnReward = btnReward;
        this.btnSay = btnSay;
        this.btnShare = btnShare;
        this.btnToCmt = btnToCmt;
        this.btnVideo = btnVideo;
        this.cmtBox = cmtBox;
        this.cmtEmpty = cmtEmpty;
        this.cmtList = cmtList;
        this.cmtMore = cmtMore;
        this.disclaimer = disclaimer;
        this.galleryBox = galleryBox;
        this.paidBox = paidBox;
        this.paidTip = paidTip;
        this.rewardAvatars = rewardAvatars;
        this.rewardBox = rewardBox;
        this.rewardCount = rewardCount;
        this.rewardTips = rewardTips;
        this.scroll = scroll;
        // Only this constructor sets scroll and scrollView, so on a thread-header binding both
        // stay null even though root and rootLayout are set.
        this.scrollView = scroll;
        this.title = title;
        this.titleLow = titleLow;
        this.views = views;
    }

    /**
     * Fills only the thread-header set; every article field, including bar, scroll and scrollView,
     * stays null. The three opImg views and their row container are passed separately, so a caller
     * must supply all four even if fewer images are shown.
     */
    public DetailBinding(LinearLayout root, ImageView headAvatar, MaterialCardView headAvatarHit, TextView headBoard, ImageView headCover, TextView headFollow, TextView headLevel, TextView headManage, TextView headMeta, TextView headName, TextView headNotice, TextView headReward, TextView headSig, TextView headViews, TextView opAttach, TextView opBody, ImageView opImg, ImageView opImg2, ImageView opImg3, LinearLayout opImgRow) {
        this.root = root;
        this.rootLayout = root;
        this.headAvatar = headAvatar;
        this.headAvatarHit = headAvatarHit;
        this.headBoard = headBoard;
        this.headCover = headCover;
        this.headFollow = headFollow;
        this.headLevel = headLevel;
        this.headManage = headManage;
        this.headMeta = headMeta;
        this.headName = headName;
        this.headNotice = headNotice;
        this.headReward = headReward;
        this.headSig = headSig;
        this.headViews = headViews;
        this.opAttach = opAttach;
        this.opBody = opBody;
        this.opImg = opImg;
        this.opImg2 = opImg2;
        this.opImg3 = opImg3;
        this.opImgRow = opImgRow;
    }
}
