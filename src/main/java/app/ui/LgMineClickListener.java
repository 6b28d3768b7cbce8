/*
 * Handles clicks on the LgMineActivity screen, with kind selecting the action: closing the screen,
 * opening an overflow menu, or refreshing the page.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.LgMineActivity;

import java.util.ArrayList;

/**
 * {@code LgMineActivity} 的点击监听：
 * kind 0 finish(); kind 1 弹出菜单（刷新/我的简历/发布招工/网页端管理 + 可选开通会员）; kind 2 refresh()。
 */
public final class LgMineClickListener implements View.OnClickListener {
    public final int kind;
    public final LgMineActivity activity;

    public LgMineClickListener(LgMineActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                final LgMineActivity host = activity;
                host.finish();
                return;
            }
            case 1: {
                final LgMineActivity host = activity;
                ArrayList<String> items = new ArrayList<>(
                        kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "我的简历", "发布招工",
                                "网页端管理"}));
                // The membership entry is added only when memberUrl holds non-blank text, so the
                // menu has four entries, or five when it does.
                if (!kotlin.text.StringsKt.isBlank(host.memberUrl)) items.add("开通会员");
                // Labels are shown through CheckFunctions.TO_STRING, and the chosen entry is
                // handled by LgMineLambda with kind 5.
                AppUi.showLabelMenu(it, items, CheckFunctions.TO_STRING,
                        new LgMineLambda(host, 5));
                return;
            }
            default: {
                final LgMineActivity host = activity;
                host.refresh();
                return;
            }
        }
    }
}
