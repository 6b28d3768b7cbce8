/*
 * Each click starts GalleryActivity with the chosen URL list as a String array under "urls" and
 * the starting position under "index".
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.ShangquanDetail;
import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.ShangquanDetailActivity;

import java.util.List;

/** 点击打开图片浏览；mode 决定用哪一组图片。 */
public final class ImageGalleryClickListener implements View.OnClickListener {
    public final int mode; // 0: album  其它: introImgs
    public final ShangquanDetailActivity activity;
    public final ShangquanDetail item;
    public final int index;

    public ImageGalleryClickListener(ShangquanDetailActivity activity, ShangquanDetail item, int index, int mode) {
        this.activity = activity;
        this.item = item;
        this.index = index;
        this.mode = mode;
    }

    @Override public final void onClick(View v) {
        // The activity serves as the Context both for building the Intent and for starting it.
        Context c = activity;
        ShangquanDetail x = item;
        int i = index;
        List<String> urls = mode == 0 ? x.album : x.introImgs;
        // An empty list starts nothing, so the gallery never opens with zero images; index is
        // passed as given.
        if (!urls.isEmpty()) {
            Intent g = new Intent(c, GalleryActivity.class);
            g.putExtra("urls", urls.toArray(new String[0]));
            g.putExtra("index", i); // 进来就停在被点开的那张
            c.startActivity(g);
        }
    }
}
