/*
 * Immutable group of items with a name, an int num, a sum string and a checkout link, compared and
 * hashed over all five fields.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** 购物车分组 */
public final class ScCartGroup {
	public final String name;
	public final int num;
	public final String sum;
	/**
	 * Holds the caller's ArrayList itself, so later changes to that list alter the results of
	 * equals and hashCode.
	 */
	public final List items;
	public final DiyLink checkout;

	public ScCartGroup(String name, int num, String sum, ArrayList items, DiyLink checkout) {
		// checkout is the only parameter checked for null. name and items are not checked, though
		// hashCode dereferences name directly.
		Intrinsics.checkNotNullParameter(checkout, "checkout");
		this.name = name;
		this.num = num;
		this.sum = sum;
		this.items = items;
		this.checkout = checkout;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScCartGroup)) {
			return false;
		}
		ScCartGroup scCartGroup = (ScCartGroup) obj;
		if (!Intrinsics.areEqual(this.name, scCartGroup.name)) {
			return false;
		}
		if (this.num != scCartGroup.num) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sum, scCartGroup.sum)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.items, scCartGroup.items)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.checkout, scCartGroup.checkout)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// name hash 1 seeds 1 * 31 = 31. Then num, sum and items are folded in that order before
		// checkout's hash is added last.
		return this.checkout.hashCode() + DataClassSupport.hashList(this.items, DataClassSupport.hashString(DataClassSupport.hashInt(this.num, this.name.hashCode() * 31, 31), 31, this.sum), 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ScCartGroup(name=");
		sb.append(this.name);
		sb.append(", num=");
		sb.append(this.num);
		sb.append(", sum=");
		sb.append(this.sum);
		sb.append(", items=");
		sb.append(this.items);
		sb.append(", checkout=");
		sb.append(this.checkout);
		sb.append(")");
		return sb.toString();
	}
}
