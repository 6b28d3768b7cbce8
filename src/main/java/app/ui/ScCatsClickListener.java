/*
 * Handles clicks on the ScCatsActivity screen: kind 0 closes it, and any other kind opens the
 * search screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.ScCatsActivity;
import cn.velbedex.ui.ScSearchActivity;

/**
 * {@code ScCatsActivity} 的点击监听：
 * kind 0 finish(); kind 1 打开 ScSearchActivity（kw 为空）。
 */
public final class ScCatsClickListener implements View.OnClickListener {
    public final int kind;
    public final ScCatsActivity activity;

    public ScCatsClickListener(ScCatsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                final ScCatsActivity host = activity;
                host.finish();
                return;
            }
            default: {
                final ScCatsActivity host = activity;
                Intent intent = new Intent(host, ScSearchActivity.class);
                // An empty kw opens the search screen with no keyword filled in, rather than a
                // missing extra.
                intent.putExtra("kw", "");
                host.startActivity(intent);
                return;
            }
        }
    }
}
