/*
 * Holds one page of a card feed for a tab: the SqCard list, paging numbers, a list of letter
 * strings, a filter number and keyword, and a tips text. The fields are final, and equals and
 * hashCode cover all ten in the same order, so two feeds match only when the card and letter lists
 * hold equal elements in the same order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SqFeed {

	/**
	 * A single EmojiDeleter instance, created when the class loads.
	 */
	public static final EmojiDeleter Companion = new EmojiDeleter();
	public final String tab;
	public final List<SqCard> items;
	public final int page;
	public final int pageSize;
	public final int total;
	public final boolean hasMore;
	public final List<String> letters;
	public final int filterFz;
	public final String filterKw;
	public final String tips;

	/**
	 * items and letters come in as ArrayList and are kept without copying, so changes the caller
	 * makes afterwards show in this feed. No argument is null-checked.
	 */
	public SqFeed(String tab, ArrayList items, int page, int pageSize, int total, boolean hasMore, ArrayList letters, int filterFz, String filterKw, String tips) {
		this.tab = tab;
		this.items = items;
		this.page = page;
		this.pageSize = pageSize;
		this.total = total;
		this.hasMore = hasMore;
		this.letters = letters;
		this.filterFz = filterFz;
		this.filterKw = filterKw;
		this.tips = tips;
	}

	@Override
	public String toString() {
		// pageSize is printed under the key pagesize.
		return "SqFeed(tab="
			+ this.tab
			+ ", items="
			+ this.items
			+ ", page="
			+ this.page
			+ ", pagesize="
			+ this.pageSize
			+ ", total="
			+ this.total
			+ ", hasMore="
			+ this.hasMore
			+ ", letters="
			+ this.letters
			+ ", filterFz="
			+ this.filterFz
			+ ", filterKw="
			+ this.filterKw
			+ ", tips="
			+ this.tips
			+ ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SqFeed)) {
			return false;
		}

		SqFeed other = (SqFeed) o;
		String tab = other.tab;
		if (!Intrinsics.areEqual(this.tab, tab)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.items, other.items)) {
			return false;
		}

		if (this.page != other.page) {
			return false;
		}

		if (this.pageSize != other.pageSize) {
			return false;
		}

		if (this.total != other.total) {
			return false;
		}

		if (this.hasMore != other.hasMore) {
			return false;
		}

		if (!Intrinsics.areEqual(this.letters, other.letters)) {
			return false;
		}

		if (this.filterFz != other.filterFz) {
			return false;
		}

		if (!Intrinsics.areEqual(this.filterKw, other.filterKw)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.tips, other.tips)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Calls hashCode on tab, items, letters, filterKw and tips directly, so all five must be
		// non-null here, while equals tolerates nulls.
		int _hash = this.tab.hashCode();
		int _result = _hash * 31 + this.items.hashCode();
		_result = _result * 31 + ((Integer)this.page).hashCode();
		_result = _result * 31 + ((Integer)this.pageSize).hashCode();
		_result = _result * 31 + ((Integer)this.total).hashCode();
		_result = _result * 31 + ((Boolean)this.hasMore).hashCode();
		_result = _result * 31 + this.letters.hashCode();
		_result = _result * 31 + ((Integer)this.filterFz).hashCode();
		_result = _result * 31 + this.filterKw.hashCode();
		_result = _result * 31 + this.tips.hashCode();
		return _result;
	}
}
