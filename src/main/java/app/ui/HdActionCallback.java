package app.ui;

/** HdListAdapter's callback for when an action is picked on a row; it gets the row's item and the action. */
public interface HdActionCallback extends kotlin.jvm.functions.Function2 {
}
