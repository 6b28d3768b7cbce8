/*
 * Immutable key and name pair, compared and hashed by both values.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

/** 排序可选项 */
public final class OrderOpt {
	public final String key;
	public final String name;

	public OrderOpt(String key, String name) {
		this.key = key;
		this.name = name;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OrderOpt)) {
			return false;
		}
		OrderOpt orderOpt = (OrderOpt) obj;
		if (!Intrinsics.areEqual(this.key, orderOpt.key)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, orderOpt.name)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// key is weighted by 31, so swapping the two values changes the hash. Key hash 1 and name
		// hash 2 give 33, and swapped they give 63. Both must be non-null here.
		return this.name.hashCode() + (this.key.hashCode() * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("OrderOpt(key=");
		sb.append(this.key);
		sb.append(", name=");
		return DataClassSupport.finishWithString(sb, this.name, ")");
	}
}
