/*
 * Ticket order row, in final fields, that pairs order data with hd-prefixed title, address and
 * start-time text and an optional HdCode. The constructor runs no checks, and code may be null:
 * hashCode maps a null code to 0, and equals compares it null-safely. equals, hashCode and
 * toString cover all fourteen fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdTicketRow {
    public final int oid;
    public final String title;
    public final int num;
    /**
     * The price is compared with Double.compare in equals and hashed through UiHelper.hashDouble.
     */
    public final double price;
    /**
     * status is kept alongside statusText; nothing here derives one from the other.
     */
    public final int status;
    public final String statusText;
    public final String ticket;
    public final List form;
    public final String hdTitle;
    public final String hdAddress;
    public final String hdStartText;
    public final int addtime;
    public final int confirmdate;
    /**
     * The only field whose null case hashCode handles explicitly.
     */
    public final HdCode code;

    /**
     * Arguments are stored without null checks or copying; form stays the caller's own list.
     */
    public HdTicketRow(int oid, String title, int num, double price, int status, String statusText, String ticket, List form, String hdTitle, String hdAddress, String hdStartText, int addtime, int confirmdate, HdCode code) {
        this.oid = oid;
        this.title = title;
        this.num = num;
        this.price = price;
        this.status = status;
        this.statusText = statusText;
        this.ticket = ticket;
        this.form = form;
        this.hdTitle = hdTitle;
        this.hdAddress = hdAddress;
        this.hdStartText = hdStartText;
        this.addtime = addtime;
        this.confirmdate = confirmdate;
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdTicketRow)) {
            return false;
        }
        HdTicketRow hdTicketRow = (HdTicketRow) obj;
        // Double.compare makes NaN prices equal to each other and tells 0.0 from -0.0. areEqual
        // lets a null code match only another null code.
        if (this.oid != hdTicketRow.oid || !Intrinsics.areEqual(this.title, hdTicketRow.title) || this.num != hdTicketRow.num || Double.compare(this.price, hdTicketRow.price) != 0 || this.status != hdTicketRow.status || !Intrinsics.areEqual(this.statusText, hdTicketRow.statusText) || !Intrinsics.areEqual(this.ticket, hdTicketRow.ticket) || !Intrinsics.areEqual(this.form, hdTicketRow.form) || !Intrinsics.areEqual(this.hdTitle, hdTicketRow.hdTitle) || !Intrinsics.areEqual(this.hdAddress, hdTicketRow.hdAddress) || !Intrinsics.areEqual(this.hdStartText, hdTicketRow.hdStartText) || this.addtime != hdTicketRow.addtime || this.confirmdate != hdTicketRow.confirmdate || !Intrinsics.areEqual(this.code, hdTicketRow.code)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from oid times 31, and each helper call folds in one more field in
        // declaration order.
        int titleHash = DataClassHelpers.addStringHash(Integer.hashCode(this.oid) * 31, 31, this.title);
        int numHash = DataClassHelpers.addIntHash(this.num, titleHash, 31);
        int priceHash = UiHelper.hashDouble(this.price, numHash, 31);
        int statusHash = DataClassHelpers.addIntHash(this.status, priceHash, 31);
        int statusTextHash = DataClassHelpers.addStringHash(statusHash, 31, this.statusText);
        int ticketHash = DataClassHelpers.addStringHash(statusTextHash, 31, this.ticket);
        int formHash = DataClassHelpers.addListHash(this.form, ticketHash, 31);
        // The three hd strings are folded in the order title, address, start text.
        int hdHash = DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(formHash, 31, this.hdTitle), 31, this.hdAddress), 31, this.hdStartText);
        int addtimeHash = DataClassHelpers.addIntHash(this.addtime, hdHash, 31);
        int confirmdateHash = DataClassHelpers.addIntHash(this.confirmdate, addtimeHash, 31);
        HdCode hdCode = this.code;
        // A null code contributes 0. For example, a row with a null code and a row whose code
        // hashes to 0 hash alike, yet equals still tells them apart.
        return confirmdateHash + (hdCode == null ? 0 : hdCode.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdTicketRow(oid=");
        sb.append(this.oid);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", ticket=");
        sb.append(this.ticket);
        sb.append(", form=");
        sb.append(this.form);
        sb.append(", hdTitle=");
        sb.append(this.hdTitle);
        sb.append(", hdAddress=");
        sb.append(this.hdAddress);
        sb.append(", hdStartText=");
        sb.append(this.hdStartText);
        sb.append(", addtime=");
        sb.append(this.addtime);
        sb.append(", confirmdate=");
        sb.append(this.confirmdate);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
