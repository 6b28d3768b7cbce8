package app.ui;

/** 持有一个回调的列表项 */
public final class CallbackItem extends ItemBase2 {
    public final s4.l_2 callback;

    /**
     * The callback is stored as given. This class never checks it.
     */
    public CallbackItem(s4.l_2 callback) {
        this.callback = callback;
    }
}
