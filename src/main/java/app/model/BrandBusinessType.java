/*
 * Immutable pairing of a numeric id with a display name, compared and hashed by both fields
 * together, so two instances with the same id but different names are unequal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BrandBusinessType {

	public final String name;
	public final int id;

	/** The chip text, as BrandFormActivity reads it. */
	public final String getTitle() { return name; }

	public BrandBusinessType(String name, int id) {
		this.id = id;
		this.name = name;
	}

	@Override
	public final String toString() {
		return "BrandBusinessType(id=" + this.id + ", name=" + this.name + ")";
	}

	@Override
	public final int hashCode() {
		// Example: id 5 with name "a" gives 5*31 + 97 = 252; the name must be non-null here, since
		// the constructor does not check it.
		return (Integer.hashCode(this.id) * 31) + this.name.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BrandBusinessType)) {
			return false;
		}
		BrandBusinessType type = (BrandBusinessType) other;
		return this.id == type.id && Intrinsics.areEqual(this.name, type.name);
	}
}
