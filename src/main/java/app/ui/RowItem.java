/*
 * Abstract, memberless base type for rows passed to the list row click handlers.
 */
package app.ui;

public abstract class RowItem {
}
