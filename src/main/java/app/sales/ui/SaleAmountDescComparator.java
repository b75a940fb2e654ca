/*
 * Compares two SaleItem objects by soldAt through j4_2.a, passing the second item's value before
 * the first's. An element of any other type fails the cast.
 */
package app.sales.ui;

import java.util.Comparator;

import Z3.j4_2;

public final class SaleAmountDescComparator implements Comparator {
    // Orders by soldAt, descending.
    @Override
    public final int compare(Object first, Object second) {
        return j4_2.a(((SaleItem) second).soldAt, ((SaleItem) first).soldAt);
    }
}
