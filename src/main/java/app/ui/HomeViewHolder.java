package app.ui;

/**
 * Uses the left view as the item root and keeps the whole pair for binding.
 */
public final class HomeViewHolder extends h1.v1_2 {
    public final app.ui.binding.PairViews source;

    public HomeViewHolder(app.ui.binding.PairViews pairViews) {
        super(pairViews.left);
        this.source = pairViews;
    }
}
