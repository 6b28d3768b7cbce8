/*
 * Click handler for a WechatGroupFragment that dispatches on which: 0 reloads the groups, 1 opens
 * the filter dialog, and any other value pops up a four-entry menu.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.CityPickerDialog;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int which;

    public final WechatGroupFragment owner;

    public MenuClickListener(WechatGroupFragment owner, int which) {
        this.which = which;
       this.owner = owner;

    }

    @Override
    public final void onClick(View act) {
        WechatGroupFragment owner = this.owner;
        switch(this.which) {
            case 0:
                owner.reloadGroups();
                return;
            case 1:
                owner.showFilterDialog();
                return;
            default:

               // Each entry pairs a label with a GroupMenuAction for codes 1 to 4. The menu is
               // anchored to the ImageView in binding.context, so binding must be non-null at
               // click time or checkNotNull throws.
               Pair[] items = new Pair[4];
               items[0] = new Pair("搜索群", new GroupMenuAction(owner, 1));
               items[1] = new Pair("已发布", new GroupMenuAction(owner, 2));
               items[2] = new Pair("已收藏", new GroupMenuAction(owner, 3));
               items[3] = new Pair("群管理", new GroupMenuAction(owner, 4));
               List opts = kotlin.collections.CollectionsKt.listOf(items);
               CityPickerDialog binding = owner.binding;
               Intrinsics.checkNotNull(binding);
               ImageView addBtn = (ImageView)binding.context;
               AppUi.showLabelMenu(addBtn, opts, CheckFunctions.CAST_STRING, CheckFunctions.INVOKE_ACTION);
               return;
        }
    }
}
