/*
 * Immutable record of an int v, a label, an int day, a price string and a double scale, with value
 * equality over all five.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

public final class PtRank {
	public final int v;
	public final String label;
	public final int day;
	/**
	 * price is kept as text, and nothing here parses it as a number.
	 */
	public final String price;
	public final double scale;

	public PtRank(int v, String label, int day, String price, double scale) {
		this.v = v;
		this.label = label;
		this.day = day;
		this.price = price;
		this.scale = scale;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PtRank)) {
			return false;
		}
		PtRank ptRank = (PtRank) obj;
		if (this.v != ptRank.v) {
			return false;
		}
		if (!Intrinsics.areEqual(this.label, ptRank.label)) {
			return false;
		}
		if (this.day != ptRank.day) {
			return false;
		}
		if (!Intrinsics.areEqual(this.price, ptRank.price)) {
			return false;
		}
		// Double.compare rather than != makes NaN equal to NaN and 0.0 unequal to -0.0. This
		// agrees with the Double.hashCode used in hashCode below.
		if (Double.compare(this.scale, ptRank.scale) != 0) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Double.hashCode(this.scale) + DataClassSupport.hashString(DataClassSupport.hashInt(this.day, DataClassSupport.hashString(Integer.hashCode(this.v) * 31, 31, this.label), 31), 31, this.price);
	}

	@Override
	public final String toString() {
		return "PtRank(v=" + this.v + ", label=" + this.label + ", day=" + this.day + ", price=" + this.price + ", scale=" + this.scale + ")";
	}
}
