/*
 * Immutable snapshot of a person entry: an int id, name, avatar, a long time with its preformatted
 * ago text, and followed and me flags, all seven used for equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class QzPerson {

	public final int uid;
	public final String name;
	public final String avatar;
	/**
	 * time and ago are stored side by side; nothing here derives one from the other, so callers
	 * must keep them consistent.
	 */
	public final long time;
	public final String ago;
	public final boolean followed;
	public final boolean me;

	public QzPerson(int uid, String name, String avatar, long time, String ago, boolean followed, boolean me) {
		this.uid = uid;
		this.name = name;
		this.avatar = avatar;
		this.time = time;
		this.ago = ago;
		this.followed = followed;
		this.me = me;
	}

	@Override
	public final String toString() {
		return "QzPerson(uid=" + this.uid + ", name=" + this.name + ", avatar=" + this.avatar + ", time=" + this.time + ", ago=" + this.ago + ", followed=" + this.followed + ", me=" + this.me + ")";
	}

	@Override
	public final int hashCode() {
		// Long.hashCode folds the upper and lower 32 bits of time together; each Boolean
		// contributes 1231 for true or 1237 for false.
		return ((((((((Integer.hashCode(this.uid) * 31) + this.name.hashCode()) * 31) + this.avatar.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.ago.hashCode()) * 31 + Boolean.hashCode(this.followed) * 31 + Boolean.hashCode(this.me);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof QzPerson)) {
			return false;
		}
		QzPerson person = (QzPerson) other;
		return this.uid == person.uid && Intrinsics.areEqual(this.name, person.name) && Intrinsics.areEqual(this.avatar, person.avatar) && this.time == person.time && Intrinsics.areEqual(this.ago, person.ago) && this.followed == person.followed && this.me == person.me;
	}
}
