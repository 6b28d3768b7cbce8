/*
 * Stateless ItemBase2 value exposed as one shared instance.
 */
package app.ui;

public final class EmptyPlaceholder extends ItemBase2 {
    public static final EmptyPlaceholder instance = new EmptyPlaceholder();
}
