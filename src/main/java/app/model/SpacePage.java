/*
 * Immutable record of one user's page data: identity and rank values, a registration time and a
 * last-active time each paired with display text, profile strings, activity counts, and lists of
 * threads and replies. Equality and hashing cover all 28 instance fields in declaration order,
 * with both lists taking part element by element.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SpacePage {

	/**
	 * Static, so a single instance is shared by every SpacePage and created when the class
	 * initialises.
	 */
	public static final ModelCompanion CREATOR = new ModelCompanion();
	public final int uid;
	public final String username;
	public final String avatar;
	public final int level;
	public final String groupname;
	public final boolean staff;
	public final int credits;
	public final int posts;
	/**
	 * regdate and regdateText are set independently by the constructor; nothing here formats one
	 * from the other.
	 */
	public final long regdate;
	public final String regdateText;
	public final int gender;
	public final String bio;
	public final String city;
	public final String education;
	public final String occupation;
	public final int oltime;
	/**
	 * Likewise lastactive and lastactiveAgo are passed in separately and never reconciled here.
	 */
	public final long lastactive;
	public final String lastactiveAgo;
	public final String spacename;
	public final String spacedescription;
	/**
	 * The four stat counts and followBoards are plain ints passed straight through; no range is
	 * enforced, so negative values are kept as given.
	 */
	public final int statThreads;
	public final int statReplies;
	public final int statLocals;
	public final int statFavorites;
	public final int followBoards;
	/**
	 * Raw List, unlike replies, so element types are unchecked here; equality still compares
	 * elements through their own equals.
	 */
	public final List threads;
	public final List<SpaceReply> replies;
	public final String spaceUrl;

	/**
	 * Several parameters differ in name from their fields (groupName, lastActive, spaceName,
	 * spaceDesc) but map to groupname, lastactive, spacename and spacedescription; no argument is
	 * null-checked, and both lists are stored by reference rather than copied.
	 */
	public SpacePage(int uid, String username, String avatar, int level, String groupName, boolean staff, int credits, int posts, long regdate, String regdateText, int gender, String bio, String city, String education, String occupation, int oltime, long lastActive, String lastactiveAgo, String spaceName, String spaceDesc, int statThreads, int statReplies, int statLocals, int statFavorites, int followBoards, ArrayList threads, ArrayList replies, String spaceUrl) {
		this.uid = uid;
		this.username = username;
		this.avatar = avatar;
		this.level = level;
		this.groupname = groupName;
		this.staff = staff;
		this.credits = credits;
		this.posts = posts;
		this.regdate = regdate;
		this.regdateText = regdateText;
		this.gender = gender;
		this.bio = bio;
		this.city = city;
		this.education = education;
		this.occupation = occupation;
		this.oltime = oltime;
		this.lastactive = lastActive;
		this.lastactiveAgo = lastactiveAgo;
		this.spacename = spaceName;
		this.spacedescription = spaceDesc;
		this.statThreads = statThreads;
		this.statReplies = statReplies;
		this.statLocals = statLocals;
		this.statFavorites = statFavorites;
		this.followBoards = followBoards;
		this.threads = threads;
		this.replies = replies;
		this.spaceUrl = spaceUrl;
	}

	@Override
	public final String toString() {
		return "SpacePage(uid=" + this.uid + ", username=" + this.username + ", avatar=" + this.avatar + ", level=" + this.level + ", groupname=" + this.groupname + ", staff=" + this.staff + ", credits=" + this.credits + ", posts=" + this.posts + ", regdate=" + this.regdate + ", regdateText=" + this.regdateText + ", gender=" + this.gender + ", bio=" + this.bio + ", city=" + this.city + ", education=" + this.education + ", occupation=" + this.occupation + ", oltime=" + this.oltime + ", lastactive=" + this.lastactive + ", lastactiveAgo=" + this.lastactiveAgo + ", spacename=" + this.spacename + ", spacedescription=" + this.spacedescription + ", statThreads=" + this.statThreads + ", statReplies=" + this.statReplies + ", statLocals=" + this.statLocals + ", statFavorites=" + this.statFavorites + ", followBoards=" + this.followBoards + ", threads=" + this.threads + ", replies=" + this.replies + ", spaceUrl=" + this.spaceUrl + ")";
	}

	@Override
	public final int hashCode() {
		// Folds every field with the 31 multiplier in declaration order, letting int overflow wrap
		// as Java arithmetic does; every string and both lists must be non-null because each is
		// dereferenced, whereas equals has no such need.
		int result = Integer.hashCode(this.uid);
		result = result * 31 + this.username.hashCode();
		result = result * 31 + this.avatar.hashCode();
		result = result * 31 + Integer.hashCode(this.level);
		result = result * 31 + this.groupname.hashCode();
		result = result * 31 + Boolean.hashCode(this.staff);
		result = result * 31 + Integer.hashCode(this.credits);
		result = result * 31 + Integer.hashCode(this.posts);
		// Long.hashCode folds the upper and lower 32 bits of the time value.
		result = result * 31 + Long.hashCode(this.regdate);
		result = result * 31 + this.regdateText.hashCode();
		result = result * 31 + Integer.hashCode(this.gender);
		result = result * 31 + this.bio.hashCode();
		result = result * 31 + this.city.hashCode();
		result = result * 31 + this.education.hashCode();
		result = result * 31 + this.occupation.hashCode();
		result = result * 31 + Integer.hashCode(this.oltime);
		result = result * 31 + Long.hashCode(this.lastactive);
		result = result * 31 + this.lastactiveAgo.hashCode();
		result = result * 31 + this.spacename.hashCode();
		result = result * 31 + this.spacedescription.hashCode();
		result = result * 31 + Integer.hashCode(this.statThreads);
		result = result * 31 + Integer.hashCode(this.statReplies);
		result = result * 31 + Integer.hashCode(this.statLocals);
		result = result * 31 + Integer.hashCode(this.statFavorites);
		result = result * 31 + Integer.hashCode(this.followBoards);
		// List hashes combine element hashes in order, so the same items in another order give a
		// different result.
		result = result * 31 + this.threads.hashCode();
		result = result * 31 + this.replies.hashCode();
		return result * 31 + this.spaceUrl.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SpacePage)) {
			return false;
		}
		SpacePage page = (SpacePage) other;
		// The && chain stops at the first differing field; primitives compare with ==, strings and
		// lists through the null-safe Intrinsics.areEqual, where lists match only with equal
		// elements in the same order.
		return this.uid == page.uid && Intrinsics.areEqual(this.username, page.username) && Intrinsics.areEqual(this.avatar, page.avatar) && this.level == page.level && Intrinsics.areEqual(this.groupname, page.groupname) && this.staff == page.staff && this.credits == page.credits && this.posts == page.posts && this.regdate == page.regdate && Intrinsics.areEqual(this.regdateText, page.regdateText) && this.gender == page.gender && Intrinsics.areEqual(this.bio, page.bio) && Intrinsics.areEqual(this.city, page.city) && Intrinsics.areEqual(this.education, page.education) && Intrinsics.areEqual(this.occupation, page.occupation) && this.oltime == page.oltime && this.lastactive == page.lastactive && Intrinsics.areEqual(this.lastactiveAgo, page.lastactiveAgo) && Intrinsics.areEqual(this.spacename, page.spacename) && Intrinsics.areEqual(this.spacedescription, page.spacedescription) && this.statThreads == page.statThreads && this.statReplies == page.statReplies && this.statLocals == page.statLocals && this.statFavorites == page.statFavorites && this.followBoards == page.followBoards && Intrinsics.areEqual(this.threads, page.threads) && Intrinsics.areEqual(this.replies, page.replies) && Intrinsics.areEqual(this.spaceUrl, page.spaceUrl);
	}
}
