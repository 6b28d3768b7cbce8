/*
 * Dispatches clicks on the community screen by action code. 0 resets paging, 1 pops a filtered
 * menu under the more icon, and 2 builds a left-side drawer dialog in code. 3 calls
 * switchTab(false) and any other code calls switchTab(true). The menu and the drawer both read the
 * more-menu items from ApiClient.getAppConfig and drop entries whose name is blank. The drawer
 * also reads VIP, admin and sub-site data from the fragment's listState at the moment of the
 * click.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.api.ApiClient;
import app.model.NavItem;
import app.model.SqFz;
import app.model.SqVip;
import app.model.UiHelper;
import cn.velbedex.R;

import java.util.ArrayList;

public final class CommunityDrawerClickListener implements View.OnClickListener {
    public final int action;
    public final CommunityFragment owner;

    public CommunityDrawerClickListener(CommunityFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        CommunityFragment o = owner;
        switch (action) {
            case 0: {
                o.resetPaging();
                break;
            }
            case 1: { // 「搜索本站」加上配置里名称不为空的导航项
                ArrayList<NavItem> items = new ArrayList<>();
                // The fixed search entry, id 124, always comes first, ahead of the config items;
                // FilterStateHandler with code 6 is passed as the menu's handler.
                items.add(new NavItem(124, "search", "搜索本站", null, null, false));
                for (NavItem item : ApiClient.getAppConfig().moreMenu.items) {
                    if (!kotlin.text.StringsKt.isBlank(item.name)) {
                        items.add(item);
                    }
                }
                ImageView anchor = o.binding.sqMore;
                AppUi.showFilteredMenu(anchor, items, new FilterStateHandler(o, 6));
                break;
            }
            case 2: { // 左侧抽屉
                Context c = o.requireContext();
                // The drawer is a plain Dialog with a drawer theme; its window is resized and
                // placed only after setContentView.
                Dialog d = new Dialog(c, R.style.Theme_Zssq_Drawer);
                LinearLayout root = UiHelper.linearLayout(c, 1);
                root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(c, R.color.card));
                LinearLayout head = new LinearLayout(c);
                // Orientation 0 is horizontal and gravity 16 is CENTER_VERTICAL, so the title and
                // the close icon share one vertically centred row.
                head.setOrientation(0);
                head.setGravity(16);
                head.setPadding(o.dp(16), o.dp(8), o.dp(8), o.dp(8));
                TextView title = new TextView(c);
                title.setText("社区");
                UrlRouter.setTextSizeRes(title, R.dimen.text_2xl);
                title.setTextColor(androidx.core.content.ContextCompat.getColor(c, R.color.g_ink));
                // Style 1 is Typeface.BOLD.
                title.setTypeface(null, 1);
                // Width 0 with weight 1 gives the title all the row space left over by the close
                // icon, which is fixed at 42dp.
                head.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0f));
                ImageView close = new ImageView(c);
                close.setImageResource(R.drawable.ic_close);
                close.setColorFilter(androidx.core.content.ContextCompat.getColor(c, R.color.g_sub));
                close.setPadding(o.dp(10), o.dp(10), o.dp(10), o.dp(10));
                // The close icon dismisses this same dialog instance through DismissDialogListener
                // code 14.
                close.setOnClickListener(new DismissDialogListener(d, 14));
                head.addView(UrlRouter.iconWord(c, "关闭", close));
                head.addView(close, new LinearLayout.LayoutParams(o.dp(42), o.dp(42)));
                root.addView(head, new LinearLayout.LayoutParams(-1, o.dp(52)));
                ScrollView scroll = new ScrollView(c);
                LinearLayout col = UiHelper.linearLayout(c, 1);
                col.setPadding(0, 0, 0, o.dp(24));
                scroll.addView(col);
                // Height 0 with weight 1 makes the scroll area fill everything below the 52dp
                // header.
                root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                CommunityFragment.addSectionHeader(c, o, col, "社区");
                CommunityFragment.addMenuItem(c, o, col, d, "搜索社区", new MemberActionLambda(o, 5));
                CommunityFragment.addMenuItem(c, o, col, d, "我的社区管理", new ActivityLauncherAction(c, 2));
                SqVip vip = o.listState.vip;
                // vip.has is read when the drawer is built. If it is true the label shows the VIP
                // title after a dot; otherwise it shows the sign-up label. Both labels open
                // ActivityLauncherAction code 3.
                CommunityFragment.addMenuItem(c, o, col, d, vip.has ? "社区VIP · " + vip.title : "开通社区VIP", new ActivityLauncherAction(c, 3));
                // The management entry is added only when listState.isAdmin is true.
                if (o.listState.isAdmin) {
                    CommunityFragment.addMenuItem(c, o, col, d, "管理中心", new ActivityLauncherAction(c, 4));
                }
                CommunityFragment.addSectionHeader(c, o, col, "分站");
                CommunityFragment.addMenuItem(c, o, col, d, "全部社区", new MemberActionLambda(o, 6));
                for (SqFz fz : o.listState.fz) {
                    // Sub-sites with an id of zero or below get no entry.
                    if (fz.id <= 0) {
                        continue;
                    }
                    int count = fz.num;
                    String name = fz.name;
                    // A positive count is appended after a space, so name A with num 12 becomes "A
                    // 12". A zero or negative count shows the bare name.
                    if (count > 0) {
                        name = name + " " + count;
                    }
                    CommunityFragment.addMenuItem(c, o, col, d, name, new ResetStateLambda(o, fz, 0));
                }
                ArrayList<NavItem> more = new ArrayList<>();
                for (NavItem item : ApiClient.getAppConfig().moreMenu.items) {
                    if (!kotlin.text.StringsKt.isBlank(item.name)) {
                        more.add(item);
                    }
                }
                // The more header is added only if at least one config item has a non-blank name,
                // so no header is left without entries.
                if (!more.isEmpty()) {
                    CommunityFragment.addSectionHeader(c, o, col, "更多");
                    for (NavItem item : more) {
                        CommunityFragment.addMenuItem(c, o, col, d, item.name, new DetailActionHandler(o, 7, item));
                    }
                }
                d.setContentView(root);
                Window win = d.getWindow();
                if (win != null) {
                    win.setBackgroundDrawableResource(android.R.color.transparent);
                    win.setGravity(Gravity.START);
                    // The window is 82% of the screen width and full height (-1 is MATCH_PARENT).
                    // For example, 1080px gives (int) 885.6 = 885px. Gravity START plus the
                    // slide-in animation makes it open from the left. If getWindow returns null,
                    // the dialog shows at its default size.
                    win.setLayout((int) (o.getResources().getDisplayMetrics().widthPixels * 0.82f), -1);
                    win.setWindowAnimations(R.style.Anim_SlideInLeft);
                }
                d.show();
                break;
            }
            case 3: {
                o.switchTab(false);
                break;
            }
            default: {
                o.switchTab(true);
            }
        }
    }
}
