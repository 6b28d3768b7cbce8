/*
 * Deferred actions for JyDetailActivity, each bound to the activity and a possibly null JyItem.
 * Action 0 shares a text summary of the item's guest card, action 1 opens the report flow for the
 * item's web URL, and any other code opens the guest home page in a web screen. Only action 0
 * handles a null item, by substituting an empty JyGuest and an empty URL. The other two read
 * item.webUrl directly, so they need a non-null item.
 */
package app.ui;

import android.content.Intent;

import app.model.JyGuest;
import app.model.JyItem;

import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.ReportActivity;
import cn.velbedex.ui.WebActivity;

public final class JyDetailActions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final JyDetailActivity activity;
    public final JyItem item;

    public JyDetailActions(JyDetailActivity jyDetailActivity, JyItem jyItem, int i) {
        super(0);
        this.action = i;
        this.activity = jyDetailActivity;
        this.item = jyItem;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        JyDetailActivity jyDetailActivity = this.activity;
        JyItem jyItem = this.item;
        switch (this.action) {
            case 0:
                JyGuest jyGuest = jyItem != null ? jyItem.card : null;
                if (jyGuest == null) {
                    // A placeholder guest made of empty strings, zeros, false flags and an empty
                    // list, so the share text can still be built when the item or its card is
                    // missing.
                    jyGuest = new JyGuest(0, "", 0, "", 0, 0, "", "", "", "", "", "", "", "", "", false, false, false, 0,
                            0, 0, "", kotlin.collections.EmptyList.INSTANCE, "");
                }
                String webUrl = jyItem != null ? jyItem.webUrl : null;
                if (webUrl == null) {
                    webUrl = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyDetailActivity, "ctx");
                // The text is the display nickname, a space and the summary, then a space and the
                // URL only when the URL is not blank. Nickname "A", summary "B" and URL "u" give
                // "A B u"; with a blank URL the result is "A B".
                String displayText = jyGuest.displayNickname() + " " + jyGuest.buildSummary() + (kotlin.text.StringsKt.isBlank(webUrl) ? "" : " ".concat(webUrl));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", displayText);
                // Any exception from starting the chooser is caught and turned into a toast, so
                // the share action cannot crash the screen.
                try {
                    jyDetailActivity.startActivity(Intent.createChooser(intent, "分享给好友"));
                } catch (Exception unused) {
                    UrlRouter.showToast(jyDetailActivity, "换个文本复制吧");
                }
                return unit;
            case 1:
                kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                String reportUrl = jyItem.webUrl;
                // Passes 0 as openReport's first argument, along with the activity and the item's
                // web URL.
                NavHelper.openReport(0, jyDetailActivity, reportUrl);
                return unit;
            default:
                String homeUrl = jyItem.webUrl;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyDetailActivity, "ctx");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeUrl, "url");
                // A blank URL or the "#" placeholder counts as no home page and shows a toast.
                // Anything else opens in the web screen with a fixed title.
                if (kotlin.text.StringsKt.isBlank(homeUrl) || homeUrl.equals("#")) {
                    UrlRouter.showToast(jyDetailActivity, "「嘉宾主页」暂未开放");
                } else {
                    int webId = WebActivity.DEFAULT_ID;
                    SqNavigation.openWeb(jyDetailActivity, homeUrl, "嘉宾主页");
                }
                return unit;
        }
    }
}
