/*
 * Immutable id, name and count triple with value equality over all three.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

public final class QzCat {
	public final int id;
	public final String name;
	public final int count;

	/**
	 * Parameters come as (id, count, name), unlike the field order, so new QzCat(3, 12, name) sets
	 * count to 12. Two swapped int arguments still compile.
	 */
	public QzCat(int id, int count, String name) {
		this.id = id;
		this.name = name;
		this.count = count;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof QzCat)) {
			return false;
		}
		QzCat qzCat = (QzCat) obj;
		if (this.id != qzCat.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, qzCat.name)) {
			return false;
		}
		if (this.count != qzCat.count) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// name is passed to the helper while id and count go through Integer.hashCode.
		return Integer.hashCode(this.count) + DataClassSupport.hashString(Integer.hashCode(this.id) * 31, 31, this.name);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("QzCat(id=");
		sb.append(this.id);
		sb.append(", name=");
		sb.append(this.name);
		sb.append(", count=");
		return DataClassSupport.finishWithInt(sb, this.count, ")");
	}
}
