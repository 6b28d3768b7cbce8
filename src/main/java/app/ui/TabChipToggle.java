package app.ui;

/**
 * The chip action of TabChipAdapter's edit mode: flips the tab between enabled (1) and disabled (0)
 * and redraws its chip. Kind 2 takes a TabEditItem2 and kind 4 a TabEditItem.
 */
public final class TabChipToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object item;
    public final TabChipAdapter adapter;
    public final int position;
    public final int kind;

    public TabChipToggle(Object item, TabChipAdapter adapter, int position, int kind) {
        super(0);
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            TabEditItem2 tab = (TabEditItem2) this.item;
            tab.enabled = tab.enabled == 1 ? 0 : 1;
        } else {
            TabEditItem tab = (TabEditItem) this.item;
            tab.enabled = tab.enabled == 1 ? 0 : 1;
        }
        this.adapter.notifyItemChanged(this.position);
        return kotlin.Unit.INSTANCE;
    }
}
