/*
 * Expands or collapses one province row of the rail. The selected flag, fixed at construction,
 * decides whether the item's key is removed from or added to the owner's expandedKeys, and
 * refreshRail then redraws the rail.
 */
package app.ui;

public final class ToggleSelectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean selected;
    public final CommunityFragment owner;
    public final RailProvince item;

    public ToggleSelectionAction(boolean selected, CommunityFragment owner, RailProvince item) {
        super(0);
        this.selected = selected;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // selected never changes, so invoking the same instance twice repeats the same removal or
        // addition instead of toggling back.
        if (this.selected) {
            this.owner.expandedKeys.remove(this.item.key);
        } else {
            this.owner.expandedKeys.add(this.item.key);
        }
        this.owner.refreshRail();
        return kotlin.Unit.INSTANCE;
    }
}
