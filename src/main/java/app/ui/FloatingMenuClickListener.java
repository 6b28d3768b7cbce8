package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.model.NavItem;

/**
 * The two buttons of FloatingMenu: kind 0 (the "more" button) lists the menu's quick items and
 * hands the picked one to handleItemClick; kind 1 (the main button) runs the active page's publish
 * entry when there is one, else the menu's own action.
 */
public final class FloatingMenuClickListener implements View.OnClickListener {
    public final FloatingMenu menu;
    public final int kind;

    public FloatingMenuClickListener(FloatingMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FloatingMenu menu = this.menu;
        if (this.kind == 0) {
            List items = menu.config.items;
            ArrayList<String> names = new ArrayList<>();
            for (Object item : items) {
                names.add(((NavItem) item).name);
            }
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(menu.activity)
                    .setItems(names.toArray(new String[0]), (dialog, which) -> menu.handleItemClick((NavItem) items.get(which)))
                    .show();
            return;
        }
        PagePublish popup = menu.findActivePopup();
        if (popup != null) {
            popup.run.invoke();
            return;
        }
        menu.handleItemClick(menu.config.action);
    }
}
