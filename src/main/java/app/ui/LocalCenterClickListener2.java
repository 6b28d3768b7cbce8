package app.ui;

import android.view.View;

import app.model.LocalCenter;

import cn.velbedex.ui.LocalCenterActivity;

/**
 * {@code LocalCenterActivity} 菜单卡片的点击监听：按 kind 以对应标题打开 {@code menu} 中的入口。
 */
public final class LocalCenterClickListener2 implements View.OnClickListener {
    /**
     * Kind 0 opens the pill link under the menu's own ggTitle. Kind 1 opens setLink and default
     * opens adminLink, both under fixed titles.
     */
    public final int kind;
    public final LocalCenterActivity activity;
    public final LocalCenter menu;

    public LocalCenterClickListener2(LocalCenterActivity activity, LocalCenter menu, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LocalCenterActivity host = activity;
                LocalCenter it = menu;
                host.openLink(it.ggTitle, it.pillLink);
                break;
            }
            case 1: {
                LocalCenterActivity host = activity;
                LocalCenter it = menu;
                host.openLink("常用设置", it.setLink);
                break;
            }
            // Any kind other than 0 and 1 opens the admin back end.
            default: {
                LocalCenterActivity host = activity;
                LocalCenter it = menu;
                host.openLink("管理员后台", it.adminLink);
                break;
            }
        }
    }
}
