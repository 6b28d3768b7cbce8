/*
 * Immutable bundle of display strings, a hot-word list, tabs, an int total, a ShdTip named empty
 * and a web link. The constructor rejects null for all ten reference parameters. That lets
 * hashCode and toString dereference every field without further checks. getSearchHots exposes
 * hotWords under a second name, and equals compares all eleven fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShdMeta {
	public static final ModelCompanion Companion = new ModelCompanion();
	public final String name;
	public final String itemName;
	public final String color;
	public final String searchTips;
	/**
	 * This is a raw List, and getSearchHots hands it out typed as List<String> without checking
	 * its elements. A non-String element therefore fails only where a caller reads it as a String.
	 */
	public final List hotWords;
	public final String footerTips;
	public final List<ShdTab> tabs;
	public final int total;
	public final ShdTip empty;
	public final String followEmpty;
	public final String webUrl;

	/**
	 * Returns the stored list reference itself, not a copy.
	 */
	public final List<String> getSearchHots() { return hotWords; }

	/**
	 * Checks run in parameter order and stop at the first null, so the thrown error names the
	 * earliest null argument. total is a primitive and needs no check.
	 */
	public ShdMeta(String name, String itemName, String color, String searchTips, List hotWords, String footerTips, List tabs, int total, ShdTip empty, String followEmpty, String webUrl) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(itemName, "itemName");
		Intrinsics.checkNotNullParameter(color, "color");
		Intrinsics.checkNotNullParameter(searchTips, "searchTips");
		Intrinsics.checkNotNullParameter(hotWords, "hotWords");
		Intrinsics.checkNotNullParameter(footerTips, "footerTips");
		Intrinsics.checkNotNullParameter(tabs, "tabs");
		Intrinsics.checkNotNullParameter(empty, "empty");
		Intrinsics.checkNotNullParameter(followEmpty, "followEmpty");
		Intrinsics.checkNotNullParameter(webUrl, "webUrl");
		this.name = name;
		this.itemName = itemName;
		this.color = color;
		this.searchTips = searchTips;
		this.hotWords = hotWords;
		this.footerTips = footerTips;
		this.tabs = tabs;
		this.total = total;
		this.empty = empty;
		this.followEmpty = followEmpty;
		this.webUrl = webUrl;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShdMeta)) {
			return false;
		}
		ShdMeta shdMeta = (ShdMeta) obj;
		if (!Intrinsics.areEqual(this.name, shdMeta.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.itemName, shdMeta.itemName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.color, shdMeta.color)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.searchTips, shdMeta.searchTips)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.hotWords, shdMeta.hotWords)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.footerTips, shdMeta.footerTips)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tabs, shdMeta.tabs)) {
			return false;
		}
		if (this.total != shdMeta.total) {
			return false;
		}
		if (!Intrinsics.areEqual(this.empty, shdMeta.empty)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.followEmpty, shdMeta.followEmpty)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.webUrl, shdMeta.webUrl)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// This first part folds name, itemName, color and searchTips, starting from name's hash
		// times 31. The next line continues from that value with hotWords, footerTips, tabs,
		// total, empty and followEmpty, then adds webUrl's hash last.
		int hashCode = DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(this.name.hashCode() * 31, 31, this.itemName), 31, this.color), 31, this.searchTips);
		// total is the only primitive folded in. A change in any one field changes the input to
		// every later step.
		return this.webUrl.hashCode() + DataClassSupport.hashString((this.empty.hashCode() + DataClassSupport.hashInt(this.total, DataClassSupport.hashList(this.tabs, DataClassSupport.hashString(DataClassSupport.hashList(this.hotWords, hashCode, 31), 31, this.footerTips), 31), 31)) * 31, 31, this.followEmpty);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ShdMeta(name=");
		sb.append(this.name);
		sb.append(", itemName=");
		sb.append(this.itemName);
		sb.append(", color=");
		sb.append(this.color);
		sb.append(", searchTips=");
		sb.append(this.searchTips);
		sb.append(", hotWords=");
		sb.append(this.hotWords);
		sb.append(", footerTips=");
		sb.append(this.footerTips);
		sb.append(", tabs=");
		sb.append(this.tabs);
		sb.append(", total=");
		sb.append(this.total);
		sb.append(", empty=");
		sb.append(this.empty);
		sb.append(", followEmpty=");
		sb.append(this.followEmpty);
		sb.append(", webUrl=");
		return DataClassSupport.finishWithString(sb, this.webUrl, ")");
	}
}
