/*
 * Empty interface used as a parameter type by PanelContent's editor calls.
 */
package app.shop.ui;

public interface Marker {
}
