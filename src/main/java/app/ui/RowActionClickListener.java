/*
 * Sends a click on a service list row to one of the ServiceListAdapter's callbacks, passing the
 * part of the action that callback takes: the card, the service or the more field. The adapter,
 * the action and the kind are all fixed at construction.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * $kind must match the action's type. Kind 0 casts to CardItem, kind 1 to ServiceWrapper and kind 2
 * to ExpandableText, and a mismatch throws ClassCastException.
 */
public final class RowActionClickListener implements View.OnClickListener {
    public final int $kind;
    public final ServiceListAdapter adapter;
    public final BaseAction action;

    public RowActionClickListener(ServiceListAdapter serviceListAdapter, BaseAction baseAction, int kind) {
        this.$kind = kind;
        this.adapter = serviceListAdapter;
        this.action = baseAction;
    }

    @Override
    public final void onClick(View view) {
        switch ($kind) {
            case 0:
                {
                    CardItem itemAction = (CardItem) action;
                    // onItemClick here and onEditClick below are invoked without a null check, so
                    // the adapter must have them set before any row is clicked.
                    adapter.onItemClick.invoke(itemAction.card);
                    return;
                }
            case 1:
                {
                    ServiceWrapper editAction = (ServiceWrapper) action;
                    adapter.onEditClick.invoke(editAction.service);
                    return;
                }
            default:
                {
                    Function1 onDeleteClick = adapter.onDeleteClick;
                    // The delete callback is optional; when it is null the click does nothing.
                    if (onDeleteClick != null) {
                        onDeleteClick.invoke(((ExpandableText) action).more);
                    }
                    return;
                }
        }
    }
}
