/*
 * Declares an empty marker interface with no members to implement.
 */
package app.shop.ui2;

public interface UiMarker {}
