package app.ui;

/**
 * Base type of the city picker's levels (DefaultValue, ProvinceItem, City); declares no members.
 */
public abstract class AreaItem {
}
