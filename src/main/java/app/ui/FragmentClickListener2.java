/*
 * Click listener for PlazaFragment with two actions chosen by kind. Kind 0 opens SearchActivity.
 * Any other kind reads the app config's more-menu entries and keeps those with a non-blank name.
 * It then shows them as a popup menu anchored on the binding's state image, with a
 * DispatchFunction built from 20 and the fragment passed along with them. When no entries are
 * left, nothing is shown.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiClient;
import app.ui.binding.JobItemBinding;
import cn.velbedex.ui.SearchActivity;
import app.util.collect.DispatchFunction;
import kotlin.jvm.internal.Intrinsics;
import app.model.NavItem;
import app.util.StringUtils;

import java.util.ArrayList;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int kind;
    public final PlazaFragment owner;

    public FragmentClickListener2(PlazaFragment plazaFragment, int kind) {
        this.kind = kind;
        this.owner = plazaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlazaFragment plazaFragment = this.owner;
                Intrinsics.checkNotNullParameter(plazaFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked.
                plazaFragment.startActivity(new Intent(plazaFragment.requireContext(), SearchActivity.class));
                return;
            default:
                PlazaFragment plazaFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(plazaFragment2, "this$0");
                // Read on every click, so the menu follows the config as it is at that moment.
                Iterable items = ApiClient.getAppConfig().moreMenu.items;
                ArrayList arrayList = new ArrayList();
                for (Object obj : items) {
                    // Only entries with a non-blank name go into the menu
                    if (!StringUtils.isBlank(((NavItem) obj).name)) {
                        arrayList.add(obj);
                    }
                }
                // An empty config, or one whose entries are all blank, shows no menu rather than
                // an empty popup.
                if (!arrayList.isEmpty()) {
                    JobItemBinding jobItemBinding = plazaFragment2.binding;
                    // Throws a NullPointerException if the fragment's binding is null at click
                    // time.
                    Intrinsics.checkNotNull(jobItemBinding);
                    ImageView imageView = (ImageView) jobItemBinding.state;
                    Intrinsics.checkNotNullExpressionValue(imageView, "btnMore");
                    // Only the filtered list is passed on, never the raw config entries.
                    AppUi.showFilteredMenu(imageView, arrayList, new DispatchFunction(20, plazaFragment2));
                    return;
                }
                return;
        }
    }
}
