package app.ui;

/** HdListAdapter's callback for when a ticket row is tapped; it gets the ticket. */
public interface HdTicketClickCallback extends kotlin.jvm.functions.Function1 {
}
