/*
 * Empty marker interface: it declares no methods or constants.
 */
package app.shop.ui2;

public interface ShopEventMarker {
}
