package a0;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * The grid bottom sheet of EmojiPanel.showSheet (sheet_grid): its title, the rows the cells go
 * into, and the close button.
 */
public final class WebViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final LinearLayout gridRows;
    public final TextView button;

    public WebViewBinding(LinearLayout root, TextView title, LinearLayout gridRows, TextView button) {
        this.root = root;
        this.title = title;
        this.gridRows = gridRows;
        this.button = button;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.sheet_grid, null, false);
        return new WebViewBinding(root, (TextView) root.findViewById(R.id.sheet_grid_title),
                (LinearLayout) root.findViewById(R.id.sheet_grid_rows),
                (TextView) root.findViewById(R.id.sheet_grid_close));
    }
}
