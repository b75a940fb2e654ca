/*
 * A final class with no fields, no methods and no declared constructor.
 */
package app.shop.ui;

public final class EmptyHolder {
}
