/*
 * Declares an empty final class with no fields or methods.
 */
package app.shop.ui2;

public final class EmptyHolder {
}
