/*
 * Deferred call that forwards all of its captured arguments to BlockLayoutBuilder.selectTab when
 * invoked and then returns Unit. The order of the constructor parameters is not the order of the
 * call: mode is passed before kind, and list sits after title.
 */
package app.ui;

import android.app.Activity;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CourseListTask extends Lambda implements Function0 {
    /**
     * A shared IntRef passed through unchanged, so selectTab works on the same int cell as any
     * other code holding this ref.
     */
    public final kotlin.jvm.internal.Ref.IntRef callback;
    public final int kind;
    public final List list;
    public final int mode;
    public final LinearLayout layout;
    public final Activity activity;
    public final Activity activity1;
    public final String title;
    public final ArrayList list1;
    public final ArrayList list2;

    public CourseListTask(int i, int i2, Activity activity, Activity activity1, LinearLayout linearLayout, String title, ArrayList list, ArrayList arrayList, ArrayList arrayList2, kotlin.jvm.internal.Ref.IntRef ref) {
        super(0);
        this.kind = i;
        this.callback = ref;
        this.list = list;
        this.layout = linearLayout;
        this.activity = activity;
        this.activity1 = activity1;
        this.title = title;
        this.list1 = arrayList;
        this.list2 = arrayList2;
        this.mode = i2;
    }

    @Override
    public final Object invoke() {
        // mode goes first and kind second here, and list is cast back to ArrayList, so the
        // constructor must have been given an ArrayList.
        BlockLayoutBuilder.selectTab(mode, kind, activity, activity1, layout, title, (ArrayList) list, list1, list2, callback);
        return Unit.INSTANCE;
    }
}
