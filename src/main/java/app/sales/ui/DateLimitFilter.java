/*
 * Holds an upper bound on a date. A year passes when it is at or before the cutoff's year, so a
 * cutoff in year Y admits Y and every earlier year. A millisecond value passes when it does not
 * exceed maxValue.
 */
package app.sales.ui;

import java.time.LocalDate;

import x0.a4_2;

public final class DateLimitFilter implements a4_2 {
    public final long maxValue;
    public final LocalDate cutoffDate;

    public DateLimitFilter(long maxValue, LocalDate cutoffDate) {
        this.maxValue = maxValue;
        this.cutoffDate = cutoffDate;
    }

    @Override
    public final boolean a(int year) {
        return year <= this.cutoffDate.getYear();
    }

    @Override
    public final boolean b(long millis) {
        return millis <= this.maxValue;
    }
}
