/*
 * Handles the clickable controls of the local listing detail screen, with an action code choosing
 * the behaviour. The actions cover closing, the city picker, the owner's management sheet,
 * replying, a request task, jumps to main tabs, a favorite toggle, chat, and calling the contact.
 * Branches that read the activity's loaded detail do nothing while it is still null. Actions that
 * reach the server first send logged-out users to the login screen. Busy flags on the activity
 * keep a second coroutine from starting while the first flag is still set.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.ArrayList;

import app.api.AppPrefs;
import app.model.Author;
import app.model.LocalDetail;
import app.model.TelRule;

public final class LocalClickListener implements View.OnClickListener {
    /**
     * Set per control at construction; values of 10 and above fall into the default branch, which
     * tries to reach the publisher.
     */
    public final int action;
    public final LocalActivity activity;

    public LocalClickListener(LocalActivity localActivity, int i) {
        this.action = i;
        this.activity = localActivity;
    }

    @Override
    public final void onClick(View view) {
        LocalActivity localActivity = this.activity;
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                localActivity.finish();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                AppUi.openCity(localActivity, 0, null, 0, 14);
                return;
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                LocalDetail detail = localActivity.detail;
                if (detail != null) {
                    // Only the owner or an admin gets the management sheet; anyone else gets the
                    // guest menu.
                    if (!detail.isOwner && !detail.isAdmin) {
                        localActivity.showGuestMenu();
                    } else {
                        // Items are added in display order: edit, refresh, mark done, off-shelf
                        // toggle, delete, share. The off-shelf item uses ActionDispatcher with
                        // code 23 and the detail. The other items use LocalActionHandler indexes 0
                        // to 4. Delete is the only item whose third argument is true and the only
                        // one built without the trailing 4.
                        ArrayList list = new ArrayList<>();
                        int status = detail.audit;
                        // The edit subtitle is shown only when audit is 1, the same value the
                        // status line below reads as under review.
                        list.add(new TitledItem("编辑信息",
                                status == 1 ? "审核中，修改后重新提交" : "", false,
                                new LocalActionHandler(localActivity, 0), 4));
                        list.add(new TitledItem("刷新信息", "更新时间，排到分类前面", false,
                                new LocalActionHandler(localActivity, 1), 4));
                        boolean done = detail.solved;
                        // The label and subtitle follow the current solved flag, so one handler
                        // serves both marking and unmarking.
                        list.add(new TitledItem(done ? "取消已办妥" : "标记已办妥",
                                !done ? "完成后标记，详情页显示已办妥" : "", false,
                                new LocalActionHandler(localActivity, 2), 4));
                        boolean offShelf = detail.offline;
                        list.add(new TitledItem(offShelf ? "重新上架" : "下架信息",
                                offShelf ? "恢复在分类列表中展示" : "下架后仅自己可见", false,
                                new ActionDispatcher(localActivity, 23, detail), 4));
                        list.add(new TitledItem("删除信息", "同步删除对应帖子", true,
                                new LocalActionHandler(localActivity, 3)));
                        list.add(new TitledItem("分享", "发送给其他应用", false,
                                new LocalActionHandler(localActivity, 4), 4));
                        // Status precedence is under review, then off shelf, then done, then
                        // expired, then showing. For example, a listing that is both offline and
                        // solved reports off shelf.
                        String state = status == 1 ? "审核中"
                                : offShelf ? "已下架"
                                : done ? "已办妥" : detail.expired ? "已过期" : "展示中";
                        ArrayList lines = new ArrayList<>();
                        lines.add("当前状态：".concat(state));
                        String expireDate = detail.expireDate;
                        // The expiry part is added only for a non-blank date, so with no date the
                        // subtitle is the status alone.
                        if (!kotlin.text.StringsKt.isBlank(expireDate)) {
                            lines.add("有效期至 ".concat(expireDate));
                        }
                        // The lines are joined with " · " and limit -1, so no part is cut off and
                        // the sheet subtitle shows the status and expiry on one line.
                        SqNavigation.showActionSheet(localActivity, "管理同城信息",
                                kotlin.collections.CollectionsKt.joinToString(lines, " · ", "", "", -1, "...", null), list);
                    }
                }
                return;
            }
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                // Case 5 does the same thing: it opens an empty reply with 0.
                localActivity.openReply("", 0);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                // isBusy is set before the launch and this listener never clears it, so further
                // taps do nothing while it stays true.
                if (!AppPrefs.isLoggedIn()) {
                    localActivity.startActivity(new Intent(localActivity, LoginActivity.class));
                } else if (!localActivity.isBusy) {
                    localActivity.isBusy = true;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new LocalRequestTask(localActivity, null));
                }
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                localActivity.openReply("", 0);
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                Navigator.openMainTab(localActivity, 0, "city");
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                Navigator.openMainTab(localActivity, 0, "publish");
                return;
            case 8: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                LocalDetail detail = localActivity.detail;
                if (detail != null) {
                    if (!AppPrefs.isLoggedIn()) {
                        localActivity.startActivity(new Intent(localActivity, LoginActivity.class));
                    } else if (!localActivity.isFavoriting) {
                        localActivity.isFavoriting = true;
                        // Asks for the opposite of the current collected state; a collected
                        // listing is sent false.
                        boolean marked = !detail.collected;
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new LocalToggleTask(localActivity, marked, null));
                    }
                }
                return;
            }
            case 9: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                LocalDetail detail = localActivity.detail;
                if (detail != null) {
                    if (!AppPrefs.isLoggedIn()) {
                        localActivity.startActivity(new Intent(localActivity, LoginActivity.class));
                    } else {
                        // A dedicated chat peer takes precedence over the author
                        int chatPeer = detail.ownerUid;
                        Integer peer = chatPeer > 0 ? Integer.valueOf(chatPeer) : null;
                        Author author = detail.author;
                        // Example: ownerUid 0 gives a null peer and falls back to author.uid;
                        // ownerUid 15 gives 15. If the result is 0 or less, a toast is shown and
                        // no chat opens.
                        int peerId = peer != null ? peer.intValue() : author.uid;
                        if (peerId <= 0) {
                            UrlRouter.showToast(localActivity, "该发布者暂不支持聊天");
                        } else {
                            // The chat always takes the author's display name and an empty tip,
                            // even when the peer id comes from ownerUid.
                            String name = author.displayName();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                            localActivity.startActivity(new Intent(localActivity, ChatActivity.class)
                                    .putExtra("peer", peerId)
                                    .putExtra("name", name)
                                    .putExtra("tip", ""));
                        }
                    }
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
                LocalDetail detail = localActivity.detail;
                if (detail != null) {
                    // An expired or solved listing only shows a toast and never tries to make
                    // contact.
                    if (!detail.expired && !detail.solved) {
                        TelRule tel = detail.rule;
                        String phone = detail.contact;
                        // Without a rule the phone is usable when visible; with a rule only once unlocked
                        if (tel.state.length() == 0 ? !detail.needLogin && !kotlin.text.StringsKt.isBlank(phone) : tel.unlocked) {
                            // If a dialable number can be pulled from the contact text it is
                            // called directly; otherwise the raw text is shown.
                            String number = LocalActivity.extractNumber(phone);
                            if (number.length() > 0) {
                                localActivity.callNumber(number);
                            } else {
                                localActivity.showContact(phone);
                            }
                        } else {
                            String label = tel.payUrl;
                            // A blank pay address falls back to the rule's view address, as the
                            // unlock button does.
                            String title = kotlin.text.StringsKt.isBlank(label) ? tel.viewUrl : label;
                            boolean required = tel.enough;
                            // Otherwise the unlock dialog gets the rule's state, costs, balance,
                            // tips and links, the chosen address and 0.
                            localActivity.showUnlockDialog(tel.state, tel.tag, tel.cost, tel.creditTitle, tel.balance,
                                    required, title, 0, tel.tips, tel.tipLinks);
                        }
                    } else {
                        UrlRouter.showToast(localActivity, "该信息已失效");
                    }
                }
                return;
            }
        }
    }
}
