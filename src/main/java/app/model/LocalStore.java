/*
 * Immutable pair of a title and its list of cells, with equality and a hash over both.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** 本地门店 */
public final class LocalStore {
	public final String title;
	public final List<LocalTool> cells;

	public LocalStore(String title, ArrayList cells) {
		this.title = title;
		this.cells = cells;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LocalStore)) {
			return false;
		}
		LocalStore localStore = (LocalStore) obj;
		if (!Intrinsics.areEqual(this.title, localStore.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.cells, localStore.cells)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Example: title hash 2 and cells hash 5 give 5 + 2 * 31 = 67. Both fields must be
		// non-null here, as neither is checked on construction.
		return this.cells.hashCode() + (this.title.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "LocalStore(title=" + this.title + ", cells=" + this.cells + ")";
	}
}
