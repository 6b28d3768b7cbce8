/*
 * Empty ItemBase subtype with no state or behavior of its own.
 */
package app.ui;

public final class DefaultEvent extends ItemBase {
}
