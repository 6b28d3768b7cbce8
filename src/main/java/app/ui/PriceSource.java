/*
 * Supplies a primary and a secondary PagePublish to whoever implements it.
 */
package app.ui;

public interface PriceSource {
    PagePublish getPrimary();

    PagePublish getSecondary();
}
