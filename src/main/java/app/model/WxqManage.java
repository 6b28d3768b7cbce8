/*
 * Holds one page of WxqMineItem entries for a management view together with paging numbers, an
 * admin flag and the counters pending, allCount, pendingCount and expiredCount. All fields are
 * final, and equals and hashCode cover all nine in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WxqManage {

	/**
	 * A single EmojiDeleter instance, created when the class loads.
	 */
	public static final EmojiDeleter Companion = new EmojiDeleter();
	public final List<WxqMineItem> items;
	public final int page;
	public final int total;
	public final boolean hasMore;
	public final boolean isAdmin;
	public final int pending;
	public final int allCount;
	public final int pendingCount;
	public final int expiredCount;

	/**
	 * items is stored without copying, so later changes by the caller show here and shift
	 * hashCode. Nothing is null-checked.
	 */
	public WxqManage(ArrayList items, int page, int total, boolean hasMore, boolean isAdmin, int pending, int allCount, int pendingCount, int expiredCount) {
		this.items = items;
		this.page = page;
		this.total = total;
		this.hasMore = hasMore;
		this.isAdmin = isAdmin;
		this.pending = pending;
		this.allCount = allCount;
		this.pendingCount = pendingCount;
		this.expiredCount = expiredCount;
	}

	@Override
	public String toString() {
		return "WxqManage(items="
       + this.items
       + ", page="
       + this.page
       + ", total="
       + this.total
       + ", hasMore="
       + this.hasMore
       + ", isAdmin="
       + this.isAdmin
       + ", pending="
       + this.pending
       + ", allCount="
       + this.allCount
       + ", pendingCount="
       + this.pendingCount
       + ", expiredCount="
       + this.expiredCount
       + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof WxqManage)) {
			return false;
		}

		WxqManage other = (WxqManage) o;
		List items = other.items;
		// Intrinsics.areEqual tolerates null lists and otherwise uses List.equals, which compares
		// elements in order.
		if (!Intrinsics.areEqual(this.items, items)) {
			return false;
		}

		if (this.page != other.page) {
			return false;
		}

		if (this.total != other.total) {
			return false;
		}

		if (this.hasMore != other.hasMore) {
			return false;
		}

		if (this.isAdmin != other.isAdmin) {
			return false;
		}

		if (this.pending != other.pending) {
			return false;
		}

		if (this.allCount != other.allCount) {
			return false;
		}

		if (this.pendingCount != other.pendingCount) {
			return false;
		}

		if (this.expiredCount != other.expiredCount) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// items must be non-null because its hashCode is called directly; the other eight fields
		// are primitives. Boxing an int or boolean hashes the same as Integer.hashCode or
		// Boolean.hashCode, so true adds 1231 and false 1237.
		int _hash = this.items.hashCode();
		int _result = _hash * 31 + ((Integer)this.page).hashCode();
		_result = _result * 31 + ((Integer)this.total).hashCode();
		_result = _result * 31 + ((Boolean)this.hasMore).hashCode();
		_result = _result * 31 + ((Boolean)this.isAdmin).hashCode();
		_result = _result * 31 + ((Integer)this.pending).hashCode();
		_result = _result * 31 + ((Integer)this.allCount).hashCode();
		_result = _result * 31 + ((Integer)this.pendingCount).hashCode();
		_result = _result * 31 + ((Integer)this.expiredCount).hashCode();
		return _result;
	}
}
