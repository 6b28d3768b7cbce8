package app.ui;

import android.os.Handler;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The banner auto-scroll of ForumAdapter's hero header: each run shows the next banner (wrapping
 * to the first after the last) through the show callback and posts itself again 3000 ms later on
 * the holder's handler. onViewRecycled and a rebind remove it.
 */
public final class AutoScrollRunnable implements Runnable {
    public final Function1 show;
    public final Ref.IntRef position;
    public final List banners;
    public final ArticleHolder holder;

    public AutoScrollRunnable(Function1 show, Ref.IntRef position, List banners, ArticleHolder holder) {
        this.show = show;
        this.position = position;
        this.banners = banners;
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.show.invoke((this.position.element + 1) % this.banners.size());
        Handler handler = this.holder.handler;
        if (handler != null) {
            handler.postDelayed(this, 3000L);
        }
    }
}
