/*
 * Immutable target made of a kind string, an ScQuery and a DiyLink, each checked non-null at
 * construction and all compared together for equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScTarget {

	public final String kind;
	public final ScQuery query;
	public final DiyLink link;

	public ScTarget(String kind, ScQuery query, DiyLink link) {
		Intrinsics.checkNotNullParameter(kind, "kind");
		Intrinsics.checkNotNullParameter(query, "query");
		Intrinsics.checkNotNullParameter(link, "link");
		this.kind = kind;
		this.query = query;
		this.link = link;
	}

	// Bits of mask select the default kind and query; the link is always the default one.
	public ScTarget(String kind, ScQuery query, int mask) {
		// Example: mask 1 replaces kind with an empty string but keeps the passed query; mask 3
		// replaces both, building a fresh ScQuery on each call, so two such targets are equal only
		// if ScQuery.equals treats those instances as equal.
		this((mask & 1) != 0 ? "" : kind, (mask & 2) != 0 ? new ScQuery(null, null, null, 0, 0, 0, false, null, 0, null, 1023) : query, DiyLink.DEFAULT);
	}

	@Override
	public final String toString() {
		return "ScTarget(kind=" + this.kind + ", query=" + this.query + ", link=" + this.link + ")";
	}

	@Override
	public final int hashCode() {
		return (((this.kind.hashCode() * 31) + this.query.hashCode()) * 31) + this.link.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ScTarget)) {
			return false;
		}
		ScTarget target = (ScTarget) other;
		return Intrinsics.areEqual(this.kind, target.kind) && Intrinsics.areEqual(this.query, target.query) && Intrinsics.areEqual(this.link, target.link);
	}
}
