/*
 * Routes a dialog button or list-item click to one of a dozen screens, choosing the branch by the
 * integer kind fixed at construction. Each branch casts owner and value to the types that kind
 * expects, so a listener built with a mismatched pair fails with a ClassCastException on its first
 * click. Most branches read text from an EditText or a list position from which, write it into a
 * field of the host screen, and then call that screen's reload or refresh methods. Two branches
 * launch coroutines in the host's lifecycle scope, and the rest open a web page, store a
 * preference or act on a single value.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.api.AppPrefs;
import app.model.ShangquanRegionNode;
import app.model.ToutiaoComment;
import app.model.UiHelper;
import app.model.WxqMineItem;
import app.util.ViewUtils;
import cn.velbedex.R;
import cn.velbedex.ui.QzPeopleActivity;
import cn.velbedex.ui.QzPublishActivity;
import cn.velbedex.ui.SettingsActivity;
import cn.velbedex.ui.ShangquanDetailActivity;
import cn.velbedex.ui.SqVipActivity;
import cn.velbedex.ui.ToutiaoDetailActivity;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.WxqManageActivity;
import cn.velbedex.ui.ZpPublishActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionDialogListener implements android.content.DialogInterface.OnClickListener {

    // Selects which dialog this listener serves.
    public final int kind;
    /**
     * Payload for the branch, depending on kind: an EditText, a String array, a region node, a
     * comment, an item or a URL string; in kind 7 it holds the SqVipActivity instead.
     */
    public final Object value;
    /**
     * Host the branch acts on, usually an activity or fragment; in kind 7 it holds the URL string,
     * so owner and value swap roles there.
     */
    public final Object owner;

    /**
     * The caller must pair kind with an owner and value of the types that branch casts to, because
     * nothing is checked until onClick runs.
     */
    public ActionDialogListener(Object owner, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Shortcut for the QzPublishActivity topic prompt: fixes kind at 1 and takes its arguments in
     * value-then-owner order, unlike the general constructor.
     */
    public ActionDialogListener(EditText value, QzPublishActivity owner) {
        this.kind = 1;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                QzPeopleActivity host = (QzPeopleActivity) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                EditText input = (EditText) this.value;
                Intrinsics.checkNotNullParameter(input, "$input");
                // The trimmed text replaces the search name, and the list loads again from page 1
                // for the new name.
                host.name = StringsKt.trim(input.getText().toString()).toString();
                host.loadPage(1);
                return;
            }
            case 1: {
                EditText et = (EditText) this.value;
                Intrinsics.checkNotNullParameter(et, "$et");
                QzPublishActivity host = (QzPublishActivity) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                String topicName = StringsKt.trim(et.getText().toString()).toString();
                // A blank or whitespace-only entry leaves the selected topic unchanged.
                if (!StringsKt.isBlank(topicName)) {
                    host.selectTopicByName(topicName);
                }
                return;
            }
            case 2: {
                SettingsActivity host = (SettingsActivity) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                String[] items = (String[]) this.value;
                Intrinsics.checkNotNullParameter(items, "$items");
                // Maps the list position to the stored setting: position 1 stores 1, position 2
                // stores 0, and position 0 or any other stores -1; for example, which = 2 gives 0.
                int animChoice = 1;
                if (which != 1) {
                    animChoice = which != 2 ? -1 : 0;
                }
                SharedPreferences prefs = AppPrefs.sp;
                // AppPrefs.sp must be initialised before this dialog is used; otherwise the click
                // throws instead of saving.
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                prefs.edit().putInt("anim_choice", animChoice).apply();
                // Position 0 gets a fixed message; other positions append items[which] to the
                // prefix, so items needs an entry at every position the list can return.
                UrlRouter.showToast(host, which == 0 ? "已改为跟随后台设置"
                    : UiHelper.concatStringBuilder("界面动效已", items[which]));
                // The settings rows are rebuilt so they show the new value before the animation
                // below is replayed.
                host.buildSettings();
                androidx.emoji2.text.MergedBinding b = host.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((LinearLayout) b.d).setTag(R.id.anim_done, null);
                androidx.emoji2.text.MergedBinding b2 = host.binding;
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                LinearLayout settingsBox = (LinearLayout) b2.d;
                Intrinsics.checkNotNullExpressionValue(settingsBox, "settingsBox");
                ViewUtils.playLayoutAnimation(settingsBox);
                dialog.dismiss();
                return;
            }
            case 3: {
                ShangquanDetailActivity host = (ShangquanDetailActivity) this.owner;
                // The value string is the chosen contact option, passed together with the host's
                // current detail to the shared handler.
                UiUtils.handleContactOption(host, host.detail, (String) this.value);
                return;
            }
            case 4: {
                BusinessCircleFragment host = (BusinessCircleFragment) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ShangquanRegionNode region = (ShangquanRegionNode) this.value;
                Intrinsics.checkNotNullParameter(region, "$r");
                // which indexes the region's children directly, so the list shown must follow the
                // order of region.children; a position past the end throws. The categories are
                // updated before the reload.
                host.areaId = ((ShangquanRegionNode) region.children.get(which)).id;
                host.updateCategories();
                host.reload();
                return;
            }
            case 5: {
                BusinessCircleFragment host = (BusinessCircleFragment) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                EditText et = (EditText) this.value;
                Intrinsics.checkNotNullParameter(et, "$et");
                // Trimmed text is stored even when empty, because unlike kind 1 there is no blank
                // check here.
                host.keyword = StringsKt.trim(et.getText().toString()).toString();
                host.reload();
                return;
            }
            case 6: {
                CommunityFragment host = (CommunityFragment) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                EditText input = (EditText) this.value;
                Intrinsics.checkNotNullParameter(input, "$input");
                host.keyword = StringsKt.trim(input.getText().toString()).toString();
                // Filters are refreshed before paging is reset, the same keyword-then-reload order
                // as kinds 5 and 10.
                host.refreshFilters();
                host.resetPaging();
                return;
            }
            case 7: {
                String url = (String) this.owner;
                // A null URL throws NullPointerException; a blank URL does nothing.
                Intrinsics.checkNotNull(url);
                if (!StringsKt.isBlank(url)) {
                    // Opens the URL in the web screen under a fixed title, using the activity held
                    // in value as the context.
                    app.ui.SqNavigation.openWeb((SqVipActivity) this.value, url, "会员卡");
                }
                return;
            }
            case 8: {
                ToutiaoDetailActivity host = (ToutiaoDetailActivity) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ToutiaoComment comment = (ToutiaoComment) this.value;
                Intrinsics.checkNotNullParameter(comment, "$c");
                // Starts the comment-deletion coroutine on the activity's lifecycle scope, so it
                // is cancelled if the activity is destroyed, and the click returns at once.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ToutiaoCommentDeleteCoroutine(comment, host, null));
                return;
            }
            case 9: {
                WebActivity web = (WebActivity) this.owner;
                Intrinsics.checkNotNullParameter(web, "this$0");
                String img = (String) this.value;
                Intrinsics.checkNotNullParameter(img, "$img");
                // Position 0 downloads the image URL; every other position copies it to the
                // clipboard.
                if (which == 0) {
                    web.downloadImage(img);
                } else {
                    web.copyToClipboard(img);
                }
                return;
            }
            case 10: {
                WechatGroupFragment host = (WechatGroupFragment) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                EditText input = (EditText) this.value;
                Intrinsics.checkNotNullParameter(input, "$input");
                host.keyword = StringsKt.trim(input.getText().toString()).toString();
                // The label is updated before the group list reloads with the new keyword.
                host.updateFilterLabel();
                host.reloadGroups();
                return;
            }
            case 11: {
                WxqManageActivity host = (WxqManageActivity) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                WxqMineItem item = (WxqMineItem) this.value;
                Intrinsics.checkNotNullParameter(item, "$item");
                // Runs the item's load coroutine in the lifecycle scope; as in kind 8, the work
                // stops when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, cont) -> new WxqManageLoadCoroutine(host, item).load(cont));
                return;
            }
            // Any kind outside 0 to 11 lands here and fails on the casts unless owner is a
            // ZpPublishActivity and value a String.
            default: {
                ZpPublishActivity host = (ZpPublishActivity) this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                String companyRenzhenUrl = (String) this.value;
                Intrinsics.checkNotNullParameter(companyRenzhenUrl, "$url");
                // The dialog closes before the URL is checked, so a blank URL still dismisses it
                // but opens nothing.
                dialog.dismiss();
                if (!StringsKt.isBlank(companyRenzhenUrl)) {
                    // Opens the verification page inside WebActivity, passing the url and title
                    // extras it reads.
                    Intent intent = new Intent(host, WebActivity.class);
                    intent.putExtra("url", companyRenzhenUrl);
                    intent.putExtra("title", "企业认证");
                    host.startActivity(intent);
                }
                return;
            }
        }
    }
}
