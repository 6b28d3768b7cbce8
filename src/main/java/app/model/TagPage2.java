/*
 * Carries paging state for tag data: page number, page size, total count and whether more pages
 * follow, as a value compared on all four.
 */
package app.model;

/** 标签数据分页信息 */
public final class TagPage2 {

	public final int page;
	public final int pageSize;
	public final int total;
	public final boolean hasMore;

	public TagPage2(int page, int pageSize, int total, boolean hasMore) {
		this.page = page;
		this.pageSize = pageSize;
		this.total = total;
		this.hasMore = hasMore;
	}

	@Override
	public String toString() {
		// The text starts with TagPage( and labels pageSize as pagesize.
		return "TagPage(page="
       + this.page
       + ", pagesize="
       + this.pageSize
       + ", total="
       + this.total
       + ", hasMore="
       + this.hasMore
       + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TagPage2)) {
			return false;
		}

		TagPage2 other = (TagPage2) o;
		int page = other.page;
		if (this.page != page) {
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

		return true;
	}

	@Override
	public int hashCode() {
		// Example: page 1, pageSize 20, total 0, hasMore false gives ((1 * 31 + 20) * 31 + 0) * 31
		// + 1237 = 50248.
		int _hash = Integer.hashCode(this.page);
		int _result = _hash * 31 + Integer.hashCode(this.pageSize);
		_result = _result * 31 + Integer.hashCode(this.total);
		_result = _result * 31 + Boolean.hashCode(this.hasMore);
		return _result;
	}
}
