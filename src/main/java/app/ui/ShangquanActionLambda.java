/*
 * Function1 callbacks for a BusinessCircleFragment, chosen by kind. Kind 0 opens a store's detail,
 * and the default kind opens a detail by numeric id, skipping ids of 0 or less. Kind 1 turns a
 * navigation link into an absolute URL. When UrlRouter.parseSqType finds a positive category in
 * it, the fragment switches to that category, scrolls its list to the top and reloads; otherwise
 * the URL opens through UrlRouter.openRawUrl.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.model.AppConfig;
import app.model.ShangquanStore;
import app.ui.binding.FeedItemBinding;
import cn.velbedex.databinding.FragmentShangquanBinding;

public final class ShangquanActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BusinessCircleFragment owner;

    public ShangquanActionLambda(BusinessCircleFragment businessCircleFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = businessCircleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BusinessCircleFragment businessCircleFragment = this.owner;
        switch (kind) {
            case 0:
                ShangquanStore shangquanStore = (ShangquanStore) obj;
                NavHelper.openShangquanDetail(businessCircleFragment.requireContext(), shangquanStore.id, shangquanStore.name);
                return unit;
            case 1:
                String str = (String) obj;
                // The link "#" is treated as no link and becomes empty, so nothing happens for it.
                if (!str.equals("#")) {
                    // Relative links are resolved against the site address.
                    if (!kotlin.text.StringsKt.startsWith(str, "http", true)) {
                        AppConfig appConfig = ApiClient.getAppConfig();
                        // Trailing slashes are trimmed from siteUrl and leading ones from the
                        // link, and both go with a single "/" to u.
                        str = androidx.emoji2.text.w_2.u(kotlin.text.StringsKt.trimEnd(appConfig.siteUrl, new char[]{'/'}), "/", kotlin.text.StringsKt.trimStart(str, '/'));
                    }
                } else {
                    str = "";
                }
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    int parseSqType = UrlRouter.parseSqType(str);
                    if (parseSqType > 0) {
                        businessCircleFragment.categoryId = parseSqType;
                        // Choosing a new category resets the sub-category to 0 before the
                        // categories are updated.
                        businessCircleFragment.subCategoryId = 0;
                        businessCircleFragment.updateCategories();
                        FragmentShangquanBinding feedItemBinding = businessCircleFragment.getBinding();
                        // checkNotNull throws a NullPointerException when getBinding returns null.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(feedItemBinding);
                        ((RecyclerView) feedItemBinding.imageOne).smoothScrollToPosition(0);
                        businessCircleFragment.reload();
                    } else {
                        UrlRouter.openRawUrl(businessCircleFragment.requireContext(), str, "导航");
                    }
                }
                return unit;
            default:
                int intValue = ((Number) obj).intValue();
                if (intValue > 0) {
                    NavHelper.openShangquanDetail(businessCircleFragment.requireContext(), intValue, "");
                }
                return unit;
        }
    }
}
