package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_article.xml. */
public final class ActivityArticleBinding {
    public final LinearLayout root;
    public final BarBinding bar;

    public ActivityArticleBinding(LinearLayout root, BarBinding bar) {
        this.root = root;
        this.bar = bar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityArticleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_article, null, false));
    }

    private static ActivityArticleBinding bind(View root) {
        return new ActivityArticleBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)));
    }
}
