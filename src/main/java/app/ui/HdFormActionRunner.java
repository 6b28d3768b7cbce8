/*
 * Each instance runs one form action selected by kind, and some actions build a second runner that
 * becomes the add-image callback for a row. Image rows are drawn by AppUi.fillImageRow with a
 * limit and a runner that opens the picker with the same limit, so the cover row pairs 1 with 1
 * and the gallery row pairs 9 with 9. Every branch returns Unit.
 */
package app.ui;

import android.widget.LinearLayout;

import cn.velbedex.ui.HdFormActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * HdFormActivity 表单上各操作的回调，按 kind 分派到 Activity 的对应方法。
 */
public final class HdFormActionRunner extends Lambda implements Function0 {
    public final int kind;

    public final HdFormActivity activity;

    public HdFormActionRunner(int kind_, HdFormActivity activity_) {
        super(0);
        kind = kind_;
        activity = activity_;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13: {
                // The row view can be null when it has not been built yet; then nothing is drawn.
                LinearLayout c = this.activity.galleryImageRow;
                if (c != null) {
                    AppUi.fillImageRow(c, this.activity.galleryImages, 9, new HdFormActionRunner(12, this.activity));
                }
                return Unit.INSTANCE;
            }
            case 12:
                HdFormActivity.pickImages(9, this.activity);
                return Unit.INSTANCE;
            // Kinds 8 to 11 map in order to modes 0 to 3, so kind 10 selects mode 2.
            case 11:
                HdFormActivity.selectMode(3, this.activity);
                return Unit.INSTANCE;
            case 10:
                HdFormActivity.selectMode(2, this.activity);
                return Unit.INSTANCE;
            case 9:
                HdFormActivity.selectMode(1, this.activity);
                return Unit.INSTANCE;
            case 8:
                HdFormActivity.selectMode(0, this.activity);
                return Unit.INSTANCE;
            case 7:
                HdFormActivity.editField(-1, this.activity);
                return Unit.INSTANCE;
            case 6:
                HdFormActivity.editEntry(-1, this.activity);
                return Unit.INSTANCE;
            case 5: {
                ArrayList blocks = this.activity.detailBlocks;
                // At most 9 blocks: with 8, a new empty block is added and the list is redrawn;
                // with 9, only the toast shows.
                if (blocks.size() >= 9) {
                    UrlRouter.showToast(this.activity, "图文详情最多 9 块");
                } else {
                    blocks.add(new DetailBlock());
                    this.activity.renderDetailBlocks();
                }
                return Unit.INSTANCE;
            }
            case 4:
                HdFormActivity.pickImages(9, this.activity);
                return Unit.INSTANCE;
            case 3:
                HdFormActivity.pickImages(1, this.activity);
                return Unit.INSTANCE;
            case 2: {
                LinearLayout c = this.activity.coverImageRow;
                if (c != null) {
                    AppUi.fillImageRow(c, this.activity.coverImages, 1, new HdFormActionRunner(1, this.activity));
                }
                return Unit.INSTANCE;
            }
            case 1:
                HdFormActivity.pickImages(1, this.activity);
                return Unit.INSTANCE;
            // Redraws the detail blocks without changing the list.
            case 0: {
                int i = HdFormActivity.NONE;
                this.activity.renderDetailBlocks();
                return Unit.INSTANCE;
            }
            // Kinds above 13 or below 0 land here and submit the form.
            default: {
                int i = HdFormActivity.NONE;
                this.activity.submitForm();
                return Unit.INSTANCE;
            }
        }
    }
}
