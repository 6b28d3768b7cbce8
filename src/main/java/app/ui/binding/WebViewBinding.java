package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.velbedex.R;

/**
 * Views of the web screen (activity_web): the title bar, the page's load progress and the page.
 */
public final class WebViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final View webProgress;
    public final View webView;

    public WebViewBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(root.findViewById(R.id.bar));
        this.webProgress = root.findViewById(R.id.web_progress);
        this.webView = root.findViewById(R.id.web_view);
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return new WebViewBinding((LinearLayout) inflater.inflate(R.layout.activity_web, null, false));
    }
}
