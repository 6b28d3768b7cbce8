/*
 * Provides one shared AreaItem instance, INSTANCE, that adds no fields or behaviour of its own.
 */
package app.ui;

public final class DefaultValue extends AreaItem {
    public static final DefaultValue INSTANCE = new DefaultValue();
}
