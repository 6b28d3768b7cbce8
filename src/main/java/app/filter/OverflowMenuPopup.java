/*
 * Wraps a menu popup helper for a presenter in one of two roles: an overflow popup (kind 1) or a
 * submenu popup (kind 0). Each constructor fixes the role, copies the presenter's popupCallback
 * into the inherited field i and also hands it to the popup in j if that already exists. The
 * overridden c() then clears the presenter's reference to this popup, using the field that matches
 * the role, before delegating to super.c().
 */
package app.filter;

import android.content.Context;
import android.view.View;

import cn.velbedex.R;

public final class OverflowMenuPopup extends androidx.appcompat.view.menu.MenuPopupHelper {
    /** 0: 子菜单弹窗，1: 溢出菜单弹窗 */
    public final int kind;
    public final TopicPickerSheet presenter;

    public OverflowMenuPopup(TopicPickerSheet topicPickerSheet, Context context, androidx.appcompat.view.menu.MenuBuilder menu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, menu, true);
        this.kind = 1;
        this.presenter = topicPickerSheet;
        // Gravity.END
        g = 8388613;
        // The callback always lands in i, but it goes to the popup j only when j is already
        // non-null at construction time.
        androidx.appcompat.view.menu.MenuPresenter.Callback callback = (androidx.appcompat.view.menu.MenuPresenter.Callback) (i = topicPickerSheet.popupCallback);
        androidx.appcompat.view.menu.MenuPopup popup = this.j;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void c() {
        // Both branches end in super.c(), so the presenter's fields are cleared first. Kind 0
        // resets submenuPopup and openSubmenuId to 0. Any other kind calls c(true) on the
        // presenter's menu when it is non-null and then clears overflowPopup.
        switch (kind) {
            case 0:
                {
                    TopicPickerSheet presenter = this.presenter;
                    presenter.submenuPopup = null;
                    presenter.openSubmenuId = 0;
                    super.c();
                    return;
                }
            default:
                {
                    TopicPickerSheet presenter = this.presenter;
                    androidx.appcompat.view.menu.MenuBuilder menu = presenter.menu;
                    if (menu != null) {
                        menu.c(true);
                    }
                    presenter.overflowPopup = null;
                    super.c();
                    return;
                }
        }
    }

    public OverflowMenuPopup(TopicPickerSheet topicPickerSheet, Context context, androidx.appcompat.view.menu.SubMenuBuilder subMenu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, subMenu, false);
        this.kind = 0;
        this.presenter = topicPickerSheet;
        // Only when subMenu.A.f() is false does the anchor f change. It becomes the presenter's
        // anchorView, or fallbackAnchor when anchorView is null; otherwise the view passed in
        // stays the anchor.
        if (!subMenu.A.f()) {
            View anchor = topicPickerSheet.anchorView;
            f = anchor == null ? (View) topicPickerSheet.fallbackAnchor : anchor;
        }
        androidx.appcompat.view.menu.MenuPresenter.Callback callback = (androidx.appcompat.view.menu.MenuPresenter.Callback) (i = topicPickerSheet.popupCallback);
        androidx.appcompat.view.menu.MenuPopup popup = this.j;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
