/*
 * Declares an empty final class that has no fields or methods.
 */
package app.shop.ui4;

public final class ShopPlaceholder {}
