/*
 * Holds one listing entry as a value with final fields: titles and texts, two category levels with
 * their ids, phone numbers, social contacts, images, address and coordinates, counters, flags,
 * status, owner and timing texts. The constructor rejects null for each reference argument except
 * source, which becomes an empty string, so equals, hashCode and toString never meet a null field.
 * The favourite mark can only change by building a new entry through withFav. equals and hashCode
 * cover every field, fav included, so a withFav copy with a flipped flag is a different key in a
 * hash map or set.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BmxItem {

	public final int id;
	public final String title;
	public final String summary;
	public final String intro;
	/** 主分类名 */
	public final String cat;
	public final int catId;
	/** 子分类名 */
	public final String sub;
	public final int subId;
	public final String tel;
	public final String telText;
	/**
	 * Compared and hashed with List.equals and List.hashCode, so two entries match only if their
	 * phone lists hold equal elements in the same order.
	 */
	public final List<BmxTel> tels;
	/** 微信 */
	public final String weixin;
	/** QQ */
	public final String qq;
	public final String logo;
	/**
	 * Raw List with no element type; its elements are never read here, only compared, hashed and
	 * printed.
	 */
	public final List pics;
	public final String addr;
	public final String address;
	public final String area;
	/** 纬度 */
	public final double lat;
	/** 经度 */
	public final double lng;
	/** 浏览总量 */
	public final int views;
	/** 分享总量 */
	public final int shares;
	/** 是否推荐 */
	public final boolean rec;
	/** 是否置顶 */
	public final boolean top;
	/** 到期文本 */
	public final String expText;
	public final int status;
	public final String statusText;
	public final int uid;
	public final String username;
	public final int time;
	public final String timeAgo;
	public final String date;
	public final String distance;
	/** 是否已收藏 */
	public final boolean fav;
	public final String url;
	/** Where the entry was collected from ("" when unset). */
	public final String source;

	// BmxDetailActivity reads these under its own names.
	/** How often the entry was looked up: its view total. */
	public final int getQueryCount() { return views; }
	/** When it was last updated, as shown ("3 天前"). */
	public final String getUpdateTime() { return timeAgo; }
	/** The date it was added to the phone book. */
	public final String getCollectedAt() { return date; }


	@Override
	public String toString() {
		// Fields appear in constructor order, with source right after logo rather than last as
		// declared, so the output lines up with the argument list.
		return "BmxItem(id="
			+ this.id
			+ ", title="
			+ this.title
			+ ", summary="
			+ this.summary
			+ ", intro="
			+ this.intro
			+ ", cat="
			+ this.cat
			+ ", catId="
			+ this.catId
			+ ", sub="
			+ this.sub
			+ ", subId="
			+ this.subId
			+ ", tel="
			+ this.tel
			+ ", telText="
			+ this.telText
			+ ", tels="
			+ this.tels
			+ ", weixin="
			+ this.weixin
			+ ", qq="
			+ this.qq
			+ ", logo="
			+ this.logo
			+ ", source="
			+ this.source
			+ ", pics="
			+ this.pics
			+ ", addr="
			+ this.addr
			+ ", address="
			+ this.address
			+ ", area="
			+ this.area
			+ ", lat="
			+ this.lat
			+ ", lng="
			+ this.lng
			+ ", views="
			+ this.views
			+ ", shares="
			+ this.shares
			+ ", rec="
			+ this.rec
			+ ", top="
			+ this.top
			+ ", expText="
			+ this.expText
			+ ", status="
			+ this.status
			+ ", statusText="
			+ this.statusText
			+ ", uid="
			+ this.uid
			+ ", username="
			+ this.username
			+ ", time="
			+ this.time
			+ ", timeAgo="
			+ this.timeAgo
			+ ", date="
			+ this.date
			+ ", distance="
			+ this.distance
			+ ", fav="
			+ this.fav
			+ ", url="
			+ this.url
			+ ")";
	}

	/**
	 * Every reference argument is passed to Intrinsics.checkNotNullParameter with its own name before any field is assigned.
	 * Arguments are positional and many share a type, such as lat and lng or the long run of
	 * Strings. A swapped pair still compiles, so keep call sites and withFav in this exact order.
	 */
	public BmxItem(int id, String title, String summary, String intro, String cat, int catId, String sub, int subId, String tel, String telText, List tels, String weixin, String qq, String logo, String source, List pics, String addr, String address, String area, double lat, double lng, int views, int shares, boolean rec, boolean top, String expText, int status, String statusText, int uid, String username, int time, String timeAgo, String date, String distance, boolean fav, String url) {
		// Each check throws before any field is assigned, so a null argument never leaves a
		// half-built item, and the exception names the offending argument.
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(summary, "summary");
		Intrinsics.checkNotNullParameter(intro, "intro");
		Intrinsics.checkNotNullParameter(cat, "cat");
		Intrinsics.checkNotNullParameter(sub, "sub");
		Intrinsics.checkNotNullParameter(tel, "tel");
		Intrinsics.checkNotNullParameter(telText, "telText");
		Intrinsics.checkNotNullParameter(tels, "tels");
		Intrinsics.checkNotNullParameter(weixin, "weixin");
		Intrinsics.checkNotNullParameter(qq, "qq");
		Intrinsics.checkNotNullParameter(logo, "logo");
		Intrinsics.checkNotNullParameter(pics, "pics");
		Intrinsics.checkNotNullParameter(addr, "addr");
		Intrinsics.checkNotNullParameter(address, "address");
		Intrinsics.checkNotNullParameter(area, "area");
		Intrinsics.checkNotNullParameter(expText, "expText");
		Intrinsics.checkNotNullParameter(statusText, "statusText");
		Intrinsics.checkNotNullParameter(username, "username");
		Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(distance, "distance");
		Intrinsics.checkNotNullParameter(url, "url");
		this.id = id;
		this.title = title;
		this.summary = summary;
		this.intro = intro;
		this.cat = cat;
		this.catId = catId;
		this.sub = sub;
		this.subId = subId;
		this.tel = tel;
		this.telText = telText;
		this.tels = tels;
		this.weixin = weixin;
		this.qq = qq;
		this.logo = logo;
		// source is the one reference argument without a null check: null is stored as an empty
		// string, which lets hashCode call source.hashCode() without failing.
		this.source = source == null ? "" : source;
		this.pics = pics;
		this.addr = addr;
		this.address = address;
		this.area = area;
		// Coordinates are stored as given, with no range check and no swap between them.
		this.lat = lat;
		this.lng = lng;
		this.views = views;
		this.shares = shares;
		this.rec = rec;
		this.top = top;
		this.expText = expText;
		this.status = status;
		this.statusText = statusText;
		this.uid = uid;
		this.username = username;
		this.time = time;
		this.timeAgo = timeAgo;
		this.date = date;
		this.distance = distance;
		this.fav = fav;
		this.url = url;
	}

	/** 复制一项，只替换收藏状态。 */
	public static BmxItem withFav(BmxItem bmxItem, boolean fav) {
		// Passes each field of the given item back in constructor position with only fav replaced;
		// tels and pics are the same list objects as in the original, so both items share them. A
		// new constructor argument needs a matching argument here in the same slot.
		return new BmxItem(bmxItem.id, bmxItem.title, bmxItem.summary, bmxItem.intro, bmxItem.cat, bmxItem.catId, bmxItem.sub, bmxItem.subId, bmxItem.tel, bmxItem.telText, bmxItem.tels, bmxItem.weixin, bmxItem.qq, bmxItem.logo, bmxItem.source, bmxItem.pics, bmxItem.addr, bmxItem.address, bmxItem.area, bmxItem.lat, bmxItem.lng, bmxItem.views, bmxItem.shares, bmxItem.rec, bmxItem.top, bmxItem.expText, bmxItem.status, bmxItem.statusText, bmxItem.uid, bmxItem.username, bmxItem.time, bmxItem.timeAgo, bmxItem.date, bmxItem.distance, fav, bmxItem.url);
	}

	@Override
	public boolean equals(Object object) {
		// Identity shortcut: an entry always equals itself without comparing the fields.
		if (this == object) {
			return true;
		}
		// Also returns false for null, because instanceof is false for null.
		if (!(object instanceof BmxItem)) {
			return false;
		}
		BmxItem bmxItem = (BmxItem)object;
		// Primitive fields are compared with !=, reference fields through Intrinsics.areEqual,
		// which treats two nulls as equal and otherwise calls equals; the first mismatch returns
		// at once.
		int n = bmxItem.id;
		if (this.id != n) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, bmxItem.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.summary, bmxItem.summary)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.intro, bmxItem.intro)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.cat, bmxItem.cat)) {
			return false;
		}
		if (this.catId != bmxItem.catId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sub, bmxItem.sub)) {
			return false;
		}
		if (this.subId != bmxItem.subId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tel, bmxItem.tel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.telText, bmxItem.telText)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tels, bmxItem.tels)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.weixin, bmxItem.weixin)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.qq, bmxItem.qq)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.logo, bmxItem.logo)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.source, bmxItem.source)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pics, bmxItem.pics)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.addr, bmxItem.addr)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.address, bmxItem.address)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.area, bmxItem.area)) {
			return false;
		}
		// Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, matching
		// Double.hashCode in hashCode so equal entries keep equal hashes.
		if (Double.compare(this.lat, bmxItem.lat) != 0) {
			return false;
		}
		if (Double.compare(this.lng, bmxItem.lng) != 0) {
			return false;
		}
		if (this.views != bmxItem.views) {
			return false;
		}
		if (this.shares != bmxItem.shares) {
			return false;
		}
		if (this.rec != bmxItem.rec) {
			return false;
		}
		if (this.top != bmxItem.top) {
			return false;
		}
		if (!Intrinsics.areEqual(this.expText, bmxItem.expText)) {
			return false;
		}
		if (this.status != bmxItem.status) {
			return false;
		}
		if (!Intrinsics.areEqual(this.statusText, bmxItem.statusText)) {
			return false;
		}
		if (this.uid != bmxItem.uid) {
			return false;
		}
		if (!Intrinsics.areEqual(this.username, bmxItem.username)) {
			return false;
		}
		if (this.time != bmxItem.time) {
			return false;
		}
		if (!Intrinsics.areEqual(this.timeAgo, bmxItem.timeAgo)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.date, bmxItem.date)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.distance, bmxItem.distance)) {
			return false;
		}
		// fav is part of equality, so withFav(item, !item.fav) never equals item.
		if (this.fav != bmxItem.fav) {
			return false;
		}
		if (!Intrinsics.areEqual(this.url, bmxItem.url)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds every field in the same order as equals, multiplying by 31 at each step; int
		// overflow just wraps. Example start: id 1 and title "a" give 1 * 31 + 97 = 128.
		int result = Integer.hashCode(this.id) * 31 + this.title.hashCode();
		result = result * 31 + this.summary.hashCode();
		result = result * 31 + this.intro.hashCode();
		result = result * 31 + this.cat.hashCode();
		result = result * 31 + Integer.hashCode(this.catId);
		result = result * 31 + this.sub.hashCode();
		result = result * 31 + Integer.hashCode(this.subId);
		result = result * 31 + this.tel.hashCode();
		result = result * 31 + this.telText.hashCode();
		result = result * 31 + this.tels.hashCode();
		result = result * 31 + this.weixin.hashCode();
		result = result * 31 + this.qq.hashCode();
		result = result * 31 + this.logo.hashCode();
		// The constructor never leaves source null, so this call cannot fail.
		result = result * 31 + this.source.hashCode();
		result = result * 31 + this.pics.hashCode();
		result = result * 31 + this.addr.hashCode();
		result = result * 31 + this.address.hashCode();
		result = result * 31 + this.area.hashCode();
		// Double.hashCode mixes the high and low halves of the bit pattern, which keeps it in step
		// with Double.compare in equals.
		result = result * 31 + Double.hashCode(this.lat);
		result = result * 31 + Double.hashCode(this.lng);
		result = result * 31 + Integer.hashCode(this.views);
		result = result * 31 + Integer.hashCode(this.shares);
		// Boolean.hashCode adds 1231 for true and 1237 for false.
		result = result * 31 + Boolean.hashCode(this.rec);
		result = result * 31 + Boolean.hashCode(this.top);
		result = result * 31 + this.expText.hashCode();
		result = result * 31 + Integer.hashCode(this.status);
		result = result * 31 + this.statusText.hashCode();
		result = result * 31 + Integer.hashCode(this.uid);
		result = result * 31 + this.username.hashCode();
		result = result * 31 + Integer.hashCode(this.time);
		result = result * 31 + this.timeAgo.hashCode();
		result = result * 31 + this.date.hashCode();
		result = result * 31 + this.distance.hashCode();
		// Flipping fav changes the hash, so an entry stored in a hash set cannot be found again
		// through its withFav copy.
		result = result * 31 + Boolean.hashCode(this.fav);
		result = result * 31 + this.url.hashCode();
		return result;
	}
}
