/*
 * Handles taps in QzFragment, with action picking the branch: reset the list, open notices, show
 * the more menu, build the category drawer, or switch the feed mode either way. The more menu and
 * the drawer are rebuilt from current data on every tap. The menu uses the app config, and the
 * drawer uses recommendCircles, hotTopics and settings. Branches 1 to 3 need the fragment
 * attached, since they read requireContext or binding during the tap.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velbedex.R;
import cn.velbedex.ui.NoticeActivity;

import app.api.ApiClient;
import app.model.NavItem;
import app.model.QzTopic;
import app.model.UiHelper;
import app.ui.binding.QzBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ForumActionListener implements View.OnClickListener {
    public final int action;
    public final QzFragment owner;

    public ForumActionListener(QzFragment qzFragment, int i) {
        this.action = i;
        this.owner = qzFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passed to ActivityLauncherAction for the create-circle entry in the drawer branch; no
        // other branch reads it.
        final int i = 1;
        switch (this.action) {
            case 0:
                QzFragment qzFragment = this.owner;
                Set<String> set = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(qzFragment, "this$0");
                qzFragment.resetList();
                return;
            case 1:
                QzFragment qzFragment2 = this.owner;
                Set<String> set2 = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(qzFragment2, "this$0");
                int i2 = NoticeActivity.DEFAULT_TYPE;
                // requireContext throws IllegalStateException if the fragment is not attached.
                Context contextN = qzFragment2.requireContext();
                contextN.startActivity(new Intent(contextN, (Class<?>) NoticeActivity.class));
                return;
            case 2:
                QzFragment qzFragment3 = this.owner;
                Set<String> set3 = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(qzFragment3, "this$0");
                // The search entry always comes first. Configured menu items follow in config
                // order, keeping only those whose action gives false from StringsKt.isBlank.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new NavItem(124, "search", "搜索圈子", null, null, false));
                // The config is read on every tap, so menu changes appear the next time the menu
                // opens.
                Iterable<NavItem> iterable = ApiClient.getAppConfig().moreMenu.items;
                ArrayList<NavItem> arrayList2 = new ArrayList<>();
                for (NavItem navItem : iterable) {
                    if (!kotlin.text.StringsKt.isBlank(navItem.key)) {
                        arrayList2.add(navItem);
                    }
                }
                for (NavItem navItem2 : arrayList2) {
                    arrayList.add(navItem2);
                }
                QzBinding qzBinding = qzFragment3.binding;
                // binding is non-null only while the fragment's view exists, so a tap after that
                // throws here; the menu is anchored to the panelC view.
                Intrinsics.checkNotNull(qzBinding);
                ImageView imageView = (ImageView) qzBinding.panelC;
                Intrinsics.checkNotNullExpressionValue(imageView, "qzMore");
                AppUi.showFilteredMenu(imageView, arrayList, new QzFeedHandler(qzFragment3, 10));
                return;
            case 3:
                QzFragment qzFragment4 = this.owner;
                Set<String> set4 = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(qzFragment4, "this$0");
                Context contextN2 = qzFragment4.requireContext();
                // The dialog is created before the layout because the close icon and every menu
                // row are handed this same dialog.
                Dialog dialog = new Dialog(contextN2, R.style.Theme_Zssq_Drawer);
                LinearLayout linearLayoutNewVerticalLayout = UiHelper.newVerticalLayout(contextN2, 1);
                linearLayoutNewVerticalLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(contextN2, R.color.card));
                LinearLayout linearLayout = new LinearLayout(contextN2);
                // Header row: orientation 0 is horizontal, and gravity 16 centres its children
                // vertically.
                linearLayout.setOrientation(0);
                linearLayout.setGravity(16);
                linearLayout.setPadding(qzFragment4.dp(16), qzFragment4.dp(8), qzFragment4.dp(8), qzFragment4.dp(8));
                TextView textView = new TextView(contextN2);
                textView.setText("圈子分类");
                UrlRouter.setTextSizeRes(textView, R.dimen.text_2xl);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(contextN2, R.color.g_ink));
                // Style 1 is Typeface.BOLD.
                textView.setTypeface(null, 1);
                // Width 0 with weight 1 lets the title take all leftover width, which pushes the
                // close icon to the end.
                linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                ImageView imageView2 = new ImageView(contextN2);
                imageView2.setImageResource(R.drawable.ic_close);
                imageView2.setColorFilter(androidx.core.content.ContextCompat.getColor(contextN2, R.color.g_sub));
                imageView2.setPadding(qzFragment4.dp(10), qzFragment4.dp(10), qzFragment4.dp(10), qzFragment4.dp(10));
                imageView2.setOnClickListener(new DismissDialogListener(dialog, 9));
                linearLayout.addView(UrlRouter.iconWord(contextN2, "关闭", imageView2));
                linearLayout.addView(imageView2, new LinearLayout.LayoutParams(qzFragment4.dp(42), qzFragment4.dp(42)));
                // The header spans the full width (-1) at a fixed height of 52 dp.
                linearLayoutNewVerticalLayout.addView(linearLayout, new LinearLayout.LayoutParams(-1, qzFragment4.dp(52)));
                ScrollView scrollView = new ScrollView(contextN2);
                LinearLayout linearLayoutNewVerticalLayout2 = UiHelper.newVerticalLayout(contextN2, 1);
                linearLayoutNewVerticalLayout2.setPadding(0, 0, 0, qzFragment4.dp(24));
                scrollView.addView(linearLayoutNewVerticalLayout2);
                // Height 0 with weight 1 makes the scroll area fill the space below the header.
                linearLayoutNewVerticalLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                QzFragment.addSectionTitle(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, "圈子分类");
                QzFragment.addMenuItem(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, dialog, "推荐圈子", new QzFragmentAction(qzFragment4, 0));
                // Each pair holds a number first and a label second; for example, (12, X) adds a
                // row titled X whose PostRefreshLambda receives 12.
                for (Pair pair : qzFragment4.recommendCircles) {
                    QzFragment.addMenuItem(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, dialog, (String) pair.getSecond(), new PostRefreshLambda(qzFragment4, ((Number) pair.getFirst()).intValue(), 0));
                }
                QzFragment.addSectionTitle(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, "热门话题");
                QzFragment.addMenuItem(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, dialog, "全部话题", new QzFragmentAction(qzFragment4, 1));
                // Only the first 20 topics are listed: 35 hot topics give 20 rows, and 5 give 5.
                // Each row title is # followed by the topic name.
                Iterator it = kotlin.collections.CollectionsKt.take(qzFragment4.hotTopics, 20).iterator();
                while (it.hasNext()) {
                    QzTopic qzTopic = (QzTopic) it.next();
                    QzFragment.addMenuItem(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, dialog, UiHelper.concatStringBuilder("#", qzTopic.name), new ActionTask(contextN2, qzFragment4, qzTopic, 7));
                }
                // The create section is added only when settings.canCreate is true.
                if (qzFragment4.settings.canCreate) {
                    QzFragment.addSectionTitle(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, "圈子");
                    QzFragment.addMenuItem(contextN2, qzFragment4, linearLayoutNewVerticalLayout2, dialog, "+ 创建圈子", new ActivityLauncherAction(contextN2, i));
                }
                // The content is set before the window is sized and before the dialog is shown.
                dialog.setContentView(linearLayoutNewVerticalLayout);
                Window window = dialog.getWindow();
                // If getWindow returns null, the dialog still shows, but with the theme's default
                // window layout.
                if (window != null) {
                    // Drawer sliding in from the start edge, 82% of the screen width
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(8388611);
                    // For example, a width of 1080 px gives 1080 × 0.82 = 885.6, which is
                    // truncated to 885 px; a height of -1 fills the screen.
                    window.setLayout((int) (qzFragment4.getResources().getDisplayMetrics().widthPixels * 0.82f), -1);
                    window.setWindowAnimations(R.style.Anim_SlideInLeft);
                }
                dialog.show();
                return;
            case 4:
                QzFragment qzFragment5 = this.owner;
                Set<String> set5 = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(qzFragment5, "this$0");
                // false here and true in the default branch select the two feed modes; what each
                // mode means is decided by switchFeedMode.
                qzFragment5.switchFeedMode(false);
                return;
            default:
                QzFragment qzFragment6 = this.owner;
                Set<String> set6 = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(qzFragment6, "this$0");
                qzFragment6.switchFeedMode(true);
                return;
        }
    }
}
