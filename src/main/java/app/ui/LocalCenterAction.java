/*
 * Callback for the local center screen, with two roles picked by kind. Kind 0 mounts the header's
 * contact row into a given container and rebinds the header; any other kind treats its argument as
 * a menu label and runs the matching action, falling back to the web page. The activity's lateinit
 * head binding and the optional LocalCenter data are shared with the activity and read at call
 * time.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.model.LocalCenter;
import app.ui.binding.ItemLocalBinding;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalCenterAction extends Lambda implements Function1 {
    public final int kind;

    public final LocalCenterActivity activity;

    /**
     * May be null; kind 0 still rebinds with it, and the label branch skips the steps that need
     * it.
     */
    public final LocalCenter data;

    public LocalCenterAction(LocalCenterActivity activity_, LocalCenter data_, int kind_) {
        super(1);
        kind = kind_;
        activity = activity_;
        data = data_;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            default: {
                String key = (String) p1;
                if (key != null) {
                    // The label is matched by its hash first and then by equals, so a string with
                    // the same hash but different text falls through to the web branch.
                    switch (key.hashCode()) {
                        case 678489:
                            if (key.equals("刷新")) {
                                int i = LocalCenterActivity.NONE;
                                this.activity.refresh();
                                return Unit.INSTANCE;
                            }
                            break;
                        case 663012480:
                            if (key.equals("发布信息")) {
                                int i = PostTypeActivity.NONE;
                                Navigator.openPostType(this.activity, 0);
                                return Unit.INSTANCE;
                            }
                            break;
                        case 748522848:
                            if (key.equals("常用设置")) {
                                LocalCenter data = this.data;
                                // With null data, this label does nothing and shows no toast.
                                if (data != null) {
                                    int i = LocalCenterActivity.NONE;
                                    LocalCenterActivity activity = this.activity;
                                    activity.openPage("常用设置", data.setLink);
                                }
                                return Unit.INSTANCE;
                            }
                            break;
                    }
                }
                // A null key, an unknown label, and a label that failed equals all end here.
                LocalCenter center = this.data;
                if (center != null) {
                    String url = center.webUrl;
                    // An empty or whitespace-only address shows the "not configured" toast instead
                    // of opening the page.
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        int i = WebActivity.NONE;
                        SqNavigation.openWeb(this.activity, url, "网页端");
                        return Unit.INSTANCE;
                    }
                }
                UrlRouter.showToast(this.activity, "网页端地址未配置");
                return Unit.INSTANCE;
            }

            case 0: {
                ViewGroup box = (LinearLayout) p1;
                Intrinsics.checkNotNullParameter(box, "box");
                ItemLocalBinding head = this.activity.head;
                // head is a lateinit binding; reading it before the activity sets it throws
                // UninitializedPropertyAccessException.
                if (head == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("head");
                    throw null;
                }
                // Skips the move when the row already sits in box, so repeated calls leave a
                // single copy.
                if (head.contactRow.getParent() != box) {
                    ItemLocalBinding head2 = this.activity.head;
                    if (head2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("head");
                        throw null;
                    }
                    // A view can have only one parent, so it is removed from the old one before
                    // addView; adding it while still attached would throw IllegalStateException.
                    ViewParent parent = head2.contactRow.getParent();
                    ViewGroup parentView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
                    if (parentView != null) {
                        ItemLocalBinding head3 = this.activity.head;
                        if (head3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("head");
                            throw null;
                        }
                        parentView.removeView(head3.contactRow);
                    }
                    ItemLocalBinding head4 = this.activity.head;
                    if (head4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("head");
                        throw null;
                    }
                    box.addView(head4.contactRow);
                }
                LocalCenterActivity activity2 = this.activity;
                // The header is rebound on every call, whether or not the row moved.
                LocalCenterActivity.bindHead(activity2, this.data);
                return Unit.INSTANCE;
            }
        }
    }
}
