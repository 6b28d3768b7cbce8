/*
 * Immutable bundle of a card, its body, an optional store, tickets, fields, the viewer's page
 * state, action permissions, manage actions, related cards and a web link. The constructor rejects
 * null for every reference except store and my. equals and hashCode treat those two as nullable,
 * and hashCode maps a null one to 0. The getter aliases return detail, webUrl, my and can under
 * other names and hand back the stored references as they are.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdDetail {
	public static final ModelCompanion Companion = new ModelCompanion();
	public final HdCard card;
	public final HdBody detail;
	// 门店，可为 null
	public final HdStore store;
	public final List<HdTicket> tickets;
	public final List<HdField> fields;
	public final MyPageState my;
	public final ActionPermissions can;
	public final List<HdAct> manage;
	public final List<HdCard> related;
	public final String webUrl;

	// HdDetailActivity reads these under its own names.
	public final HdBody getBody() { return detail; }
	public final String getShareUrl() { return webUrl; }
	public final MyPageState getMine() { return my; }
	public final ActionPermissions getPermissions() { return can; }

	/**
	 * Only store and my may be null. Each other reference parameter goes through
	 * checkNotNullParameter, which throws before any field is assigned, so a half-built instance
	 * never escapes.
	 */
	public HdDetail(HdCard card, HdBody detail, HdStore store, List tickets, List fields, MyPageState my, ActionPermissions can, List manage, List related, String webUrl) {
		Intrinsics.checkNotNullParameter(card, "card");
		Intrinsics.checkNotNullParameter(detail, "detail");
		Intrinsics.checkNotNullParameter(tickets, "tickets");
		Intrinsics.checkNotNullParameter(fields, "fields");
		Intrinsics.checkNotNullParameter(can, "can");
		Intrinsics.checkNotNullParameter(manage, "manage");
		Intrinsics.checkNotNullParameter(related, "related");
		Intrinsics.checkNotNullParameter(webUrl, "webUrl");
		this.card = card;
		this.detail = detail;
		this.store = store;
		this.tickets = tickets;
		this.fields = fields;
		this.my = my;
		this.can = can;
		this.manage = manage;
		this.related = related;
		this.webUrl = webUrl;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HdDetail)) {
			return false;
		}
		HdDetail hdDetail = (HdDetail) obj;
		if (!Intrinsics.areEqual(this.card, hdDetail.card)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.detail, hdDetail.detail)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.store, hdDetail.store)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tickets, hdDetail.tickets)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.fields, hdDetail.fields)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.my, hdDetail.my)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.can, hdDetail.can)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.manage, hdDetail.manage)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.related, hdDetail.related)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.webUrl, hdDetail.webUrl)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The local hashCode is reused: first it holds card's contribution, then below it is
		// overwritten with store's hash. Example: card hash 1 and detail hash 2 give 31, then (2 +
		// 31) * 31 = 1023. With store null, the list chain starts from (1023 + 0) * 31 = 31713.
		int hashCode = this.card.hashCode() * 31;
		int hashCode2 = (this.detail.hashCode() + hashCode) * 31;
		HdStore hdStore = this.store;
		if (hdStore == null) {
			hashCode = 0;
		} else {
			hashCode = hdStore.hashCode();
		}
		// my is mapped to 0 when null, the same way store is handled above. All other fields are
		// non-null by the constructor's checks, so they are dereferenced directly.
		return this.webUrl.hashCode() + DataClassSupport.hashList(this.related, DataClassSupport.hashList(this.manage, (this.can.hashCode() + (((this.my == null ? 0 : this.my.hashCode()) + DataClassSupport.hashList(this.fields, DataClassSupport.hashList(this.tickets, (hashCode2 + hashCode) * 31, 31), 31)) * 31)) * 31, 31), 31);
	}

	@Override
	public final String toString() {
		return "HdDetail(card=" + this.card + ", detail=" + this.detail + ", store=" + this.store + ", tickets=" + this.tickets + ", fields=" + this.fields + ", my=" + this.my + ", can=" + this.can + ", manage=" + this.manage + ", related=" + this.related + ", webUrl=" + this.webUrl + ")";
	}
}
