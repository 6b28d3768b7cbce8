/*
 * Receives image picker results for HdFormActivity and adds them through addPickedImages. Each
 * action targets one list with its own count and follow-up runner: the gallery list with 9 and
 * runner 13, the cover list with 1 and runner 2, or the field at pickingFieldIndex with 1 and
 * runner 0. Empty or null results are dropped. A result for a field index outside imageFields is
 * also dropped.
 */
package app.ui;

import android.net.Uri;

import cn.velbedex.ui.HdFormActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** HdFormActivity 选图结果回调，按 [action] 区分：0 多选图片，1 封面，2 当前图片字段。*/
public final class HdFormResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int action;
    public final HdFormActivity activity;

    /**
     * Action first; any action other than 0 or 1 is the field branch.
     */
    public HdFormResultCallback(int i, HdFormActivity hdFormActivity) {
        this.action = i;
        this.activity = hdFormActivity;
    }

    @Override // c.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        HdFormActivity this$0 = this.activity;
        switch (this.action) {
            case 0:
                List uris = (List) obj;
                int i = HdFormActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(uris, "uris");
                // An empty list adds nothing and never reaches addPickedImages.
                if (!uris.isEmpty()) {
                    this$0.addPickedImages(uris, this$0.galleryImages, 9, new HdFormActionRunner(13, this$0));
                    return;
                }
                return;
            case 1:
                Uri uri = (Uri) obj;
                int i2 = HdFormActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (uri != null) {
                    // A single Uri is wrapped in a one-element list so the same addPickedImages
                    // path serves the cover.
                    this$0.addPickedImages(kotlin.collections.CollectionsKt.listOf(uri), this$0.coverImages, 1, new HdFormActionRunner(2, this$0));
                    return;
                }
                return;
            default:
                Uri uri2 = (Uri) obj;
                int i3 = HdFormActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int index = this$0.pickingFieldIndex;
                // Together these checks guard the get below; for example index -1, or an index
                // equal to imageFields.size(), skips the add.
                if (uri2 != null && index >= 0) {
                    ArrayList fields = this$0.imageFields;
                    if (index < fields.size()) {
                        this$0.addPickedImages(kotlin.collections.CollectionsKt.listOf(uri2), ((ImageField) fields.get(index)).images, 1, new HdFormActionRunner(0, this$0));
                    }
                }
                return;
        }
    }
}
