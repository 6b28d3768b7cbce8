/*
 * Immutable value holding an action's key, label, style, confirm text and input list, with value
 * equality over all five fields, so two instances built from the same data compare equal and hash
 * alike.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BaAction {
	public final String key;
	public final String label;
	public final String style;
	public final String confirm;
	/**
	 * Stored as the caller's ArrayList itself, not a copy, so later changes to that list show
	 * through here and in equals and hashCode.
	 */
	public final List inputs;

	public BaAction(String key, String label, String style, String confirm, ArrayList inputs) {
		this.key = key;
		this.label = label;
		this.style = style;
		this.confirm = confirm;
		this.inputs = inputs;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BaAction)) {
			return false;
		}
		BaAction baAction = (BaAction) obj;
		if (!Intrinsics.areEqual(this.key, baAction.key)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.label, baAction.label)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.style, baAction.style)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.confirm, baAction.confirm)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.inputs, baAction.inputs)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// key and inputs are dereferenced directly, so both must be non-null here, and the
		// constructor does not check them. Fields enter in declaration order with 31 passed at
		// each step, covering the same fields equals compares.
		return this.inputs.hashCode() + DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(this.key.hashCode() * 31, 31, this.label), 31, this.style), 31, this.confirm);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("BaAction(key=");
		sb.append(this.key);
		sb.append(", label=");
		sb.append(this.label);
		sb.append(", style=");
		sb.append(this.style);
		sb.append(", confirm=");
		sb.append(this.confirm);
		sb.append(", inputs=");
		sb.append(this.inputs);
		sb.append(")");
		return sb.toString();
	}
}
