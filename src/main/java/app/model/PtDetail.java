/*
 * Immutable detail value built around a PtCard. It adds a pay price, a wmStatus code, pay and
 * refund URLs, a timeline of PtLog entries, a track that may be null and two ownership flags.
 * getOrder exposes the card, and equals, hashCode and toString cover all nine fields in
 * declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class PtDetail {
    /**
     * A MenuParser instance is created when the class initializes and is exposed as Companion.
     */
    public static final MenuParser Companion = new MenuParser();
    public final PtCard card;
    public final String payPrice;
    public final int wmStatus;
    public final String payUrl;
    public final String refundUrl;
    public final List<PtLog> timeline;
    public final PtTrack track;
    public final boolean isOwn;
    public final boolean isRiderOwn;

    /**
     * No argument is null-checked, and timeline is kept by reference. hashCode later calls
     * card.hashCode() directly, so card must not be null; track alone gets an explicit null
     * branch.
     */
    public PtDetail(PtCard card, String payPrice, int wmStatus, String payUrl, String refundUrl, ArrayList timeline, PtTrack track, boolean isOwn, boolean isRiderOwn) {
        this.card = card;
        this.payPrice = payPrice;
        this.wmStatus = wmStatus;
        this.payUrl = payUrl;
        this.refundUrl = refundUrl;
        this.timeline = timeline;
        this.track = track;
        this.isOwn = isOwn;
        this.isRiderOwn = isRiderOwn;
    }

    /**
     * Returns the same card instance that equals and hashCode compare, under a second name.
     */
    public PtCard getOrder() { return card; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PtDetail)) {
            return false;
        }
        PtDetail other = (PtDetail) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.card, other.card)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payPrice, other.payPrice)) {
            return false;
        }
        if (this.wmStatus != other.wmStatus) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payUrl, other.payUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.refundUrl, other.refundUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeline, other.timeline)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.track, other.track)) {
            return false;
        }
        if (this.isOwn != other.isOwn) {
            return false;
        }
        return this.isRiderOwn == other.isRiderOwn;
    }

    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(this.card.hashCode() * 31, 31, this.payPrice);
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.wmStatus, result, 31), 31,
                this.payUrl), 31, this.refundUrl);
        result = androidx.emoji2.text.w_2.f(this.timeline, result, 31);
        PtTrack track = this.track;
        // A null track adds 0 before the multiply by 31, so a detail without a track hashes as if
        // the track's hash were 0. isOwn is then passed on, and isRiderOwn's Boolean hash is added
        // last.
        result = androidx.emoji2.text.w_2.d((result + (track == null ? 0 : track.hashCode())) * 31, 31, this.isOwn);
        return Boolean.hashCode(this.isRiderOwn) + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.n(new StringBuilder("PtDetail(card=").append(this.card).append(", payPrice=").append(this.payPrice)
                .append(", wmStatus=").append(this.wmStatus).append(", payUrl=").append(this.payUrl).append(", refundUrl=").append(this.refundUrl)
                .append(", timeline=").append(this.timeline).append(", track=").append(this.track).append(", isOwn=").append(this.isOwn)
                .append(", isRiderOwn="), this.isRiderOwn, ")");
    }
}
