/*
 * Immutable pair of a chan string and a display name whose equality and hash use both strings,
 * chan first.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChanTab {

	public final String chan;
	public final String name;

	public ChanTab(String chan, String name) {
		this.chan = chan;
		this.name = name;
	}

	@Override
	public final String toString() {
		return "ChanTab(chan=" + this.chan + ", name=" + this.name + ")";
	}

	@Override
	public final int hashCode() {
		// Example: chan "a" and name "b" hash to 97*31 + 98 = 3105; both strings must be non-null
		// here, while equals tolerates null.
		return (this.chan.hashCode() * 31) + this.name.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ChanTab)) {
			return false;
		}
		ChanTab tab = (ChanTab) other;
		return Intrinsics.areEqual(this.chan, tab.chan) && Intrinsics.areEqual(this.name, tab.name);
	}
}
