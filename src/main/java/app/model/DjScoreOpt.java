/*
 * Immutable option of an int value, a label and a color string, with label and color checked
 * non-null at construction and all three fields used for equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DjScoreOpt {

	public final int value;
	public final String label;
	public final String color;

	public DjScoreOpt(int value, String label, String color) {
		Intrinsics.checkNotNullParameter(label, "label");
		Intrinsics.checkNotNullParameter(color, "color");
		this.value = value;
		this.label = label;
		this.color = color;
	}

	@Override
	public final String toString() {
		return "DjScoreOpt(v=" + this.value + ", label=" + this.label + ", color=" + this.color + ")";
	}

	@Override
	public final int hashCode() {
		return (((Integer.hashCode(this.value) * 31) + this.label.hashCode()) * 31) + this.color.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DjScoreOpt)) {
			return false;
		}
		DjScoreOpt option = (DjScoreOpt) other;
		return this.value == option.value && Intrinsics.areEqual(this.label, option.label) && Intrinsics.areEqual(this.color, option.color);
	}

	/**
	 * The no-argument form gives value 1, the fixed label literal and an empty color, and still
	 * passes the constructor's null checks.
	 */
	public DjScoreOpt() {
		this(1, "总评分", "");
	}
}
