package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of several small layouts, told apart by kind: 3 the module list (bar, empty, list,
 * refresh), 4 the site picker (toolbar, search box, list, empty text), 5 the topic picker (clear,
 * done, input, list), 6 a slide page (bar, image, label, title). b, c, e and f hold the four views
 * in that order; the getters name them for the screen that knows its kind.
 */
public final class ModulesBinding {
    public final View root;
    public final Object b;
    public final Object c;
    public final Object e;
    public final Object f;
    public final int kind;

    /** The title bar (b) and the text input (e), as the screens that use them read them. */
    public final Object titleBar;
    public final Object input;

    public ModulesBinding(View root, Object b, Object c, Object e, Object f, int kind) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.kind = kind;
        this.titleBar = b;
        this.input = e;
    }


    public ToolbarBinding getBar() {
        return (ToolbarBinding) b;
    }

    public SwipeRefreshLayout getRefresh() {
        return (SwipeRefreshLayout) f;
    }

    public ToolbarBinding getToolbar() {
        return (ToolbarBinding) b;
    }

    public EditText getEtSearch() {
        return (EditText) c;
    }

    public RecyclerView getRvSites() {
        return (RecyclerView) e;
    }

    /* ModulesActivity (kind 3) reads its empty text, list and refresh layout under these names. */
    public TextView getEmpty() {
        return (TextView) c;
    }

    public LinearLayout getList() {
        return (LinearLayout) e;
    }

    public SwipeRefreshLayout getModsRefresh() {
        return (SwipeRefreshLayout) f;
    }

    public TextView getTvEmpty() {
        return (TextView) f;
    }

    public TextView getRuleBody() {
        return (TextView) c;
    }

    public ImageView getRuleImg() {
        return (ImageView) e;
    }

    public View getRuleScroll() {
        return (View) f;
    }
}
