/*
 * Tree node of an id, a name and child nodes, where equals, hashCode and toString each recurse
 * through the children, so their cost grows with the whole subtree.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanRegionNode {

	public final int id;
	public final String name;
	public final List<ShangquanRegionNode> children;

	public ShangquanRegionNode(int id, String name, ArrayList<ShangquanRegionNode> children) {
		this.id = id;
		this.name = name;
		this.children = children;
	}

	@Override
	public final String toString() {
		return "ShangquanRegionNode(id=" + this.id + ", name=" + this.name + ", children=" + this.children + ")";
	}

	@Override
	public final int hashCode() {
		// Example: id 1, name "a" and an empty children list give (31 + 97)*31 + 1 = 3969, since
		// an empty list hashes to 1.
		return (((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.children.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShangquanRegionNode)) {
			return false;
		}
		ShangquanRegionNode node = (ShangquanRegionNode) other;
		return this.id == node.id && Intrinsics.areEqual(this.name, node.name) && Intrinsics.areEqual(this.children, node.children);
	}
}
