package app.model;

/**
 * One commission order of the shareholder order list (GdOrderActivity). The list rows bind none
 * of its values.
 */
public final class GdOrder {
}
