/*
 * Handles taps on HdFormActivity's buttons: kind 0 closes the activity, and any other kind acts as
 * submit. Submitting walks a fixed chain of checks over the activity's fields, from host merchant
 * through times, media, tickets and custom fields to bonus points. It stops at the first failure
 * and shows that message as a toast. Only when every check passes does it mark the activity as
 * submitting, dim the button, show the progress bar and start the save coroutine. The listener
 * keeps no state of its own; isDone, isSubmitting and all form values live on the activity and are
 * read at tap time.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.AppPrefs;
import app.model.HdOpt;

import cn.velbedex.ui.HdFormActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HdFormClickListener implements View.OnClickListener {

    public final int kind;

    public final HdFormActivity activity;

    public HdFormClickListener(int kind, HdFormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View value) {
        HdFormActivity target = this.activity;
        switch (kind) {
            case 0: {
                target.finish();
                break;
            }
            default: {
                // A finished form hands the tap to onDoneClick instead of saving again, and while
                // a save is running (isSubmitting) the tap is ignored, which blocks double
                // submission.
                if (target.isDone) {
                    target.onDoneClick();
                } else if (!target.isSubmitting) {
                    // Without a login it shows a toast and opens LoginActivity, leaving the form
                    // untouched so the user can come back and tap again.
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(
                                target,
                                "请先登录"
                        );
                        target.startActivity(
                                new Intent(
                                        target,
                                        LoginActivity.class
                                )
                        );
                    } else {
                        String message;
                        // Validates the form; an empty message means everything is valid
                        validation:
                        {
                            // Each check below assigns message and leaves the labelled block, so
                            // their order decides which single problem the user sees; ids and
                            // times count as unset at 0 or below.
                            if (target.merchantId <= 0) {
                                message = "请选择主办商家";
                                break validation;
                            }
                            // isBlank rejects a title made only of spaces as well as an empty one.
                            if (kotlin.text.StringsKt.isBlank(
                                    HdFormActivity.textOf(target.titleInput)
                            )) {
                                message = "请填写活动标题";
                                break validation;
                            }
                            // A category is mandatory only when the config offers any categories.
                            if (!target.config.categories.isEmpty() && target.categoryId <= 0) {
                                message = "请选择活动分类";
                                break validation;
                            }
                            // The sub-category is checked only when both ids are set, so a
                            // category without a sub-category passes. The first category whose
                            // value string equals the id is taken, so id 12 matches "12" but not
                            // "012".
                            if (target.categoryId > 0 && target.subCategoryId > 0) {
                                Iterator categoryIterator = target.config.categories.iterator();
                                Object found = null;
                                while (true) {
                                    if (!categoryIterator.hasNext()) {
                                        break;
                                    }
                                    Object item = categoryIterator.next();
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(
                                            ((HdOpt) item).value,
                                            String.valueOf(target.categoryId)
                                    )) {
                                        continue;
                                    }
                                    found = item;
                                    break;
                                }
                                // An unknown category, or one with no subItems, yields an empty
                                // list, and that always ends in the mismatch message below.
                                HdOpt opt = (HdOpt) found;
                                List subList = opt == null ? null : opt.subItems;
                                if (subList == null) {
                                    subList = kotlin.collections.EmptyList.INSTANCE;
                                }
                                subCategoryCheck:
                                {
                                    // Reaching the end of this block means no sub-item's value
                                    // equals subCategoryId as a string, so the pair is rejected; a
                                    // match jumps past the rejection.
                                    if (!subList.isEmpty()) {
                                        Iterator subIterator = subList.iterator();
                                        while (true) {
                                            if (!subIterator.hasNext()) {
                                                break;
                                            }
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(((HdOpt) subIterator.next()).value, String.valueOf(target.subCategoryId))) {
                                                break subCategoryCheck;
                                            }
                                        }
                                    }
                                    message = "二级分类与一级分类不匹配";
                                    break validation;
                                }
                            }

                            // Both activity times must be set, and the start may equal the end but
                            // not come after it.
                            if (target.startTime <= 0 || target.endTime <= 0) {
                                message = "请填写活动开始与结束时间";
                                break validation;
                            }
                            if (target.startTime > target.endTime) {
                                message = "活动结束时间不能早于开始时间";
                                break validation;
                            }
                            // Unset signup times fall back to the activity start. With start 1000,
                            // end 2000 and no signup times, both bounds are 1000 and the check
                            // passes. With signup start 1500 and no signup end, 1500 > 1000 fails
                            // the window check.
                            int signupFrom = target.signupStartTime > 0 ? target.signupStartTime : target.startTime;
                            if (signupFrom > (target.signupEndTime > 0 ? target.signupEndTime : target.startTime)) {
                                message = "报名结束时间不能早于报名开始时间";
                                break validation;
                            }
                            // Signup may still open after the activity starts, but not after it
                            // ends.
                            if (signupFrom > target.endTime) {
                                message = "报名开始时间不能晚于活动结束时间";
                                break validation;
                            }
                            if (kotlin.text.StringsKt.isBlank(
                                    HdFormActivity.textOf(target.addressInput)
                            )) {
                                message = "请填写活动地点";
                                break validation;
                            }
                            if (kotlin.text.StringsKt.isBlank(
                                    HdFormActivity.textOf(target.detailInput)
                            )) {
                                message = "请填写活动详情";
                                break validation;
                            }
                            // A cover is always required, and the gallery only when
                            // config.requireGallery is set.
                            if (target.coverImages.isEmpty()) {
                                message = "请上传活动封面";
                                break validation;
                            }
                            if (target.config.requireGallery && target.galleryImages.isEmpty()) {
                                message = "请上传活动图集";
                                break validation;
                            }
                            // Between 1 and 20 tickets are accepted, and each needs a non-blank
                            // name.
                            ArrayList tickets = target.tickets;
                            if (tickets.isEmpty()) {
                                message = "请至少设置一个票种";
                                break validation;
                            }
                            if (tickets.size() > 20) {
                                message = "票种最多 20 个";
                                break validation;
                            }
                            if (!tickets.isEmpty()) {
                                Iterator ticketIterator = tickets.iterator();
                                while (true) {
                                    if (!ticketIterator.hasNext()) {
                                        break;
                                    }
                                    if (kotlin.text.StringsKt.isBlank(
                                            ((TicketInfo) ticketIterator.next()).name
                                    )) {
                                        message = "票种名称不能为空";
                                        break validation;
                                    }
                                }
                            }

                            if (!tickets.isEmpty()) {
                                Iterator priceIterator = tickets.iterator();
                                while (true) {
                                    if (!priceIterator.hasNext()) {
                                        break;
                                    }
                                    TicketInfo ticket = (TicketInfo) priceIterator.next();
                                    // A ticket fails if its price or its member price, as read by
                                    // parseDoubleOrZero, is below 0.0; zero is allowed.
                                    if (NavHelpersKt.parseDoubleOrZero(ticket.price) < 0.0
                                            || NavHelpersKt.parseDoubleOrZero(ticket.memberPrice) < 0.0) {
                                        message = "票价不能为负数";
                                        break validation;
                                    }
                                }
                            }

                            // Custom signup fields are optional, but there may be at most 20, each
                            // with a non-blank title.
                            ArrayList fields = target.customFields;
                            if (fields.size() > 20) {
                                message = "报名填写项最多 20 个";
                                break validation;
                            }
                            if (!fields.isEmpty()) {
                                Iterator fieldIterator = fields.iterator();
                                while (true) {
                                    if (!fieldIterator.hasNext()) {
                                        break;
                                    }
                                    if (kotlin.text.StringsKt.isBlank(
                                            ((ListEntry) fieldIterator.next()).title
                                    )) {
                                        message = "填写项名称不能为空";
                                        break validation;
                                    }
                                }
                            }

                            // At most 9 detail blocks are allowed, and bonus points read by
                            // parseIntOrZero must not be negative.
                            if (target.detailBlocks.size() > 9) {
                                message = "图文详情最多 9 块";
                                break validation;
                            }
                            if (NavHelpersKt.parseIntOrZero(target.bonusPoints) < 0) {
                                message = "赠送积分不能为负数";
                                break validation;
                            }

                            message = "";
                        }

                        if (!kotlin.text.StringsKt.isBlank(message)) {
                            UrlRouter.showToast(
                                    target,
                                    message
                            );
                        } else {
                            // isSubmitting is set before the coroutine starts so that further taps
                            // are ignored; nothing in this listener clears it again. An editId of
                            // 0 or below means a new entry rather than an edit.
                            target.isSubmitting = true;
                            boolean isNew = target.editId <= 0;
                            ((TextView) target.binding.submitButton).setAlpha(0.5F);
                            // The dimmed button and the visible progress bar show that the save is
                            // under way.
                            ProgressBar progress = (ProgressBar) target.binding.hdProgress;
                            UrlRouter.setVisible(
                                    progress,
                                    true
                            );
                            // The save runs in the activity's lifecycle scope, so it is cancelled
                            // if the activity is destroyed; HdSaveContinuation receives the
                            // activity, the isNew flag and the continuation.
                            kotlinx.coroutines.BuildersKt.launch(
                                    LifecycleOwnerKt.getLifecycleScope(target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    (scope, completion) -> HdSaveContinuationKt.HdSaveContinuation(target, isNew, completion));
                        }
                    }
                }
            }
        }
    }
}
