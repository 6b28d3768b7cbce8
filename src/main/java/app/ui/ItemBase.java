/*
 * An abstract class with no members, used only as a shared supertype.
 */
package app.ui;

public abstract class ItemBase {}
