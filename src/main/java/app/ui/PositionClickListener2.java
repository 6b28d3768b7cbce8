/*
 * Click listener that acts on one position inside a target object, with kind choosing among eight
 * behaviours. These are: removing an image, photo or picture at that index and refreshing;
 * trimming a city picker path back to the tapped level; opening a thread; switching a forum
 * category; or running a callback for the first two positions. Position and target are fixed at
 * creation, so a listener still uses the index it was built with.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.R;
import cn.velbedex.ui.ReportActivity;
import cn.velbedex.ui.ThreadActivity;

import app.ui.binding.CityPickerDialog;
import app.filter.PhotoPickerHolder;
import app.filter.PicturePanel;

import java.util.ArrayList;

public final class PositionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * The two constructors take the same values in different orders, position first here and
     * target first below, and set the same fields.
     */
    public PositionClickListener2(int position, Object target, int kind) {
        this.kind = kind;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                app.recyclerview.scroll.ImageSlots imageSlots = (app.recyclerview.scroll.ImageSlots) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageSlots, "this$0");
                imageSlots.images.remove(i);
                imageSlots.notifyChanged();
                return;
            case 1:
                CityPickerDialog cityPickerDialog = (CityPickerDialog) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityPickerDialog, "this$0");
                // Drop every level below the tapped one
                while (true) {
                    ArrayList arrayList = (ArrayList) cityPickerDialog.path;
                    // Keeps i + 1 levels. Example: with 4 levels and level 1 tapped, the last two
                    // are removed, leaving 2. clearSearch and render then run once.
                    if (arrayList.size() > i + 1) {
                        arrayList.remove(arrayList.size() - 1);
                    } else {
                        cityPickerDialog.clearSearch();
                        cityPickerDialog.render();
                        return;
                    }
                }
            case 2:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$click");
                // Only positions 0 and 1 invoke the callback.
                if (i == 0 || i == 1) {
                    callback.invoke();
                    return;
                }
                return;
            case 3:
                FollowListFragment followListFragment = (FollowListFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followListFragment, "this$0");
                // The position goes out as the int extra "tid", so here it is a thread id rather
                // than a row index.
                followListFragment.requireContext().startActivity(new Intent(followListFragment.requireContext(), ThreadActivity.class).putExtra("tid", i));
                return;
            case 4:
                ForumFragment forumFragment = (ForumFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumFragment, "this$0");
                // categoryIndex is stored first because the loop compares each tab's index with
                // it.
                forumFragment.categoryIndex = i;
                int index = 0;
                for (Object item : forumFragment.tabViews) {
                    int next = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    RailItem railItem = (RailItem) item;
                    boolean z = index == forumFragment.categoryIndex;
                    // The selected tab gets g_ink text, bold (style 1) and a VISIBLE bar (0). The
                    // others get g_sub, normal style and an INVISIBLE bar (4), which hides the bar
                    // but keeps its space.
                    railItem.text.setTextColor(androidx.core.content.ContextCompat.getColor(forumFragment.requireContext(), z ? R.color.g_ink : R.color.g_sub));
                    railItem.text.setTypeface(null, z ? 1 : 0);
                    railItem.bar.setVisibility(z ? 0 : 4);
                    index = next;
                }
                forumFragment.updateCommunityList();
                return;
            case 5:
                PicturePanel picturePanel = (PicturePanel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picturePanel, "this$0");
                ((ArrayList) picturePanel.items).remove(i);
                // The otherProvider callback runs after refresh, once the item is gone.
                picturePanel.refresh();
                ((kotlin.jvm.functions.Function0) picturePanel.otherProvider).invoke();
                return;
            case 6:
                PhotoPickerHolder photoPickerHolder = (PhotoPickerHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoPickerHolder, "this$0");
                ArrayList paths = (ArrayList) photoPickerHolder.paths;
                // Positions at or past the end of paths are ignored.
                if (i < paths.size()) {
                    paths.remove(i);
                    photoPickerHolder.refresh();
                    return;
                }
                return;
            default:
                kotlin.text.Regex pattern = ReportActivity.PATTERN;
                ReportActivity reportActivity = (ReportActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                ArrayList list = reportActivity.picList;
                // Same bound for picList, so a stale index changes nothing.
                if (i < list.size()) {
                    list.remove(i);
                    reportActivity.refreshPics();
                    return;
                }
                return;
        }
    }

    public PositionClickListener2(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
