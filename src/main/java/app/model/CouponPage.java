/*
 * Holds one page of coupon data as a value with final fields: styling strings, the tab and item
 * lists, paging numbers, a timestamp, type and bid, the login flag, two URLs and the empty-state
 * tip. equals checks every field in declaration order and hashCode folds the same fields with
 * multiplier 31, so two pages are equal only when all of them match, list elements included.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** 优惠券页。 */
public final class CouponPage {

	/**
	 * One PageParser instance, created when the class loads and shared by every user of this
	 * class.
	 */
	public static final PageParser Companion = new PageParser();
	public final String name;
	public final String title;
	public final String color;
	public final String typeColor;
	public final List tabs;
	public final List items;
	public final int page;
	public final int total;
	public final boolean hasMore;
	public final long now;
	public final String type;
	public final int bid;
	/** 是否已登录。 */
	public final boolean logged;
	public final String webUrl;
	public final String mineUrl;
	/** 空态提示。 */
	public final CouponTip empty;

	/**
	 * tabs and items arrive as ArrayList and are stored as List without copying, so later changes
	 * by the caller show through this page and alter its hashCode. No argument is null-checked.
	 */
	public CouponPage(String name, String title, String color, String typeColor, ArrayList tabs, ArrayList items, int page, int total, boolean hasMore, long now, String type, int bid, boolean logged, String webUrl, String mineUrl, CouponTip empty) {
		this.name = name;
		this.title = title;
		this.color = color;
		this.typeColor = typeColor;
		this.tabs = tabs;
		this.items = items;
		this.page = page;
		this.total = total;
		this.hasMore = hasMore;
		this.now = now;
		this.type = type;
		this.bid = bid;
		this.logged = logged;
		this.webUrl = webUrl;
		this.mineUrl = mineUrl;
		this.empty = empty;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CouponPage)) {
			return false;
		}

		CouponPage other = (CouponPage) o;
		String name = other.name;
		// Reference fields go through Intrinsics.areEqual, which accepts nulls on either side.
		if (!Intrinsics.areEqual(this.name, name)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.title, other.title)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.color, other.color)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.typeColor, other.typeColor)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.tabs, other.tabs)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.items, other.items)) {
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

		// now is a long, compared with != on the raw value.
		if (this.now != other.now) {
			return false;
		}

		if (!Intrinsics.areEqual(this.type, other.type)) {
			return false;
		}

		if (this.bid != other.bid) {
			return false;
		}

		if (this.logged != other.logged) {
			return false;
		}

		if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.mineUrl, other.mineUrl)) {
			return false;
		}

		// The last step defers to CouponTip's own equals for the empty-state tip.
		if (!Intrinsics.areEqual(this.empty, other.empty)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Calls hashCode on each reference field directly, so every String, both lists and empty
		// must be non-null here, though equals would accept nulls.
		int _hash = this.name.hashCode();
		int _result = _hash * 31 + this.title.hashCode();
		_result = _result * 31 + this.color.hashCode();
		_result = _result * 31 + this.typeColor.hashCode();
		_result = _result * 31 + this.tabs.hashCode();
		_result = _result * 31 + this.items.hashCode();
		// Boxing and calling hashCode gives the same value as Integer.hashCode; for now, Long's
		// hash XORs its high and low 32 bits, so 5 hashes to 5.
		_result = _result * 31 + ((Integer)this.page).hashCode();
		_result = _result * 31 + ((Integer)this.total).hashCode();
		_result = _result * 31 + ((Boolean)this.hasMore).hashCode();
		_result = _result * 31 + ((Long)this.now).hashCode();
		_result = _result * 31 + this.type.hashCode();
		_result = _result * 31 + ((Integer)this.bid).hashCode();
		_result = _result * 31 + ((Boolean)this.logged).hashCode();
		_result = _result * 31 + this.webUrl.hashCode();
		_result = _result * 31 + this.mineUrl.hashCode();
		_result = _result * 31 + this.empty.hashCode();
		return _result;
	}

	@Override
	public String toString() {
		return "CouponPage(name="
       + this.name
       + ", title="
       + this.title
       + ", color="
       + this.color
       + ", typeColor="
       + this.typeColor
       + ", tabs="
       + this.tabs
       + ", items="
       + this.items
       + ", page="
       + this.page
       + ", total="
       + this.total
       + ", hasMore="
       + this.hasMore
       + ", now="
       + this.now
       + ", type="
       + this.type
       + ", bid="
       + this.bid
       + ", logged="
       + this.logged
       + ", webUrl="
       + this.webUrl
       + ", mineUrl="
       + this.mineUrl
       + ", empty="
       + this.empty
       + ")";
	}
}
