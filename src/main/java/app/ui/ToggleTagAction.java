/*
 * Handles a tap on a RailCity node in the community tree. It toggles the node's expansion when it
 * has children, selects the given circle group when there is one, then redraws the tree and
 * header. It reloads when the selection changed.
 */
package app.ui;

import java.util.HashSet;

import app.model.SqFz;

public final class ToggleTagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RailCity item;
    public final boolean selected;
    public final CommunityFragment host;
    public final SqFz group;
    public final RailProvince province;

    public ToggleTagAction(RailCity railCity, boolean bl, CommunityFragment communityFragment, SqFz sqFz, RailProvince railProvince) {
        super(0);
        this.item = railCity;
        this.selected = bl;
        this.host = communityFragment;
        this.group = sqFz;
        this.province = railProvince;
    }

    @Override
    public final Object invoke() {
        RailCity item = this.item;
        boolean hasChildren = !item.getChildren().isEmpty();
        String key = item.key;
        CommunityFragment host = this.host;
        // A node with children collapses when selected is true and expands otherwise; leaf nodes
        // leave expandedKeys untouched.
        if (hasChildren) {
            if (selected) {
                host.expandedKeys.remove(key);
            } else {
                host.expandedKeys.add(key);
            }
        }
        boolean reload = false;
        SqFz group = this.group;
        if (group != null) {
            int current = host.selectedCircleId;
            int id = group.id;
            // Reloads unless the same circle is tapped again while scrollPending is already set.
            // Example: selectedCircleId 5, group id 5 and scrollPending true give no reload.
            if (current != id || !host.scrollPending) {
                reload = true;
            }
            host.scrollPending = true;
            host.selectedCircleId = id;
            host.letterFilter = "";
            host.lastExpandedId = id;
            HashSet expanded = host.expandedKeys;
            // Expands both the province and this node, so with a group a node collapsed just above
            // is expanded again.
            expanded.add(province.key);
            expanded.add(key);
        }
        host.renderTree();
        host.renderHeader();
        // The reload comes after both renders, so the tree and header already show the new
        // selection.
        if (reload) {
            host.reload();
        }
        return kotlin.Unit.INSTANCE;
    }
}
