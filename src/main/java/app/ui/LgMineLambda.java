/*
 * A one-argument function object that serves several LgMineActivity callbacks, chosen by mode. It
 * opens a job or resume from a list item, routes a tapped entry by its typed key, tests or
 * switches the current list tab, and handles menu choices. The argument type differs per mode
 * (Job, ResumeItem, KeyValueItem or String), so each caller must pass the type its mode casts to.
 * Mode 3 returns a Boolean and every other mode returns Unit. Modes 3, 4 and the menu mode work
 * through the activity's listType, reload and resetList.
 */
package app.ui;

import android.content.Intent;

import app.model.InterviewInvite;
import app.model.Job;
import app.model.ResumeItem;
import cn.velbedex.ui.LgDetailActivity;
import cn.velbedex.ui.LgMineActivity;
import cn.velbedex.ui.LgResumeActivity;

import java.util.ArrayList;
import java.util.List;

public final class LgMineLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 opens a job, 1 opens a resume, 2 routes a keyed item, 3 tests the tab, 4 switches the tab,
     * and any other value handles a menu label.
     */
    public final int mode;
    public final LgMineActivity activity;

    public LgMineLambda(LgMineActivity lgMineActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = lgMineActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LgMineActivity lgMineActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Job job = (Job) obj;
                String title = job.title;
                NavHelper.openLgDetail(lgMineActivity, job.id, title);
                return unit;
            }
            case 1: {
                ResumeItem resume = (ResumeItem) obj;
                String name = resume.name;
                NavHelper.openLgResume(lgMineActivity, resume.id, name);
                return unit;
            }
            case 2: {
                KeyValueItem item = (KeyValueItem) obj;
                // Keys have the form "type:id[:id]"
                String[] separators = {":"};
                String key = item.key;
                // The split has no limit, so "job:12" gives ["job","12"] and "recv:5:34" gives
                // ["recv","5","34"]; a key with no colon yields one part.
                List parts = kotlin.text.StringsKt.split(key, separators, false, 0);
                String type = (String) kotlin.collections.CollectionsKt.firstOrNull(parts);
                if (type != null) {
                    switch (type) {
                        // For recv the resume id is the third part, so "recv:5:34" opens
                        // LgResumeActivity with rid 34. A missing or non-numeric part does
                        // nothing.
                        case "recv": {
                            String idText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 2);
                            if (idText != null) {
                                Number number = kotlin.text.StringsKt.toIntOrNull(idText);
                                if (number != null) {
                                    int resumeId = number.intValue();
                                    Intent intent = new Intent(lgMineActivity, LgResumeActivity.class);
                                    intent.putExtra("rid", resumeId);
                                    intent.putExtra("name", item.title);
                                    lgMineActivity.startActivity(intent);
                                }
                            }
                            break;
                        }
                        // For job the id is the second part, so "job:12" opens LgDetailActivity
                        // with lid 12 and the item's title.
                        case "job": {
                            String idText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                            if (idText != null) {
                                Number number = kotlin.text.StringsKt.toIntOrNull(idText);
                                if (number != null) {
                                    int jobId = number.intValue();
                                    Intent intent = new Intent(lgMineActivity, LgDetailActivity.class);
                                    intent.putExtra("lid", jobId);
                                    intent.putExtra("title", item.title);
                                    lgMineActivity.startActivity(intent);
                                }
                            }
                            break;
                        }
                        case "ivt": {
                            // The invite is looked up by the full key string, not by a parsed id;
                            // an unknown key does nothing.
                            InterviewInvite invite = (InterviewInvite) lgMineActivity.invites.get(key);
                            if (invite != null) {
                                ArrayList actions = new ArrayList<>();
                                // Both entries are offered only while the invite is actionable and
                                // its status is below 2.
                                if (invite.actionable && invite.status < 2) {
                                    LgInviteAction accept = new LgInviteAction(lgMineActivity, invite, 0);
                                    actions.add(new TitledItem("\u540c\u610f\u9762\u8bd5",
                                            "\u62db\u8058\u65b9\u4f1a\u6536\u5230\u901a\u77e5", false, accept, 4));
                                    LgInviteAction reject = new LgInviteAction(lgMineActivity, invite, 1);
                                    actions.add(new TitledItem("\u62d2\u7edd\u9762\u8bd5", null, true, reject, 2));
                                }
                                // A job entry appears only for a positive jobId, and its subtitle
                                // falls back to an empty string when the job object is null.
                                if (invite.jobId > 0) {
                                    Job job = invite.job;
                                    String jobTitle;
                                    if (job != null) {
                                        jobTitle = job.title;
                                    } else {
                                        jobTitle = null;
                                    }
                                    String subtitle = jobTitle == null ? "" : jobTitle;
                                    LgInviteAction viewJob = new LgInviteAction(lgMineActivity, invite, 2);
                                    actions.add(new TitledItem("\u67e5\u770b\u62db\u5de5", subtitle, false, viewJob, 4));
                                }
                                // The phone and address entries are added only when those strings
                                // are not blank; each entry gets its own LgInviteAction mode.
                                if (!kotlin.text.StringsKt.isBlank(invite.phone)) {
                                    LgInviteAction call = new LgInviteAction(lgMineActivity, invite, 3);
                                    String phone = invite.phone;
                                    actions.add(new TitledItem("\u62e8\u6253\u8054\u7cfb\u7535\u8bdd", phone, false, call, 4));
                                }
                                if (!kotlin.text.StringsKt.isBlank(invite.address)) {
                                    LgInviteAction copy = new LgInviteAction(lgMineActivity, invite, 4);
                                    String address = invite.address;
                                    actions.add(new TitledItem("\u590d\u5236\u9762\u8bd5\u5730\u5740", address, false, copy, 4));
                                }
                                // If none of the conditions held, a toast is shown instead of an
                                // empty sheet. The sheet title falls back to fixed text when the
                                // invite title is blank.
                                if (actions.isEmpty()) {
                                    UrlRouter.showToast(lgMineActivity, "\u8fd9\u6761\u9762\u8bd5\u9080\u8bf7\u5df2\u8fc7\u671f");
                                } else {
                                    String title = invite.title;
                                    SqNavigation.showActionSheet(lgMineActivity, kotlin.text.StringsKt.isBlank(title) ? "\u9762\u8bd5\u9080\u8bf7" : title,
                                            invite.note, actions);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return unit;
            }
            case 3: {
                String key = (String) obj;
                // Unlike the other modes, this returns a Boolean: true when the key equals the
                // current listType.
                return key.equals(lgMineActivity.listType);
            }
            case 4: {
                String key = (String) obj;
                // Choosing the current tab only reloads. A different key is stored, then resetList
                // runs before reload.
                if (key.equals(lgMineActivity.listType)) {
                    lgMineActivity.reload();
                } else {
                    lgMineActivity.listType = key;
                    lgMineActivity.resetList();
                    lgMineActivity.reload();
                }
                return unit;
            }
            default: {
                String menuItem = (String) obj;
                // Four fixed labels are matched in turn. They reload; call openLgPublish; open the
                // resume form with the activity's resume; or open webUrl through
                // SqNavigation.openWeb, with a toast instead when webUrl is blank.
                if (menuItem != null) {
                    switch (menuItem) {
                        case "\u5237\u65b0":
                            lgMineActivity.reload();
                            return unit;
                        case "\u53d1\u5e03\u62db\u5de5":
                            AppUi.openLgPublish(lgMineActivity, 0, 6);
                            return unit;
                        case "\u6211\u7684\u7b80\u5386":
                            AppUi.openLgResumeForm(lgMineActivity, lgMineActivity.resume, 0, 12);
                            return unit;
                        case "\u7f51\u9875\u7aef\u7ba1\u7406":
                            if (!kotlin.text.StringsKt.isBlank(lgMineActivity.webUrl)) {
                                SqNavigation.openWeb(lgMineActivity, lgMineActivity.webUrl, "\u96f6\u5de5\u7f51\u9875\u7aef");
                                return unit;
                            }
                            UrlRouter.showToast(lgMineActivity, "\u7f51\u9875\u7aef\u5730\u5740\u672a\u914d\u7f6e");
                            return unit;
                        default:
                            break;
                    }
                }
                // A null or unmatched label falls through to showing the activity's menu.
                LgMineActivity.showMenu(lgMineActivity);
                return unit;
            }
        }
    }
}
