/*
 * Abstract base type with no fields or methods of its own.
 */
package app.ui;

public abstract class ItemBase2 {
}
