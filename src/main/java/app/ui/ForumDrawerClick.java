/*
 * Handles taps on the forum screen, and the index given at construction picks the action. Indexes
 * 0 and 1 ask the owning ForumFragment to switch to that tab. Any other index builds a board
 * drawer as a Dialog on the spot. The drawer reads the fragment's viewState.boards when the tap
 * happens, so each tap shows the board list as it is then. Each board row passes the dialog, the
 * fragment and its board to ClickRouter.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.model.Board;
import app.model.UiHelper;
import cn.velbedex.R;

import java.util.Iterator;
import java.util.List;

public final class ForumDrawerClick implements View.OnClickListener {
    /**
     * Fixed for each listener instance: 0 and 1 are tab numbers passed straight to switchTab, and
     * every other value opens the drawer.
     */
    public final int index;
    public final ForumFragment owner;

    public ForumDrawerClick(ForumFragment forumFragment, int i) {
        this.index = i;
        this.owner = forumFragment;
    }

    @Override public final void onClick(View view) {
        switch (index) {
            case 0: {
                ForumFragment forumFragment = this.owner;
                forumFragment.switchTab(0);
                return;
            }
            case 1: {
                ForumFragment forumFragment2 = this.owner;
                forumFragment2.switchTab(1);
                return;
            }
            default: {
                ForumFragment forumFragment3 = this.owner;
                Context contextN = forumFragment3.requireContext();
                // The drawer theme style is applied to the Dialog here, while width, gravity and
                // animation are set on its window further down, after the content is in place.
                final Dialog dialog = new Dialog(contextN, R.style.Theme_Zssq_Drawer);
                // Root column: a header row fixed at 52dp on top, and a scroll area that takes the
                // remaining height.
                LinearLayout linearLayoutNewVerticalLayout = UiHelper.newVerticalLayout(contextN, 1);
                linearLayoutNewVerticalLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(contextN, R.color.card));
                LinearLayout linearLayout = new LinearLayout(contextN);
                linearLayout.setOrientation(0);
                // 16 is Gravity.CENTER_VERTICAL, so the title and close icon line up on the row's
                // middle. Orientation 0 is horizontal.
                linearLayout.setGravity(16);
                linearLayout.setPadding(forumFragment3.dp(16), forumFragment3.dp(8), forumFragment3.dp(8), forumFragment3.dp(8));
                TextView textView = new TextView(contextN);
                textView.setText("论坛版块");
                UrlRouter.setTextSizeRes(textView, R.dimen.text_2xl);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(contextN, R.color.g_ink));
                textView.setTypeface(null, 1);
                // Width 0 with weight 1 lets the title take all the space left after the 42dp
                // close icon, which pushes the icon to the right end.
                linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                ImageView imageView = new ImageView(contextN);
                imageView.setImageResource(R.drawable.ic_close);
                imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(contextN, R.color.g_sub));
                imageView.setPadding(forumFragment3.dp(10), forumFragment3.dp(10), forumFragment3.dp(10), forumFragment3.dp(10));
                // DismissDialogListener is given this same dialog and index 4.
                imageView.setOnClickListener(new DismissDialogListener(dialog, 4));
                linearLayout.addView(imageView, new LinearLayout.LayoutParams(forumFragment3.dp(42), forumFragment3.dp(42)));
                linearLayoutNewVerticalLayout.addView(linearLayout, new LinearLayout.LayoutParams(-1, forumFragment3.dp(52)));
                ScrollView scrollView = new ScrollView(contextN);
                LinearLayout linearLayoutNewVerticalLayout2 = UiHelper.newVerticalLayout(contextN, 1);
                linearLayoutNewVerticalLayout2.setPadding(0, 0, 0, forumFragment3.dp(24));
                scrollView.addView(linearLayoutNewVerticalLayout2);
                // Height 0 with weight 1 makes the ScrollView fill whatever the 52dp header
                // leaves, so a long board list scrolls instead of pushing the header off screen.
                linearLayoutNewVerticalLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                // Each top-level board adds a small, faint heading and then one tappable row per
                // child. An empty boards list leaves only the header above an empty scroll area.
                for (Board board : (List<Board>) forumFragment3.viewState.boards) {
                    TextView textView2 = new TextView(contextN);
                    textView2.setText(board.name);
                    UrlRouter.setTextSizeRes(textView2, R.dimen.text_sm);
                    textView2.setTextColor(androidx.core.content.ContextCompat.getColor(contextN, R.color.g_faint));
                    textView2.setPadding(forumFragment3.dp(16), forumFragment3.dp(14), forumFragment3.dp(16), forumFragment3.dp(6));
                    linearLayoutNewVerticalLayout2.addView(textView2);
                    // A board without children is listed as its own single entry
                    List list = board.children;
                    // An empty children list is set to null here so that the fallback below
                    // replaces it. Such a board then appears both as the heading and as its own
                    // row.
                    if (!(!list.isEmpty())) {
                        list = null;
                    }
                    if (list == null) {
                        list = kotlin.collections.CollectionsKt.listOf(board);
                    }
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        final Board board2 = (Board) it.next();
                        LinearLayout linearLayout2 = new LinearLayout(contextN);
                        linearLayout2.setOrientation(0);
                        linearLayout2.setGravity(16);
                        linearLayout2.setPadding(forumFragment3.dp(16), forumFragment3.dp(0), forumFragment3.dp(12), forumFragment3.dp(0));
                        linearLayout2.setForeground(androidx.core.content.ContextCompat.getDrawable(contextN, R.drawable.bg_ripple_line));
                        TextView textView3 = new TextView(contextN);
                        textView3.setText(board2.name);
                        UrlRouter.setTextSizeRes(textView3, R.dimen.text_lg);
                        textView3.setTextColor(androidx.core.content.ContextCompat.getColor(contextN, R.color.g_ink));
                        // The name cell is fixed at 46dp high, which sets the row height, and its
                        // weight of 1 pushes the badge and arrow to the right.
                        linearLayout2.addView(textView3, new LinearLayout.LayoutParams(0, forumFragment3.dp(46), 1.0f));
                        int i = board2.todayPosts;
                        // The badge is added only when todayPosts is positive, so a 0 or negative
                        // count shows no badge. For example, 12 shows a badge reading 12.
                        if (i > 0) {
                            TextView textView4 = new TextView(contextN);
                            textView4.setText(String.valueOf(i));
                            UrlRouter.setTextSizeRes(textView4, R.dimen.text_nano);
                            textView4.setTextColor(androidx.core.content.ContextCompat.getColor(contextN, R.color.g_orange));
                            textView4.setGravity(17);
                            textView4.setBackgroundResource(R.drawable.bg_g_tag);
                            textView4.setPadding(forumFragment3.dp(5), forumFragment3.dp(1), forumFragment3.dp(5), forumFragment3.dp(1));
                            linearLayout2.addView(textView4);
                        }
                        ImageView imageView2 = new ImageView(contextN);
                        imageView2.setImageResource(R.drawable.ic_arrow_right);
                        imageView2.setPadding(forumFragment3.dp(6), forumFragment3.dp(6), forumFragment3.dp(2), forumFragment3.dp(6));
                        linearLayout2.addView(imageView2, new LinearLayout.LayoutParams(forumFragment3.dp(24), forumFragment3.dp(24)));
                        // Each row captures its own final board2 from this iteration, so a tap
                        // routes the board that row shows, along with the dialog and fragment. The
                        // value 14 is passed through unchanged.
                        linearLayout2.setOnClickListener(new ClickRouter(dialog, forumFragment3, board2, 14));
                        linearLayoutNewVerticalLayout2.addView(linearLayout2);
                    }
                }
                dialog.setContentView(linearLayoutNewVerticalLayout);
                Window window = dialog.getWindow();
                // getWindow may return null. In that case sizing, placement and animation are
                // skipped, but show() still runs.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(GravityCompat.START);
                    // Width is 82% of the screen width in pixels, truncated by the int cast: 1080
                    // px gives 885 px. A height of -1 matches the parent. START gravity pins the
                    // drawer to the leading edge.
                    window.setLayout((int) (forumFragment3.getResources().getDisplayMetrics().widthPixels * 0.82f), -1);
                    window.setWindowAnimations(R.style.Anim_SlideInLeft);
                }
                dialog.show();
                return;
            }
        }
    }
}
