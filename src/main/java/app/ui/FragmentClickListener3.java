/*
 * Click listener for LocalFragment whose mode picks one action. Mode 0 reloads the fragment, and
 * mode 1 opens the home top bar's right link if one is set. Mode 2 starts SearchActivity, and mode
 * 3 shows the configured more menu anchored to the header's more icon. Any other mode finishes the
 * host activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import kotlin.text.StringsKt;
import cn.velbedex.ui.SearchActivity;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import app.model.DiyLink;
import app.model.HomeData;
import app.model.HomeTop;
import app.model.NavItem;
import app.ui.binding.FeedItemBinding;

import java.util.ArrayList;

public final class FragmentClickListener3 implements View.OnClickListener {
    public final int mode;
    public final LocalFragment fragment;

    public FragmentClickListener3(LocalFragment localFragment, int i) {
        this.mode = i;
        this.fragment = localFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        LocalFragment localFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(localFragment, "this$0");
                localFragment.reload();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(localFragment, "this$0");
                HomeData homeData = localFragment.getLocalInfo();
                // Each step from the home data to the right link may be null; a null or blank link
                // means the click does nothing.
                if (homeData != null) {
                    HomeTop homeTop = homeData.top;
                    if (homeTop != null) {
                        DiyLink diyLink = homeTop.rightUrl;
                        if (diyLink != null && !diyLink.isBlank()) {
                            // Opened with the fragment's activity and an empty string as the final
                            // argument.
                            NavHelper.openRouteLink(localFragment.requireActivity(), diyLink, "");
                        }
                    }
                }
                return;
            case 2:
                Fragment searchHost = localFragment;
                Intrinsics.checkNotNullParameter(searchHost, "this$0");
                searchHost.startActivity(new Intent(searchHost.requireContext(), SearchActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(localFragment, "this$0");
                // The menu items come from the app config that ApiClient holds at the time of the
                // click.
                Iterable iterable = ApiClient.getAppConfig().moreMenu.items;
                ArrayList arrayList = new ArrayList();
                // Menu items whose name satisfies StringsKt.isBlank are dropped. If none remain, no menu is
                // shown.
                for (Object obj : iterable) {
                    if (!StringsKt.isBlank(((NavItem) obj).name)) {
                        arrayList.add(obj);
                    }
                }
                if (!arrayList.isEmpty()) {
                    FeedItemBinding feedItemBinding = localFragment.getBinding();
                    // Throws if the fragment's binding is gone, for example when the view has been
                    // destroyed.
                    Intrinsics.checkNotNull(feedItemBinding);
                    ImageView imageView = feedItemBinding.getLHeadMore();
                    Intrinsics.checkNotNullExpressionValue(imageView, "lHeadMore");
                    AppUi.showFilteredMenu(
                            imageView,
                            arrayList,
                            new ClickActionHandler(localFragment, 1));
                    return;
                }
                return;
            default:
                Fragment host = localFragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Closes the whole host activity, not just this fragment.
                host.requireActivity().finish();
                return;
        }
    }
}
