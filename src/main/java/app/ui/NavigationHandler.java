/*
 * Routes taps on the publish screen to the right activity. Code 0 takes a PublishType and picks a
 * flow by its key: local posts, job and resume forms, web pages, circle posts, replies and other
 * compose modes. All of these except the web page check login first and send guests to
 * LoginActivity. Any other code takes a TopicItem and opens either a circle topic or a thread.
 * Every path calls requireContext, so the fragment must be attached when invoke runs.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.api.AppPrefs;
import app.model.PublishType;
import app.model.UiHelper;
import cn.velbedex.ui.ComposeActivity;
import cn.velbedex.ui.LgPublishActivity;
import cn.velbedex.ui.LgResumeFormActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.QzPublishActivity;
import cn.velbedex.ui.QzTopicActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ThreadsActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

public final class NavigationHandler extends Lambda implements Function1 {
    public final int which;
    public final PublishFragment fragment;

    public NavigationHandler(PublishFragment publishFragment, int i) {
        super(1);
        this.which = i;
        this.fragment = publishFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        androidx.fragment.app.Fragment fragment = this.fragment;
        // i stays 0 throughout and is passed wherever an id or count argument is given as zero,
        // such as openPostType, openQzPublish and the reply screen's fid.
        int i = 0;
        switch (this.which) {
            case 0: {
                PublishType t = (PublishType) obj;
                Intrinsics.checkNotNullParameter(t, "t");
                Context context = fragment.requireContext();
                String str = t.key;
                // The local key needs login before the post-type picker opens.
                if (Intrinsics.areEqual(str, "local")) {
                    Context ctx = fragment.requireContext();
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(ctx, "请先登录");
                        fragment.startActivity(new Intent(ctx, LoginActivity.class));
                    } else {
                        int defaultValue = PostTypeActivity.DEFAULT_VALUE;
                        Navigator.openPostType(ctx, i);
                    }
                } else if (Intrinsics.areEqual(str, "lg_job") || Intrinsics.areEqual(str, "lg_resume")) {
                    if (!AppPrefs.isLoggedIn()) {
                        UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
                    } else if (Intrinsics.areEqual(str, "lg_job")) {
                        List list = LgPublishActivity.sexOptions;
                        AppUi.openLgPublish(context, i, 6);
                    } else {
                        List list2 = LgResumeFormActivity.genderOptions;
                        AppUi.openLgResumeForm(context, i, i, 14);
                    }
                } else {
                    // A web-mode type with a non-blank url opens in the web view with no login
                    // check and returns early. A blank url falls through to the login-gated flows
                    // below.
                    if (Intrinsics.areEqual(t.mode, "web")) {
                        String str2 = t.url;
                        if (!StringsKt.isBlank(str2)) {
                            int defaultFlag = WebActivity.DEFAULT_FLAG;
                            SqNavigation.openWeb(context, str2, t.name);
                            return unit;
                        }
                    }
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(context, "请先登录");
                        fragment.startActivity(new Intent(context, LoginActivity.class));
                    } else if (Intrinsics.areEqual(str, "qz")) {
                        int noId = QzPublishActivity.NO_ID;
                        Navigator.openQzPublish(context, i, false, "", i, "");
                    } else if (Intrinsics.areEqual(str, "reply")) {
                        Intent intent = UiHelper.intentWithStringExtra(context, ThreadsActivity.class, "tab", "threads");
                        intent.putExtra("fid", i);
                        intent.putExtra("order", "dateline");
                        intent.putExtra("name", "选择要回复的帖子");
                        fragment.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(context, ComposeActivity.class);
                        intent2.putExtra("mode", str);
                        fragment.startActivity(intent2);
                    }
                }
                return unit;
            }
            default: {
                // The cast assumes that every code except 0 is invoked with a TopicItem; any other
                // type throws a ClassCastException.
                TopicItem it = (TopicItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = fragment.requireContext();
                boolean areEqual = Intrinsics.areEqual(it.key, "qz");
                int id = it.id;
                // A topic keyed qz is opened by its id as a circle topic; for every other key the
                // same id is used as a thread tid.
                if (areEqual) {
                    List sortOptions = QzTopicActivity.SORT_OPTIONS;
                    NavHelper.openQzTopicByHid(context, id, it.title);
                } else {
                    Intent intent3 = new Intent(context, ThreadActivity.class);
                    intent3.putExtra("tid", id);
                    context.startActivity(intent3);
                }
                return unit;
            }
        }
    }
}
