/*
 * Declares an empty final class with no fields or methods.
 */
package app.repair;

public final class SellItem {
}
