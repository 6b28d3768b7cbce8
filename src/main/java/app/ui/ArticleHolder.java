/*
 * Holds one article row's view binding, plus a Handler and an AutoScrollRunnable slot that are
 * public and left unset by the constructor.
 */
package app.ui;

import android.os.Handler;

import app.ui.binding.SqPageBinding;

public final class ArticleHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SqPageBinding state;
    public Handler handler;
    public AutoScrollRunnable dialog;

    public ArticleHolder(SqPageBinding sqPageBinding) {
        super(sqPageBinding.rootView);
        this.state = sqPageBinding;
    }
}
