/*
 * Holds eight slots for several layouts: a LinearLayout root, a LinearLayout segmentLayout, an
 * emptyView TextView and five slots typed only as Object or View. Three factories each inflate one
 * layout (activity_sq_page, item_channel, activity_qz_create), check its required ids in turn,
 * stopping at the first missing one with a NullPointerException that names it, and pass the views
 * to whichever constructor their static types select. The same field can therefore hold a
 * RecyclerView for one layout and an ImageView for another, and each cast getter is valid only for
 * the layout whose slot has that type.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class SqPageBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Object toolbar;

    @NonNull
    public final View bottomView;

    @NonNull
    public final View progressBar;

    @NonNull
    public final LinearLayout segmentLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final View topView;

    @NonNull
    public final View listView;

    /**
     * The overloads differ only in parameter types and order, and Java picks one from the static
     * types of the arguments, so two calls passing the same views in a different order can land
     * them in different fields. A new overload whose types match an existing one position by
     * position will not compile, and one that overlaps through subtypes can make existing calls
     * ambiguous.
     */
    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout segmentLayout,
            @NonNull TextView emptyView,
            @NonNull LinearLayout listView,
            @NonNull TextView topView,
            @NonNull TextView bottomView,
            @NonNull TextView toolbar,
            @NonNull TextView progressBar
    ) {
        this.rootView = rootView;
        this.segmentLayout = segmentLayout;
        this.emptyView = emptyView;
        this.listView = listView;
        this.topView = topView;
        this.bottomView = bottomView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @NonNull
    public static SqPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unresolved until the caller attaches
        // the view.
        View root = inflater.inflate(R.layout.activity_sq_page, null, false);
        // id is reassigned before each lookup, so when the chain falls through it holds the first
        // id that came back null, which the message turns into its resource name.
        int id;
        id = R.id.bar;
        View bar = ViewUtils.findChildViewById(root, id);
        if (bar != null) {
            // The bar is bound before the other ids are checked, so a bar missing one of its own
            // ids throws from ToolbarBinding.bind, naming that inner id, before empty or list is
            // looked up.
            ToolbarBinding bottomLayoutLayout = ToolbarBinding.bind(bar);
            id = R.id.empty;
            TextView empty = ViewUtils.findChildViewById(root, id);
            if (empty != null) {
                id = R.id.list;
                RecyclerView list = ViewUtils.findChildViewById(root, id);
                if (list != null) {
                    id = R.id.progress;
                    ProgressBar progress = ViewUtils.findChildViewById(root, id);
                    if (progress != null) {
                        id = R.id.refresh;
                        SwipeRefreshLayout topLayout = ViewUtils.findChildViewById(root, id);
                        if (topLayout != null) {
                            id = R.id.seg;
                            LinearLayout segmentLayout = ViewUtils.findChildViewById(root, id);
                            if (segmentLayout != null) {
                                id = R.id.segBox;
                                HorizontalScrollView segBox = ViewUtils.findChildViewById(root, id);
                                if (segBox != null) {
                                    // Resolves to the overload typed (ToolbarBinding, TextView,
                                    // RecyclerView, ProgressBar, SwipeRefreshLayout, LinearLayout,
                                    // HorizontalScrollView) after the root: list goes to listView,
                                    // progress to progressBar, refresh to topView and segBox to
                                    // bottomView, the slots getRecycler, getProgress, getRefresh
                                    // and getSegBox cast back.
                                    return new SqPageBinding((LinearLayout) root, bottomLayoutLayout, empty,
                                            list, progress, topLayout, segmentLayout, segBox);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static SqPageBinding inflateItem(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates one item_channel row with attachToRoot false, so parent only supplies layout
        // params and the caller adds the row.
        View root = inflater.inflate(R.layout.item_channel, parent, false);
        int id;
        id = R.id.meta;
        TextView meta = ViewUtils.findChildViewById(root, id);
        if (meta != null) {
            id = R.id.pic;
            ImageView pic = ViewUtils.findChildViewById(root, id);
            if (pic != null) {
                id = R.id.price;
                TextView price = ViewUtils.findChildViewById(root, id);
                if (price != null) {
                    id = R.id.sub;
                    TextView sub = ViewUtils.findChildViewById(root, id);
                    if (sub != null) {
                        id = R.id.tags;
                        LinearLayout tags = ViewUtils.findChildViewById(root, id);
                        if (tags != null) {
                            id = R.id.tel;
                            ImageView tel = ViewUtils.findChildViewById(root, id);
                            if (tel != null) {
                                id = R.id.title;
                                TextView title = ViewUtils.findChildViewById(root, id);
                                if (title != null) {
                                    // Resolves to the overload typed (TextView, ImageView,
                                    // TextView, TextView, LinearLayout, ImageView, TextView) after
                                    // the root: meta goes to emptyView, pic to listView, price to
                                    // topView, sub to bottomView, tags to segmentLayout, tel to
                                    // toolbar and title to progressBar. getRefresh, getSegBox,
                                    // getProgress and getRecycler all throw ClassCastException on
                                    // this binding, so read the fields and cast them to ImageView
                                    // or TextView.
                                    return new SqPageBinding((LinearLayout) root, meta, pic,
                                            price, sub, tags, tel, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView listView,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull View progressBar,
            @NonNull TextView topView,
            @NonNull LinearLayout segmentLayout,
            @NonNull TextView bottomView
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.topView = topView;
        this.segmentLayout = segmentLayout;
        this.bottomView = bottomView;
    }

    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout segmentLayout,
            @NonNull ImageView toolbar,
            @NonNull LinearLayout listView,
            @NonNull TextView emptyView,
            @NonNull TextView topView,
            @NonNull TextView bottomView,
            @NonNull TextView progressBar
    ) {
        this.rootView = rootView;
        this.segmentLayout = segmentLayout;
        this.toolbar = toolbar;
        this.listView = listView;
        this.emptyView = emptyView;
        this.topView = topView;
        this.bottomView = bottomView;
        this.progressBar = progressBar;
    }

    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView emptyView,
            @NonNull ImageView listView,
            @NonNull ImageView toolbar,
            @NonNull ImageView bottomView,
            @NonNull LinearLayout segmentLayout,
            @NonNull ImageView progressBar,
            @NonNull TextView topView
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.toolbar = toolbar;
        this.bottomView = bottomView;
        this.segmentLayout = segmentLayout;
        this.progressBar = progressBar;
        this.topView = topView;
    }

    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView emptyView,
            @NonNull ImageView listView,
            @NonNull TextView topView,
            @NonNull TextView bottomView,
            @NonNull LinearLayout segmentLayout,
            @NonNull ImageView toolbar,
            @NonNull TextView progressBar
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.topView = topView;
        this.bottomView = bottomView;
        this.segmentLayout = segmentLayout;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    /**
     * EditText is a subclass of TextView, so an EditText argument also satisfies a TextView
     * parameter; among overloads this close the most specific applicable one runs, and a call that
     * fits two equally well does not compile.
     */
    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull EditText bottomView,
            @NonNull EditText progressBar,
            @NonNull LinearLayout segmentLayout,
            @NonNull LinearLayout listView,
            @NonNull TextView topView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.bottomView = bottomView;
        this.progressBar = progressBar;
        this.segmentLayout = segmentLayout;
        this.listView = listView;
        this.topView = topView;
    }

    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout segmentLayout,
            @NonNull LinearLayout listView,
            @NonNull TextView topView,
            @NonNull TextView bottomView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.segmentLayout = segmentLayout;
        this.listView = listView;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * progressBar holds a SwipeRefreshLayout here, so getProgress throws on bindings built through
     * this overload.
     */
    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull TextView topView,
            @NonNull LinearLayout segmentLayout,
            @NonNull SwipeRefreshLayout progressBar,
            @NonNull LinearLayout listView,
            @NonNull TextView bottomView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.topView = topView;
        this.segmentLayout = segmentLayout;
        this.progressBar = progressBar;
        this.listView = listView;
        this.bottomView = bottomView;
    }

    /**
     * toolbar holds a FrameLayout and progressBar a RecyclerView here; getProgress throws on such
     * a binding, and so does getRecycler, since listView is a LinearLayout here.
     */
    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout toolbar,
            @NonNull ImageView bottomView,
            @NonNull RecyclerView progressBar,
            @NonNull LinearLayout segmentLayout,
            @NonNull TextView emptyView,
            @NonNull TextView topView,
            @NonNull LinearLayout listView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bottomView = bottomView;
        this.progressBar = progressBar;
        this.segmentLayout = segmentLayout;
        this.emptyView = emptyView;
        this.topView = topView;
        this.listView = listView;
    }

    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull TextView progressBar,
            @NonNull EditText listView,
            @NonNull EditText bottomView,
            @NonNull LinearLayout segmentLayout,
            @NonNull TextView topView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.topView = topView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.segmentLayout = segmentLayout;
        this.bottomView = bottomView;
    }

    /**
     * The overload inflate uses; its slot types are exactly what getRefresh, getSegBox,
     * getProgress and getRecycler cast to.
     */
    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull RecyclerView listView,
            @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout topView,
            @NonNull LinearLayout segmentLayout,
            @NonNull HorizontalScrollView bottomView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.topView = topView;
        this.segmentLayout = segmentLayout;
        this.bottomView = bottomView;
    }

    /**
     * activity_qz_create (QzCreateActivity): the bar in toolbar, the submit button in emptyView,
     * the name box in bottomView, the intro box in topView, the rules line in progressBar, the
     * category chips in segmentLayout and the logo row in listView.
     */
    public SqPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull BarBinding toolbar,
            @NonNull TextView emptyView,
            @NonNull EditText bottomView,
            @NonNull EditText topView,
            @NonNull TextView progressBar,
            @NonNull LinearLayout segmentLayout,
            @NonNull LinearLayout listView
    ) {
        // toolbar keeps the BarBinding as Object, so callers cast it back to BarBinding to reach
        // the bar's views.
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.bottomView = bottomView;
        this.topView = topView;
        this.progressBar = progressBar;
        this.segmentLayout = segmentLayout;
        this.listView = listView;
    }

    @NonNull
    public static SqPageBinding inflateQzCreate(@NonNull LayoutInflater inflater) {
        // Same shape as inflate: the bar is bound before the form ids are looked up, so anything
        // thrown by BarBinding.bind comes before a missing btnSubmit or qzName is reported.
        View root = inflater.inflate(R.layout.activity_qz_create, null, false);
        int id;
        id = R.id.bar;
        View bar = ViewUtils.findChildViewById(root, id);
        if (bar != null) {
            BarBinding barBinding = BarBinding.bind(bar);
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewUtils.findChildViewById(root, id);
            if (btnSubmit != null) {
                id = R.id.qzName;
                EditText qzName = ViewUtils.findChildViewById(root, id);
                if (qzName != null) {
                    id = R.id.qzIntro;
                    EditText qzIntro = ViewUtils.findChildViewById(root, id);
                    if (qzIntro != null) {
                        id = R.id.qzInfo;
                        TextView qzInfo = ViewUtils.findChildViewById(root, id);
                        if (qzInfo != null) {
                            id = R.id.qzCats;
                            LinearLayout qzCats = ViewUtils.findChildViewById(root, id);
                            if (qzCats != null) {
                                id = R.id.logoRow;
                                LinearLayout logoRow = ViewUtils.findChildViewById(root, id);
                                if (logoRow != null) {
                                    // ToolbarBinding is final, so a BarBinding can never match a
                                    // ToolbarBinding parameter; only the overload declared with
                                    // BarBinding accepts this call.
                                    return new SqPageBinding((LinearLayout) root, barBinding, btnSubmit,
                                            qzName, qzIntro, qzInfo, qzCats, logoRow);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /* SqAdminActivity and WxqAdminActivity read inflate()'s views under these names. */
    public SwipeRefreshLayout getRefresh() {
        // Only the overload inflate uses stores a SwipeRefreshLayout in topView; on item_channel's
        // binding topView is the price TextView and this cast throws ClassCastException.
        return (SwipeRefreshLayout) topView;
    }

    /**
     * segmentLayout is a LinearLayout in every overload, so this getter needs no cast and works on
     * any binding.
     */
    public LinearLayout getSeg() {
        return segmentLayout;
    }

    /**
     * Holds segBox only for inflate's binding; on the others bottomView is a TextView, ImageView
     * or EditText and the cast throws.
     */
    public HorizontalScrollView getSegBox() {
        return (HorizontalScrollView) bottomView;
    }

    /**
     * rootView is already a LinearLayout; getRoot and getRootLayout return the same object.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) rootView;
    }

    /* SqAddActivity reads its views under these names. */
    public LinearLayout getRootLayout() {
        return (LinearLayout) rootView;
    }

    /* WxqAdminActivity reads its views under these names. */
    public ProgressBar getProgress() {
        // Works where an overload declares progressBar as ProgressBar, as inflate's does; on
        // inflateQzCreate's binding progressBar is the qzInfo TextView and the cast throws.
        return (ProgressBar) progressBar;
    }

    public RecyclerView getRecycler() {
        // Only the overload inflate uses declares listView as a RecyclerView; item_channel's
        // binding has the pic ImageView here, so the cast throws.
        return (RecyclerView) listView;
    }
}
