/*
 * Pairs a label with a URL as a value that equals another link only when both strings match.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/** DJ 链接。 */
public final class DjLink {

	public final String label;
	public final String url;
	
	public DjLink(String label, String url) {
		this.label = label;
		this.url = url;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DjLink)) {
			return false;
		}

		DjLink other = (DjLink) o;
		String label = other.label;
		if (!Intrinsics.areEqual(this.label, label)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.url, other.url)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Needs both strings non-null, since their hashCode is called directly; the constructor
		// does not check them.
		int _hash = this.label.hashCode();
		int _result = _hash * 31 + this.url.hashCode();
		return _result;
	}

	@Override
	public String toString() {
		return "DjLink(label="
			+ this.label
			+ ", url="
			+ this.url
			+ ")";
	}
}
