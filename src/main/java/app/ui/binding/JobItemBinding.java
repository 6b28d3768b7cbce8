/*
 * Binds several layouts to nine shared view slots plus a root. The two-argument inflate reads
 * item_lg_job through nested lookups, and the one-argument inflate loops over activity_dj_rate's
 * eight ids; both throw NullPointerException naming the first id not found. The seven constructors
 * differ in parameter types so Java can pick one per screen. Since most slots are View or Object,
 * each screen's getters cast a slot back to what its constructor stored, and getBar lazily binds
 * the ToolbarBinding kept in state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class JobItemBinding {
    public final LinearLayout root;

    public final TextView company;
    public final View meta;
    public final LinearLayout pics;

    public final View salary;
    /**
     * Holds a TextView, an ImageView or a ToolbarBinding depending on the constructor; getBar
     * casts it to ToolbarBinding and getBmxLogo to ImageView.
     */
    public final Object state;

    public final View tags;

    public final View title;

    public final View top;
    public final View urgent;

    /**
     * item_lg_job form used by inflate: arguments arrive in lookup order, so company is lgGongsi,
     * and every slot except pics and tags holds a TextView.
     */
    public JobItemBinding(LinearLayout root, TextView company, TextView meta, LinearLayout pics, TextView salary, TextView state, LinearLayout tags, TextView title, TextView top, TextView urgent) {
        this.root = root;
        this.company = company;
        this.meta = meta;
        this.pics = pics;
        this.salary = salary;
        this.state = state;
        this.tags = tags;
        this.title = title;
        this.top = top;
        this.urgent = urgent;
    }

    /** The same as inflate(inflater, parent), under the name LgDetailActivity calls. */
    public static JobItemBinding inflateJobItem(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    public static JobItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only lends layout params, and the caller adds the row.
        View root = inflater.inflate(R.layout.item_lg_job, parent, false);
        // i holds the id being looked up, so the final throw names the first lookup that returned
        // null.
        int i = R.id.lgGongsi;
        TextView viewById = (TextView) ViewUtils.findChildViewById(root, R.id.lgGongsi);
        if (viewById != null) {
            i = R.id.lgMeta;
            TextView viewById2 = (TextView) ViewUtils.findChildViewById(root, R.id.lgMeta);
            if (viewById2 != null) {
                i = R.id.lgPics;
                LinearLayout imagesLayout = (LinearLayout) ViewUtils.findChildViewById(root, R.id.lgPics);
                if (imagesLayout != null) {
                    i = R.id.lgSalary;
                    TextView viewById3 = (TextView) ViewUtils.findChildViewById(root, R.id.lgSalary);
                    if (viewById3 != null) {
                        i = R.id.lgState;
                        TextView viewById4 = (TextView) ViewUtils.findChildViewById(root, R.id.lgState);
                        if (viewById4 != null) {
                            i = R.id.lgTags;
                            LinearLayout tagsLayout = (LinearLayout) ViewUtils.findChildViewById(root, R.id.lgTags);
                            if (tagsLayout != null) {
                                i = R.id.lgTitle;
                                TextView viewById5 = (TextView) ViewUtils.findChildViewById(root, R.id.lgTitle);
                                if (viewById5 != null) {
                                    i = R.id.lgTop;
                                    TextView viewById6 = (TextView) ViewUtils.findChildViewById(root, R.id.lgTop);
                                    if (viewById6 != null) {
                                        i = R.id.lgUrgent;
                                        TextView viewById7 = (TextView) ViewUtils.findChildViewById(root, R.id.lgUrgent);
                                        if (viewById7 != null) {
                                            // The root must be a LinearLayout, or this cast throws
                                            // ClassCastException.
                                            return new JobItemBinding((LinearLayout) root, viewById, viewById2, imagesLayout, viewById3, viewById4, tagsLayout, viewById5, viewById6, viewById7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Its third parameter is an ImageView (tags) where the item_lg_job constructor has a TextView,
     * which separates the overloads; state is also an ImageView here.
     */
    public JobItemBinding(LinearLayout root, TextView company, ImageView tags, ImageView state, TextView meta, TextView salary, TextView title, LinearLayout pics, TextView top, TextView urgent) {
        this.root = root;
        this.company = company;
        this.tags = tags;
        this.state = state;
        this.meta = meta;
        this.salary = salary;
        this.title = title;
        this.pics = pics;
        this.top = top;
        this.urgent = urgent;
    }

    /**
     * Used by the one-argument inflate; title and top are the only EditText slots in this form.
     */
    public JobItemBinding(LinearLayout root, ToolbarBinding state, TextView company, EditText title, EditText top, TextView meta, TextView salary, LinearLayout pics, LinearLayout tags, TextView urgent) {
        this.root = root;
        this.state = state;
        this.company = company;
        this.title = title;
        this.top = top;
        this.meta = meta;
        this.salary = salary;
        this.pics = pics;
        this.tags = tags;
        this.urgent = urgent;
    }

    /**
     * List-screen form: ToolbarBinding in state, RecyclerView in title, SwipeRefreshLayout in top
     * and HorizontalScrollView in urgent.
     */
    public JobItemBinding(LinearLayout root, ToolbarBinding state, TextView company, LinearLayout pics, TextView meta, TextView salary, RecyclerView title, SwipeRefreshLayout top, LinearLayout tags, HorizontalScrollView urgent) {
        this.root = root;
        this.state = state;
        this.company = company;
        this.pics = pics;
        this.meta = meta;
        this.salary = salary;
        this.title = title;
        this.top = top;
        this.tags = tags;
        this.urgent = urgent;
    }

    /**
     * state, meta and title hold ImageViews and salary a ViewPager2; with no ToolbarBinding in
     * state, getBar on this form throws ClassCastException.
     */
    public JobItemBinding(LinearLayout root, ImageView state, ImageView meta, ViewPager2 salary, LinearLayout pics, LinearLayout tags, ImageView title, HorizontalScrollView urgent, LinearLayout top, TextView company) {
        this.root = root;
        this.state = state;
        this.meta = meta;
        this.salary = salary;
        this.pics = pics;
        this.tags = tags;
        this.title = title;
        this.urgent = urgent;
        this.top = top;
        this.company = company;
    }

    /**
     * Differs from the list-screen form at its fourth parameter (TextView here, LinearLayout
     * there); tags holds a ProgressBar and urgent an EditText.
     */
    public JobItemBinding(LinearLayout root, ToolbarBinding state, TextView company, TextView meta, RecyclerView title, ProgressBar tags, SwipeRefreshLayout top, EditText urgent, LinearLayout pics, TextView salary) {
        this.root = root;
        this.state = state;
        this.company = company;
        this.meta = meta;
        this.title = title;
        this.tags = tags;
        this.top = top;
        this.urgent = urgent;
        this.pics = pics;
        this.salary = salary;
    }

    /**
     * Its third parameter is an ImageView, unlike the other ToolbarBinding forms' TextView; salary
     * holds a FrameLayout and urgent a ScrollView.
     */
    public JobItemBinding(LinearLayout root, ToolbarBinding state, ImageView meta, LinearLayout pics, LinearLayout tags, TextView company, FrameLayout salary, ProgressBar title, SwipeRefreshLayout top, ScrollView urgent) {
        this.root = root;
        this.state = state;
        this.meta = meta;
        this.pics = pics;
        this.tags = tags;
        this.company = company;
        this.salary = salary;
        this.title = title;
        this.top = top;
        this.urgent = urgent;
    }

    // DjRateActivity's screen (activity_dj_rate, the constructor taking a ToolbarBinding and two
    // EditTexts) read by its ids.
    private BarBinding bar;

    /**
     * The first call binds a BarBinding to the toolbar binding's rootView and caches it, and later
     * calls return the same object. Only the four forms that store a ToolbarBinding in state
     * support this; on the item_lg_job form state holds a TextView, and the cast throws
     * ClassCastException.
     */
    public BarBinding getBar() {
        if (bar == null) bar = BarBinding.bind(((ToolbarBinding) state).rootView);
        return bar;
    }
    public TextView getDjRateAddPic() { return company; }
    public EditText getDjRateContent() { return (EditText) title; }
    public TextView getDjRateOrderSub() { return (TextView) meta; }
    public TextView getDjRateOrderTitle() { return (TextView) salary; }
    public LinearLayout getDjRatePics() { return pics; }
    public LinearLayout getDjRateScores() { return (LinearLayout) tags; }
    public TextView getDjRateSubmit() { return (TextView) urgent; }

    // item_bmx (ForumListAdapter mode 0, the constructor taking two ImageViews) read by its ids.
    public TextView getBmxCall() { return company; }
    /**
     * These casts fit the item_bmx form only: on the item_lg_job form tags is a LinearLayout, so
     * getBmxFav would throw ClassCastException.
     */
    public ImageView getBmxFav() { return (ImageView) tags; }
    public ImageView getBmxLogo() { return (ImageView) state; }
    public TextView getBmxMeta() { return (TextView) meta; }
    public TextView getBmxMore() { return (TextView) salary; }
    public TextView getBmxName() { return (TextView) title; }
    public LinearLayout getBmxTags() { return pics; }
    public TextView getBmxTel() { return (TextView) top; }
    public TextView getBmxTop() { return (TextView) urgent; }

    public static JobItemBinding inflate(LayoutInflater inflater) {
        // No parent, so the root view's layout_ attributes are ignored.
        View root = inflater.inflate(R.layout.activity_dj_rate, null, false);
        // views[i] feeds constructor argument i + 1 after root, except views[2], which fills two
        // arguments; the order here and the casts below must move together.
        int[] ids = {R.id.bar, R.id.djRateAddPic, R.id.djRateContent, R.id.djRateOrderSub, R.id.djRateOrderTitle,
                R.id.djRatePics, R.id.djRateScores, R.id.djRateSubmit};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The first null ends the loop; for example, a missing djRatePics throws at i = 5 with
            // that id's resource name.
            views[i] = ViewUtils.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The content box fills both EditText slots; only title is read.
        return new JobItemBinding((LinearLayout) root, ToolbarBinding.bind(views[0]), (TextView) views[1],
                (EditText) views[2], (EditText) views[2], (TextView) views[3], (TextView) views[4],
                (LinearLayout) views[5], (LinearLayout) views[6], (TextView) views[7]);
    }
}
