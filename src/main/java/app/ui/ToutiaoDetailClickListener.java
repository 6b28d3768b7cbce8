/*
 * Handles the many buttons of a ToutiaoDetailActivity, with the action code fixed at construction
 * deciding which one this listener serves. It reads the activity's article, binding, page and id
 * fields when clicked, so actions that need the article do nothing while it is still null. The
 * codes cover sharing the article as text, toggling favourite and following the author (both
 * behind a login check and run in the lifecycle scope), scrolling to comments, replying, paging
 * comments, applying as an author, rewarding, opening web pages and closing the screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import cn.velbedex.R;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ToutiaoApplyActivity;
import cn.velbedex.ui.ToutiaoDetailActivity;
import cn.velbedex.ui.ToutiaoRewardActivity;

public final class ToutiaoDetailClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 11 each have a branch; any other code acts like 11 and opens the author's page.
     */
    public final int action;
    public final ToutiaoDetailActivity activity;

    public ToutiaoDetailClickListener(ToutiaoDetailActivity toutiaoDetailActivity, int action) {
        this.action = action;
        this.activity = toutiaoDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        String url;
        // Fallback used when the article, its url or its title is missing in the web-page actions.
        String empty = "";
        String text = null;
        ToutiaoDetailActivity toutiaoDetailActivity = this.activity;

        switch (this.action) {
            case 0: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    String authorName = toutiaoDetail.author.name;
                    String link = toutiaoDetail.shareUrl;
                    // Falls back to the article url when shareUrl fails StringsKt.isBlank.
                    if (kotlin.text.StringsKt.isBlank(link)) {
                        link = toutiaoDetail.webUrl;
                    }
                    String subject = toutiaoDetail.title;
                    // The share text is the title, then the author name and time, then the link,
                    // each on its own line; trim removes leading and trailing whitespace, such as
                    // the final newline when the link is empty.
                    StringBuilder sb = new StringBuilder();
                    sb.append(subject);
                    sb.append("\n");
                    sb.append(authorName);
                    sb.append(" ");
                    sb.append(toutiaoDetail.time);
                    sb.append("\n");
                    sb.append(link);
                    String shareText = sb.toString();
                    // If starting the chooser throws, a toast says no share method is available
                    // instead of the screen crashing.
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trim(shareText).toString());
                        toutiaoDetailActivity.startActivity(Intent.createChooser(intent, "分享"));
                    } catch (Exception unused) {
                        UrlRouter.showToast(toutiaoDetailActivity, "没有可用的分享方式");
                    }
                }
                return;
            }
            case 1: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    // A logged-out user gets a login toast and LoginActivity instead of the
                    // favourite toggle.
                    if (!app.api.AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(toutiaoDetailActivity, "请先登录");
                        toutiaoDetailActivity.startActivity(new Intent(toutiaoDetailActivity, LoginActivity.class));
                        return;
                    }
                    // Runs in the activity's lifecycle scope, so the toggle is cancelled if the
                    // screen is destroyed first.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(toutiaoDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FavoriteToggleJob4Kt.toggleFavorite(toutiaoDetail, toutiaoDetailActivity, (kotlin.coroutines.Continuation) cont));
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.ui.binding.DetailBinding commentBox = toutiaoDetailActivity.b;
                // The binding b is read twice and must be set both times; if it is null, the
                // uninitialised-property error for "b" is thrown.
                if (commentBox != null) {
                    View cmtBox = commentBox.cmtBox;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cmtBox, "cmtBox");
                    int top = cmtBox.getTop();
                    app.ui.binding.DetailBinding commentBox2 = toutiaoDetailActivity.b;
                    if (commentBox2 != null) {
                        NestedScrollView nestedScrollView = (NestedScrollView) commentBox2.scrollView;
                        // Scrolls by the difference from the current offsets; e.g. a comment box
                        // top of 1200 with scrollY 300 scrolls down by 900, and the x term undoes
                        // any horizontal scroll.
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), top - nestedScrollView.getScrollY());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            case 3: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                toutiaoDetailActivity.showReplyDialog("", 0);
                return;
            }
            case 4: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                // Asks for the page after currentPage, e.g. page 3 when currentPage is 2.
                toutiaoDetailActivity.loadCommentPage(toutiaoDetailActivity.currentPage + 1);
                return;
            }
            case 5: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    int authorId = toutiaoDetail.author.uid;
                    // Only a positive author uid is followed; otherwise the click does nothing and
                    // shows no message.
                    if (authorId > 0) {
                        if (!app.api.AppPrefs.isLoggedIn()) {
                            UrlRouter.showToast(toutiaoDetailActivity, "请先登录");
                            toutiaoDetailActivity.startActivity(new Intent(toutiaoDetailActivity, LoginActivity.class));
                            return;
                        }
                        // authorId was read into a local at click time, so the coroutine follows
                        // that id even if the article changes later.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(toutiaoDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ToutiaoFollowTaskKt.followToutiao(toutiaoDetailActivity, authorId, toutiaoDetail, (kotlin.coroutines.Continuation) cont));
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                Intent intent = new Intent(toutiaoDetailActivity, ToutiaoApplyActivity.class);
                // The application form is opened with id 0 and a fixed title.
                intent.putExtra("id", 0);
                intent.putExtra("name", "申请头条作者号");
                toutiaoDetailActivity.startActivity(intent);
                return;
            }
            case 7: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                int toutiaoId = toutiaoDetailActivity.articleId;
                // The reward screen opens only for a positive articleId, which it receives as
                // "id".
                if (toutiaoId > 0) {
                    Intent intent = new Intent(toutiaoDetailActivity, ToutiaoRewardActivity.class);
                    intent.putExtra("id", toutiaoId);
                    toutiaoDetailActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 8: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    // A missing article or url yields an empty url and a missing title an empty
                    // title, so openWebPage never receives null from this branch.
                    url = toutiaoDetail.webUrl;
                } else {
                    url = null;
                }
                if (url == null) {
                    url = "";
                }
                if (toutiaoDetail != null) {
                    text = toutiaoDetail.title;
                }
                toutiaoDetailActivity.openWebPage(url, text != null ? text : empty);
                return;
            }
            case 9: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                toutiaoDetailActivity.finish();
                return;
            }
            case 10: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    text = toutiaoDetail.webUrl;
                }
                // Same empty fallback for the url, but the page is titled with the app name
                // instead of the article title.
                String pageUrl = text != null ? text : empty;
                String string = toutiaoDetailActivity.getString(R.string.app_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                toutiaoDetailActivity.openWebPage(pageUrl, string);
                return;
            }
            case 11: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    app.model.ToutiaoAuthor toutiaoAuthor = toutiaoDetail.author;
                    // Opens the author's url titled with the author name; the default branch does
                    // the same.
                    toutiaoDetailActivity.openWebPage(toutiaoAuthor.url, toutiaoAuthor.name);
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = ToutiaoDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                app.model.ToutiaoDetail toutiaoDetail = toutiaoDetailActivity.article;
                if (toutiaoDetail != null) {
                    app.model.ToutiaoAuthor toutiaoAuthor = toutiaoDetail.author;
                    toutiaoDetailActivity.openWebPage(toutiaoAuthor.url, toutiaoAuthor.name);
                    return;
                }
                return;
            }
        }
    }
}
