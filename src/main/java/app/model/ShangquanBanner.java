/*
 * Immutable image and link pair with value equality over both.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

/** 商圈横幅 */
public final class ShangquanBanner {
	public final String img;
	public final String link;

	/**
	 * Both arguments are stored without null checks. equals tolerates nulls through areEqual, but
	 * hashCode dereferences both.
	 */
	public ShangquanBanner(String img, String link) {
		this.img = img;
		this.link = link;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShangquanBanner)) {
			return false;
		}
		ShangquanBanner shangquanBanner = (ShangquanBanner) obj;
		if (!Intrinsics.areEqual(this.img, shangquanBanner.img)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.link, shangquanBanner.link)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Example: img hash 3 and link hash 4 give 4 + 3 * 31 = 97.
		return this.link.hashCode() + (this.img.hashCode() * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ShangquanBanner(img=");
		sb.append(this.img);
		sb.append(", link=");
		return DataClassSupport.finishWithString(sb, this.link, ")");
	}
}
