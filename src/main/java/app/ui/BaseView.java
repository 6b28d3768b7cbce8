package app.ui;

/**
 * Base type of the forum list's rows; declares no members.
 */
public abstract class BaseView {
}
