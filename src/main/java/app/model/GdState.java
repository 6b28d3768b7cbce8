/*
 * Immutable group of five strings, a key plus title, description and primary and secondary texts,
 * compared field by field in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class GdState {

	public final String key;
	public final String title;
	public final String desc;
	public final String primary;
	public final String secondary;

	/**
	 * No null checks here; equals tolerates null fields through Intrinsics.areEqual, but hashCode
	 * calls hashCode on each string, so all five must be non-null before the object is hashed or
	 * put in a hash-based collection.
	 */
	public GdState(String key, String title, String desc, String primary, String secondary) {
		this.key = key;
		this.title = title;
		this.desc = desc;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final String toString() {
		return "GdState(key=" + this.key + ", title=" + this.title + ", desc=" + this.desc + ", primary=" + this.primary + ", secondary=" + this.secondary + ")";
	}

	@Override
	public final int hashCode() {
		return (((((((this.key.hashCode() * 31) + this.title.hashCode()) * 31) + this.desc.hashCode()) * 31) + this.primary.hashCode()) * 31) + this.secondary.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof GdState)) {
			return false;
		}
		GdState state = (GdState) other;
		return Intrinsics.areEqual(this.key, state.key) && Intrinsics.areEqual(this.title, state.title) && Intrinsics.areEqual(this.desc, state.desc) && Intrinsics.areEqual(this.primary, state.primary) && Intrinsics.areEqual(this.secondary, state.secondary);
	}
}
