/*
 * Immutable comment with two int ids, author name and avatar, text, an int time with its display
 * text, a toward string, a deletable flag and nested replies of the same type. Equality, hashing
 * and toString recurse into the replies, so nested threads are compared and printed in full.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoComment {

	public final int cid;
	public final int uid;
	public final String username;
	public final String avatar;
	public final String content;
	/**
	 * An int, unlike the long times in the other records here; no conversion is done, so the value
	 * is kept exactly as passed.
	 */
	public final int time;
	public final String timeText;
	public final String toward;
	public final boolean deletable;
	public final List<ToutiaoComment> replies;

	public ToutiaoComment(int cid, int uid, String username, String avatar, String content, int time, String timeText, String toward, boolean deletable, ArrayList<ToutiaoComment> replies) {
		this.cid = cid;
		this.uid = uid;
		this.username = username;
		this.avatar = avatar;
		this.content = content;
		this.time = time;
		this.timeText = timeText;
		this.toward = toward;
		this.deletable = deletable;
		// Stored by reference; adding a reply to that list afterwards changes this comment's hash
		// and equality.
		this.replies = replies;
	}

	@Override
	public final String toString() {
		return "ToutiaoComment(cid=" + this.cid + ", uid=" + this.uid + ", username=" + this.username + ", avatar=" + this.avatar + ", content=" + this.content + ", time=" + this.time + ", timeText=" + this.timeText + ", toward=" + this.toward + ", deletable=" + this.deletable + ", replies=" + this.replies + ")";
	}

	@Override
	public final int hashCode() {
		// For the flag term, deletable true contributes 1231 and false 1237 before the final
		// multiply by 31 and the replies hash; an empty replies list adds 1.
		return (((((((((((((((((Integer.hashCode(this.cid) * 31) + Integer.hashCode(this.uid)) * 31) + this.username.hashCode()) * 31) + this.avatar.hashCode()) * 31) + this.content.hashCode()) * 31) + Integer.hashCode(this.time)) * 31) + this.timeText.hashCode()) * 31) + this.toward.hashCode()) * 31) + Boolean.hashCode(this.deletable)) * 31) + this.replies.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ToutiaoComment)) {
			return false;
		}
		ToutiaoComment comment = (ToutiaoComment) other;
		return this.cid == comment.cid && this.uid == comment.uid && Intrinsics.areEqual(this.username, comment.username) && Intrinsics.areEqual(this.avatar, comment.avatar) && Intrinsics.areEqual(this.content, comment.content) && this.time == comment.time && Intrinsics.areEqual(this.timeText, comment.timeText) && Intrinsics.areEqual(this.toward, comment.toward) && this.deletable == comment.deletable && Intrinsics.areEqual(this.replies, comment.replies);
	}
}
