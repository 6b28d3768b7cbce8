package app.ui;

/** HdListAdapter's callback for when a row of the activity lists (an order or a sign-up) is tapped; it gets the row's item. */
public interface HdClickCallback extends kotlin.jvm.functions.Function1 {
}
