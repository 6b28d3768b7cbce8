package app.ui;

/**
 * Abstract type with no members. Subclasses inherit no state or behavior from it.
 */
public abstract class EmptyBase {}
