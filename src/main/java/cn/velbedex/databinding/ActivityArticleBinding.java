/*
 * Inflates the article layout, finds its views once by id and keeps them as fields; three getters
 * return the bar, title and meta line again under other names.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_article.xml. */
public final class ActivityArticleBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final TextView articleTitle;
    public final TextView articleMeta;
    public final ImageView articleCover;
    public final TextView articleBody;

    public ActivityArticleBinding(LinearLayout root, BarBinding bar, TextView articleTitle,
            TextView articleMeta, ImageView articleCover, TextView articleBody) {
        this.root = root;
        this.bar = bar;
        this.articleTitle = articleTitle;
        this.articleMeta = articleMeta;
        this.articleCover = articleCover;
        this.articleBody = articleBody;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /* The toolbar, title and meta line under the names ArticleLoader reads. */
    public BarBinding getActivity() {
        // Returns the same BarBinding held in bar, not a copy.
        return bar;
    }

    public TextView getLastKey() {
        // The title view itself, so text set through this getter is what articleTitle shows.
        return articleTitle;
    }

    public TextView getOtherProvider() {
        return articleMeta;
    }

    public static ActivityArticleBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and left unattached for the caller to place.
        return bind(inflater.inflate(R.layout.activity_article, null, false));
    }

    private static ActivityArticleBinding bind(View root) {
        // findViewById yields null for an id absent from the layout, which the casts pass on; a
        // view of another type makes its cast throw.
        return new ActivityArticleBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (TextView) root.findViewById(R.id.articleTitle),
                (TextView) root.findViewById(R.id.articleMeta),
                (ImageView) root.findViewById(R.id.articleCover),
                (TextView) root.findViewById(R.id.articleBody));
    }
}
