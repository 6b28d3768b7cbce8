/*
 * A list item that carries a single one-argument function, which is set at construction and never
 * replaced.
 */
package app.ui;

/** 持有一个回调的列表项 */
public final class CallbackItem extends ItemBase2 {
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackItem(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
