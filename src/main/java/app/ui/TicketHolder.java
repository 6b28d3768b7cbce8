/*
 * Wraps one non-null HdTicketRow as an AbstractPlaceholder; a null ticket makes the constructor
 * throw.
 */
package app.ui;

import app.model.HdTicketRow;

public final class TicketHolder extends AbstractPlaceholder {
    public final HdTicketRow ticket;
    public TicketHolder(HdTicketRow ticket) { super(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "ticket"); this.ticket = ticket; }
}
