/*
 * Value type for one channel category: its id, display name and parent id, compared and hashed on
 * all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/** 频道分类。 */
public final class ChanCat {

	/** 分类 ID。 */
	public final int id;
	/** 分类名。 */
	public final String name;
	/** 父分类 ID。 */
	public final int parent;

	/**
	 * Arguments come as id, parent, name, unlike the field order; id and parent are both ints, so
	 * swapping them still compiles. name is not null-checked, yet hashCode calls name.hashCode()
	 * directly.
	 */
	public ChanCat(int id, int parent, String name) {
		this.id = id;
		this.name = name;
		this.parent = parent;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ChanCat)) {
			return false;
		}

		ChanCat other = (ChanCat) o;
		int id = other.id;
		if (this.id != id) {
			return false;
		}

		if (!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}

		if (this.parent != other.parent) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int _hash = Integer.hashCode(this.id);
		int _result = _hash * 31 + this.name.hashCode();
		_result = _result * 31 + Integer.hashCode(this.parent);
		return _result;
	}

	@Override
	public String toString() {
		return "ChanCat(id="
			+ this.id
			+ ", name="
			+ this.name
			+ ", parent="
			+ this.parent
			+ ")";
	}
}
