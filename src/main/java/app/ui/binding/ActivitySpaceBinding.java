/*
 * Finds the views of a member's space screen by id under a root inflated from activity_space: the
 * title bar, the profile header (avatar, name, meta, level, gender, bio), four count texts, three
 * tab groups, three content views and spEmpty. Every lookup happens once in the constructor, so
 * each field holds whatever findViewById returned, null included for an id the layout lacks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.velbedex.R;

/**
 * Views of a member's space screen (activity_space).
 */
public final class ActivitySpaceBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ImageView spAvatar;
    public final TextView spName;
    public final TextView spMeta;
    public final TextView spLevel;
    public final TextView spGender;
    public final TextView spBio;
    public final TextView spThreads;
    public final TextView spReplies;
    public final TextView spFavorites;
    public final TextView spLocals;
    /**
     * Each tab is found as a trio sharing one stem, a LinearLayout, a TextView and a plain View
     * ending in Line, for thread, reply and info in that order.
     */
    public final LinearLayout tabThread;
    public final TextView tabThreadText;
    public final View tabThreadLine;
    public final LinearLayout tabReply;
    public final TextView tabReplyText;
    public final View tabReplyLine;
    public final LinearLayout tabInfo;
    public final TextView tabInfoText;
    public final View tabInfoLine;
    /**
     * threadsList is a RecyclerView while repliesBox and infoBox are plain LinearLayouts, so only
     * threadsList can take an adapter; the other two take child views added directly.
     */
    public final RecyclerView threadsList;
    public final LinearLayout repliesBox;
    public final LinearLayout infoBox;
    public final TextView spEmpty;

    public ActivitySpaceBinding(LinearLayout root) {
        this.root = root;
        // BarBinding.bind throws a NullPointerException naming the id when bar_title, btn_back,
        // btn_action or btn_more is missing.
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        this.spAvatar = root.findViewById(R.id.spAvatar);
        this.spName = root.findViewById(R.id.spName);
        this.spMeta = root.findViewById(R.id.spMeta);
        this.spLevel = root.findViewById(R.id.spLevel);
        this.spGender = root.findViewById(R.id.spGender);
        this.spBio = root.findViewById(R.id.spBio);
        this.spThreads = root.findViewById(R.id.spThreads);
        this.spReplies = root.findViewById(R.id.spReplies);
        this.spFavorites = root.findViewById(R.id.spFavorites);
        this.spLocals = root.findViewById(R.id.spLocals);
        this.tabThread = root.findViewById(R.id.tabThread);
        this.tabThreadText = root.findViewById(R.id.tabThreadText);
        this.tabThreadLine = root.findViewById(R.id.tabThreadLine);
        this.tabReply = root.findViewById(R.id.tabReply);
        this.tabReplyText = root.findViewById(R.id.tabReplyText);
        this.tabReplyLine = root.findViewById(R.id.tabReplyLine);
        this.tabInfo = root.findViewById(R.id.tabInfo);
        this.tabInfoText = root.findViewById(R.id.tabInfoText);
        this.tabInfoLine = root.findViewById(R.id.tabInfoLine);
        this.threadsList = root.findViewById(R.id.threadsList);
        this.repliesBox = root.findViewById(R.id.repliesBox);
        this.infoBox = root.findViewById(R.id.infoBox);
        this.spEmpty = root.findViewById(R.id.spEmpty);
    }

    public static ActivitySpaceBinding inflate(LayoutInflater inflater) {
        return new ActivitySpaceBinding((LinearLayout) inflater.inflate(R.layout.activity_space, null, false));
    }
}
