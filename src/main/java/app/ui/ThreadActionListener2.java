/*
 * Handles clicks on the thread screen, with one listener class serving many buttons through the
 * action index set at construction. Each branch reads or updates state held on its ThreadActivity:
 * the loaded thread, the posts list, the binding, the saved scroll position and the reply flags.
 * The favorite, image-picker and reply-submit branches first send logged-out users to login.
 * Network work for favorites and replies runs as coroutines in the activity's lifecycle scope.
 * Action 1 builds the share-and-tools bottom sheet, and action 15 builds the emoji picker.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.model.AppConfig;
import app.model.JsonModelParser;
import app.model.Post;
import app.model.ThreadDetail;
import app.model.UiHelper;
import app.ui.binding.ProfileBinding;
import a0.WebViewBinding;

import cn.velbedex.R;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ThreadsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadActionListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 16 are matched, and any larger or negative
     * value runs the reply-submit branch.
     */
    public final int action;
    public final ThreadActivity activity;

    public ThreadActionListener2(ThreadActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ThreadActivity threadActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                threadActivity.finish();
                return;
            case 1:
                int i3 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                ThreadDetail threadDetail = threadActivity.thread;
                // Does nothing while the thread detail is still null.
                if (threadDetail != null) {
                    // Share row of five fixed entries, each carrying a ThreadActionListener with
                    // actions 14 to 18.
                    List shareItems = kotlin.collections.CollectionsKt.listOf(new MenuEntry[]{
                            new MenuEntry("微信好友", R.drawable.gg_wx, null, 0, false, new ThreadActionListener(threadActivity, 14), 60),
                            new MenuEntry("朋友圈", R.drawable.gg_pyq, null, 0, false, new ThreadActionListener(threadActivity, 15), 60),
                            new MenuEntry("QQ好友", R.drawable.gg_qq, null, 0, false, new ThreadActionListener(threadActivity, 16), 60),
                            new MenuEntry("QQ空间", R.drawable.gg_kj, null, 0, false, new ThreadActionListener(threadActivity, 17), 60),
                            new MenuEntry("微博", R.drawable.gg_wb, null, 0, false, new ThreadActionListener(threadActivity, 18), 60)});
                    MenuEntry posterEntry = new MenuEntry("生成海报", R.drawable.gg_fk_ewm, null, 0, false, new ThreadActionListener(threadActivity, 19), 60);
                    // The label depends on the current font preference and offers the size that is
                    // not in use.
                    MenuEntry fontEntry = new MenuEntry(AppPrefs.isBigFont() ? "标准字体" : "大号字体", R.drawable.gg_fk_zt, null, 0, false, new ThreadActionListener(threadActivity, 20), 60);
                    MenuEntry copyEntry = new MenuEntry("复制链接", R.drawable.gg_fk_fz, null, 0, false, new ThreadActionListener(threadActivity, 21), 60);
                    MenuEntry idEntry = new MenuEntry(androidx.emoji2.text.w_2.i("ID:", threadActivity.tid), R.drawable.gg_fk_id, null, 0, false, new ThreadActionListener(threadActivity, 22), 60);
                    // Prev and next labels depend on whether the neighbouring thread id is
                    // positive; the entry and its ThreadMenuAction are added even when there is no
                    // neighbour.
                    MenuEntry prevEntry = new MenuEntry(threadDetail.prev.tid > 0 ? "上一主题" : "没有上一主题", R.drawable.gg_fk_sz, null, 0, false, new ThreadMenuAction(threadActivity, threadDetail, 4), 60);
                    MenuEntry nextEntry = new MenuEntry(threadDetail.next.tid > 0 ? "下一主题" : "没有下一主题", R.drawable.gg_fk_xz, null, 0, false, new ThreadMenuAction(threadActivity, threadDetail, 5), 60);
                    List toolItems = kotlin.collections.CollectionsKt.listOf(new MenuEntry[]{posterEntry, fontEntry, copyEntry, idEntry, prevEntry, nextEntry,
                            new MenuEntry("返回首页", R.drawable.gg_fk_sy, null, 0, false, new ThreadActionListener(threadActivity, 23), 60),
                            new MenuEntry("设置", R.drawable.gg_fk_sz, null, 0, false, new ThreadActionListener(threadActivity, 24), 60),
                            new MenuEntry("信息举报", R.drawable.gg_fk_jb, null, 0, false, new ThreadActionListener(threadActivity, 25), 60)});
                    List emojis = EmojiPanel.EMOJIS;
                    int unreadCount;
                    // Logged-out users get a zero count, which keeps the badge hidden below.
                    if (AppPrefs.isLoggedIn()) {
                        unreadCount = threadActivity.unreadCount;
                    } else {
                        unreadCount = 0;
                    }
                    ThreadActionListener threadActionListener8 = new ThreadActionListener(threadActivity, 13);
                    View inflate = LayoutInflater.from(threadActivity).inflate(R.layout.sheet_gg_share, null, false);
                    // i5 holds the id of the view being looked up, so when a lookup returns null
                    // the exception at the end names that view's resource.
                    int i5 = R.id.row_share;
                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.row_share);
                    if (linearLayout != null) {
                        i5 = R.id.row_tool;
                        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.row_tool);
                        if (linearLayout2 != null) {
                            i5 = R.id.sheet_cancel;
                            View textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sheet_cancel);
                            if (textView != null) {
                                i5 = R.id.xxtx_arrow;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.xxtx_arrow);
                                if (textView2 != null) {
                                    i5 = R.id.xxtx_badge;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.xxtx_badge);
                                    if (textView3 != null) {
                                        i5 = R.id.xxtx_hit;
                                        View linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.xxtx_hit);
                                        if (linearLayout3 != null) {
                                            // xxtx_icon is looked up before i5 is assigned; i5 is
                                            // set to it only after this check fails, just before
                                            // falling through to the throw.
                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.xxtx_icon);
                                            if (textView4 != null) {
                                                LinearLayout linearLayout4 = (LinearLayout) inflate;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout4, "getRoot(...)");
                                                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(threadActivity);
                                                sheetDialog.setContentView(linearLayout4);
                                                NavHelpersKt.setIconText(textView4, "ri-message-2-line", 20.0f, androidx.core.content.ContextCompat.getColor(threadActivity, R.color.g_ink));
                                                NavHelpersKt.setIconText(textView2, "ri-arrow-right-s-line", 20.0f, androidx.core.content.ContextCompat.getColor(threadActivity, R.color.g_glass));
                                                textView3.setText(JsonModelParser.formatCount(unreadCount));
                                                // The badge is shown only for a positive count, so
                                                // zero hides it.
                                                UrlRouter.setVisible(textView3, unreadCount > 0);
                                                // The message row gets the sheet dialog together
                                                // with a ThreadActionListener built with action 13.
                                                linearLayout3.setOnClickListener(new DialogDismissListener3(sheetDialog, threadActionListener8, 3));
                                                EmojiPanel.addCells(threadActivity, linearLayout, shareItems, sheetDialog);
                                                EmojiPanel.addCells(threadActivity, linearLayout2, toolItems, sheetDialog);
                                                textView.setOnClickListener(new DismissClickListener(sheetDialog, 3));
                                                sheetDialog.show();
                                                return;
                                            }
                                            i5 = R.id.xxtx_icon;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the required views is absent from the inflated
                    // sheet layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
                }
                return;
            case 2:
                int i6 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                ThreadDetail threadDetail2 = threadActivity.thread;
                if (threadDetail2 != null) {
                    int i7 = threadDetail2.fid;
                    // A fid of 0 or below gives no board to open, so the click is ignored.
                    if (i7 > 0) {
                        Intent intent = new Intent(threadActivity, (Class<?>) ThreadsActivity.class);
                        intent.putExtra("tab", "threads");
                        intent.putExtra("fid", i7);
                        String str3 = threadDetail2.board;
                        // A blank board name falls back to the thread title for the name extra.
                        if (kotlin.text.StringsKt.isBlank(str3)) {
                            str3 = threadDetail2.title;
                        }
                        intent.putExtra("name", str3);
                        threadActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                int i8 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                ProfileBinding profileBinding = threadActivity.binding;
                // binding is checked before use; if it was never set, Kotlin's
                // uninitialized-property exception is thrown for the property b.
                if (profileBinding != null) {
                    ((RecyclerView) profileBinding.contentBox).scrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            case 4:
                int i9 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                threadActivity.reloadFirstPage();
                return;
            case 5:
                int i10 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                // firstOrNull turns an empty posts list into a no-op instead of an exception; the
                // reply targets whatever post is at index 0.
                Post post = (Post) kotlin.collections.CollectionsKt.firstOrNull(threadActivity.posts);
                if (post != null) {
                    threadActivity.onReplyClicked(post);
                    return;
                }
                return;
            case 6:
                int i11 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                // Passes no target post, unlike action 5.
                threadActivity.onReplyClicked(null);
                return;
            case 7:
                int i12 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                Object obj3 = null;
                // Linear search for the first post whose first flag is set; if none has it, a
                // load-failed toast is shown instead of opening a post.
                for (Object candidate : threadActivity.posts) {
                    if (((Post) candidate).first) {
                        obj3 = candidate;
                        break;
                    }
                }
                Post post2 = (Post) obj3;
                if (post2 == null) {
                    String string = threadActivity.getString(R.string.detail_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UrlRouter.showToast(threadActivity, string);
                    return;
                }
                threadActivity.openPost(post2);
                return;
            case 8:
                int i13 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                if (!AppPrefs.isLoggedIn()) {
                    threadActivity.gotoLogin();
                    return;
                }
                // The requested state is the opposite of the current favorite state, computed
                // before the coroutine starts so it reflects the state at tap time.
                boolean z = !threadActivity.getFavorited();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ThreadFavoriteToggle(threadActivity, z).load((kotlin.coroutines.Continuation) cont));
                return;
            case 9:
                int i15 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                threadActivity.setAuthorOnly(false);
                return;
            case 10:
                int i16 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                threadActivity.setAuthorOnly(true);
                return;
            case 11:
                int i17 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                // forceReload is set before loadPosts is called, so that load sees the flag.
                threadActivity.forceReload = true;
                threadActivity.loadPosts();
                return;
            case 12:
                int i18 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                ProfileBinding profileBinding2 = threadActivity.binding;
                if (profileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) profileBinding2.contentBox).getLayoutManager();
                // Only a LinearLayoutManager offers scrollToPositionWithOffset; with any other
                // manager, the click does nothing.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    // savedPositionJumped makes the button a toggle: the first tap jumps to
                    // savedPosition and sets the flag, and the next tap returns to the top and
                    // clears it; with savedPosition 37, taps alternate between items 37 and 0.
                    if (threadActivity.savedPositionJumped) {
                        ProfileBinding profileBinding3 = threadActivity.binding;
                        if (profileBinding3 != null) {
                            ((RecyclerView) profileBinding3.contentBox).scrollToPosition(0);
                            threadActivity.savedPositionJumped = false;
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    }
                    linearLayoutManager.scrollToPositionWithOffset(threadActivity.savedPosition, 0);
                    threadActivity.savedPositionJumped = true;
                    return;
                }
                return;
            case 13:
                int i19 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                threadActivity.showMoreMenu();
                return;
            case 14:
                int i20 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                ThreadDetail threadDetail3 = threadActivity.thread;
                if (threadDetail3 != null) {
                    // The more menu is shown before the reply page is opened.
                    threadActivity.showMoreMenu();
                    int i21 = threadActivity.tid;
                    int i22 = threadActivity.page;
                    // For fid 3, tid 42 and page 2, this gives
                    // forum.php?mod=post&action=reply&fid=3&tid=42&page=2.
                    String sb2 = "forum.php?mod=post&action=reply&fid=" + threadDetail3.fid + "&tid=" + i21 + "&page=" + i22;
                    AppConfig appConfig = ApiClient.getAppConfig();
                    char[] slash = {'/'};
                    // Trailing slashes are removed from siteUrl before it is used with the path.
                    String str4 = kotlin.text.StringsKt.trimEnd(appConfig.siteUrl, slash);
                    // The path begins with forum.php, so the startsWith test is false and the
                    // address passed on is built from the trimmed siteUrl, a slash and the path.
                    UrlRouter.openRawUrl(threadActivity, !kotlin.text.StringsKt.startsWith(sb2, "http", false) ? androidx.emoji2.text.w_2.u(str4, "/", sb2) : sb2, "回复帖子");
                    return;
                }
                return;
            case 15:
                int i24 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                List emojiList = EmojiPanel.EMOJIS;
                // Receives each emoji string the user picks.
                ThreadInputHandler threadInputHandler = new ThreadInputHandler(threadActivity, 0);
                WebViewBinding inflate2 = WebViewBinding.inflate(LayoutInflater.from(threadActivity));
                LinearLayout linearLayout9 = (LinearLayout) inflate2.root;
                Intrinsics.checkNotNullExpressionValue(linearLayout9, "getRoot(...)");
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog2 = new com.google.android.material.bottomsheet.BottomSheetDialog(threadActivity);
                sheetDialog2.setContentView(linearLayout9);
                ((TextView) inflate2.title).setText("选择表情");
                DismissClickListener dismissClickListener = new DismissClickListener(sheetDialog2, 2);
                ((TextView) inflate2.button).setOnClickListener(dismissClickListener);
                float f2 = threadActivity.getResources().getDisplayMetrics().density;
                // EMOJIS is split into rows of eight; 20 emojis give rows of 8, 8 and 4, and the
                // padding loop adds 4 blank cells to the last row.
                Iterator it4 = kotlin.collections.CollectionsKt.chunked(EmojiPanel.EMOJIS, 8).iterator();
                LinearLayout linearLayout10 = (LinearLayout) inflate2.gridRows;
                while (it4.hasNext()) {
                    List list4 = (List) it4.next();
                    LinearLayout linearLayout11 = new LinearLayout(threadActivity);
                    // Orientation 0 is horizontal; each row matches the parent's width and wraps
                    // its height.
                    linearLayout11.setOrientation(0);
                    linearLayout11.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    for (String str5 : (List<String>) list4) {
                        TextView textView6 = new TextView(threadActivity);
                        textView6.setText(str5);
                        textView6.setGravity(17);
                        UrlRouter.setTextSizeRes(textView6, R.dimen.text_4xl);
                        textView6.setTypeface(Typeface.DEFAULT);
                        textView6.setTextColor(androidx.core.content.ContextCompat.getColor(threadActivity, R.color.g_ink));
                        // Width 0 with weight 1 shares the row equally among eight cells; the
                        // height is 42dp converted to pixels with the screen density.
                        textView6.setLayoutParams(new LinearLayout.LayoutParams(0, (int) (42 * f2), 1.0f));
                        // The sheet is dismissed before the emoji is handed to the input handler.
                        textView6.setOnClickListener(v -> { sheetDialog2.dismiss(); threadInputHandler.invoke(str5); });
                        linearLayout11.addView(textView6);
                    }
                    // pad the last row with empty cells so every row keeps 8 columns
                    for (int size3 = 8 - list4.size(); size3 > 0; size3--) {
                        View view2 = new View(threadActivity);
                        view2.setLayoutParams(new LinearLayout.LayoutParams(0, (int) (42 * f2), 1.0f));
                        linearLayout11.addView(view2);
                    }
                    linearLayout10.addView(linearLayout11);
                }
                // Unit 1 is dip, so the grid gets 11dp left and right padding, 6dp at the top and
                // 10dp at the bottom.
                linearLayout10.setPadding((int) TypedValue.applyDimension(1, 11.0f, threadActivity.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 6.0f, threadActivity.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 11.0f, threadActivity.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 10.0f, threadActivity.getResources().getDisplayMetrics()));
                sheetDialog2.show();
                return;
            case 16:
                int i25 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                if (!AppPrefs.isLoggedIn()) {
                    threadActivity.gotoLogin();
                    return;
                }
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                // A default PickVisualMediaRequest is launched through the activity's result
                // launcher, only after the login check.
                threadActivity.getResultLauncher().launch(request);
                return;
            default:
                int i26 = ThreadActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                if (!AppPrefs.isLoggedIn()) {
                    threadActivity.gotoLogin();
                    return;
                }
                // Sending is held back with a wait toast while picsUploading is set.
                if (threadActivity.picsUploading) {
                    UrlRouter.showToast(threadActivity, "图片还在上传，请稍候");
                    return;
                }
                ProfileBinding profileBinding4 = threadActivity.binding;
                if (profileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The length checks below apply to the text returned by UiHelper.trimmedText for
                // the input box.
                String trim = UiHelper.trimmedText((EditText) profileBinding4.progressObject);
                int length = trim.length();
                ArrayList arrayList2 = threadActivity.galleryUrls;
                // Images relax both checks: with at least one gallery URL, even empty text goes
                // through. Without images, empty text gets the need-content toast and 1 to 4
                // characters get the short-content toast; a 3-character reply with no images is
                // rejected, but the same reply with one image is sent.
                if (length == 0 && arrayList2.isEmpty()) {
                    String string3 = threadActivity.getString(R.string.gg_need_content);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    UrlRouter.showToast(threadActivity, string3);
                    return;
                }
                if (trim.length() < 5 && arrayList2.isEmpty()) {
                    String string2 = threadActivity.getString(R.string.gg_short_content);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    UrlRouter.showToast(threadActivity, string2);
                    return;
                }
                // replySending is set before the coroutine launches, so a second tap while sending
                // returns here without starting another submit.
                if (threadActivity.getReplySending()) {
                    return;
                }
                threadActivity.setReplySending(true);
                // The submit coroutine runs in the activity's lifecycle scope and receives the
                // activity and the text.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ReplySubmitCoroutineKt.replySubmitCoroutine(threadActivity, trim, (kotlin.coroutines.Continuation) cont));
                return;
        }
    }
}
