/*
 * A BaseView subclass that adds no members and inherits everything unchanged.
 */
package app.ui;

public final class DefaultBaseView extends BaseView {
}
