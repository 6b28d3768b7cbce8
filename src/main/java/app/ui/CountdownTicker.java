package app.ui;

/**
 * The once-a-second tick of an errand pool row (FeedAdapter2 mode 1): redraws the holder's
 * countdown and posts itself again. onViewRecycled removes it.
 */
public final class CountdownTicker implements Runnable {
    public final AdapterHolder holder;

    public CountdownTicker(AdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        AppUi.showCountdown(holder.binding.price, holder.deadline);
        holder.binding.root.postDelayed(this, 1000);
    }
}
