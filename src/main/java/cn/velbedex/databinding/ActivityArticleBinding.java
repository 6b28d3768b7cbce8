package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        return inflate(inflater, null, false);
    }

    public static ActivityArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityArticleBinding bind(View root) {
        return new ActivityArticleBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)));
    }
}
