package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_bmx_detail.xml. */
public final class ActivityBmxDetailBinding {
    public final LinearLayout root;
    public final ProgressBar bmxProgress;
    public final BarBinding bar;
    public final TextView bmxTitle;
    public final TextView bmxState;
    public final TextView bmxTelMain;
    public final LinearLayout bmxTels;
    public final LinearLayout bmxTags;
    public final LinearLayout bmxPics;
    public final TextView bmxMeta;
    public final LinearLayout bmxFields;
    public final TextView bmxIntro;
    public final LinearLayout bmxIntroBox;
    public final LinearLayout bmxEdits;
    public final LinearLayout bmxEditBox;
    public final TextView bmxBtnFav;
    public final View bmxBtnMap;
    public final TextView bmxBtnCall;
    public final View bmxBtnFix;
    public final View bmxBtnShare;

    public ActivityBmxDetailBinding(LinearLayout root, ProgressBar bmxProgress, BarBinding bar,
            TextView bmxTitle, TextView bmxState, TextView bmxTelMain, LinearLayout bmxTels,
            LinearLayout bmxTags, LinearLayout bmxPics, TextView bmxMeta, LinearLayout bmxFields,
            TextView bmxIntro, LinearLayout bmxIntroBox, LinearLayout bmxEdits,
            LinearLayout bmxEditBox, TextView bmxBtnFav, View bmxBtnMap, TextView bmxBtnCall,
            View bmxBtnFix, View bmxBtnShare) {
        this.root = root;
        this.bmxProgress = bmxProgress;
        this.bar = bar;
        this.bmxTitle = bmxTitle;
        this.bmxState = bmxState;
        this.bmxTelMain = bmxTelMain;
        this.bmxTels = bmxTels;
        this.bmxTags = bmxTags;
        this.bmxPics = bmxPics;
        this.bmxMeta = bmxMeta;
        this.bmxFields = bmxFields;
        this.bmxIntro = bmxIntro;
        this.bmxIntroBox = bmxIntroBox;
        this.bmxEdits = bmxEdits;
        this.bmxEditBox = bmxEditBox;
        this.bmxBtnFav = bmxBtnFav;
        this.bmxBtnMap = bmxBtnMap;
        this.bmxBtnCall = bmxBtnCall;
        this.bmxBtnFix = bmxBtnFix;
        this.bmxBtnShare = bmxBtnShare;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** The fav button's label, as the fav toggle writes it. */
    public TextView getSubtitleText() {
        return bmxBtnFav;
    }

    /** The bottom bar that holds the fav, map, call, fix and share buttons. */
    public LinearLayout getBmxActionBar() {
        return (LinearLayout) root.findViewById(R.id.bmxActionBar);
    }

    public static ActivityBmxDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_bmx_detail, null, false));
    }

    private static ActivityBmxDetailBinding bind(View root) {
        return new ActivityBmxDetailBinding((LinearLayout) root,
                (ProgressBar) root.findViewById(R.id.bmxProgress),
                BarBinding.bind(root.findViewById(R.id.bar)),
                (TextView) root.findViewById(R.id.bmxTitle),
                (TextView) root.findViewById(R.id.bmxState),
                (TextView) root.findViewById(R.id.bmxTelMain),
                (LinearLayout) root.findViewById(R.id.bmxTels),
                (LinearLayout) root.findViewById(R.id.bmxTags),
                (LinearLayout) root.findViewById(R.id.bmxPics),
                (TextView) root.findViewById(R.id.bmxMeta),
                (LinearLayout) root.findViewById(R.id.bmxFields),
                (TextView) root.findViewById(R.id.bmxIntro),
                (LinearLayout) root.findViewById(R.id.bmxIntroBox),
                (LinearLayout) root.findViewById(R.id.bmxEdits),
                (LinearLayout) root.findViewById(R.id.bmxEditBox),
                (TextView) root.findViewById(R.id.bmxBtnFav),
                (View) root.findViewById(R.id.bmxBtnMap),
                (TextView) root.findViewById(R.id.bmxBtnCall),
                (View) root.findViewById(R.id.bmxBtnFix),
                (View) root.findViewById(R.id.bmxBtnShare));
    }
}
