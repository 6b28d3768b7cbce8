/*
 * Immutable set of grid styling values whose secondary constructor fills all but gap and padding
 * with fixed numbers and empty colour strings; equality and hashing cover all seven fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DiyStyle {

	public final int cols;
	public final int gap;
	public final int radius;
	public final String bg;
	public final String textColor;
	public final int textSize;
	public final int padding;

	/**
	 * Both strings are checked non-null up front, so hashCode can dereference them; the parameter
	 * order differs from the field order, with textSize and padding coming before bg and
	 * textColor.
	 */
	public DiyStyle(int cols, int gap, int radius, int textSize, int padding, String bg, String textColor) {
		Intrinsics.checkNotNullParameter(bg, "bg");
		Intrinsics.checkNotNullParameter(textColor, "textColor");
		this.cols = cols;
		this.gap = gap;
		this.radius = radius;
		this.bg = bg;
		this.textColor = textColor;
		this.textSize = textSize;
		this.padding = padding;
	}

	// Bits of mask select the default gap and padding; the other values are fixed defaults.
	public DiyStyle(int gap, int padding, int mask) {
		// Arguments map to cols 4, radius 12 and textSize 13; example: mask 66 sets bits 2 and 64,
		// giving gap 8 and padding 12 whatever was passed, while mask 0 keeps both passed values.
		this(4, (mask & 2) != 0 ? 8 : gap, 12, 13, (mask & 64) != 0 ? 12 : padding, "", "");
	}

	@Override
	public final String toString() {
		return "DiyStyle(cols=" + this.cols + ", gap=" + this.gap + ", radius=" + this.radius + ", bg=" + this.bg + ", textColor=" + this.textColor + ", textSize=" + this.textSize + ", padding=" + this.padding + ")";
	}

	@Override
	public final int hashCode() {
		return (((((((((Integer.hashCode(this.cols) * 31) + this.gap) * 31) + this.radius) * 31) + this.bg.hashCode()) * 31) + this.textColor.hashCode()) * 31) + Integer.hashCode(this.textSize) * 31 + Integer.hashCode(this.padding);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DiyStyle)) {
			return false;
		}
		DiyStyle style = (DiyStyle) other;
		return this.cols == style.cols && this.gap == style.gap && this.radius == style.radius && Intrinsics.areEqual(this.bg, style.bg) && Intrinsics.areEqual(this.textColor, style.textColor) && this.textSize == style.textSize && this.padding == style.padding;
	}
}
