package app.ui;

import app.model.ShangquanDetail;
import cn.velbedex.ui.ShangquanDetailActivity;

/** The business-circle detail page's option handler that ActionDialogListener calls. */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * The load-failure dialog's "open in browser" option: opens the store's page (the detail's
     * goods url once one was loaded, else the page's own url) in the web page, titled title.
     */
    public static void handleContactOption(ShangquanDetailActivity activity, ShangquanDetail detail, String title) {
        String url = detail != null && !kotlin.text.StringsKt.isBlank(detail.goodsUrl) ? detail.goodsUrl : activity.getUrl();
        SqNavigation.openWeb(activity, url, title);
    }
}
