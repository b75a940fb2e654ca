/*
 * Comparator whose key is chosen by mode. Mode 0 orders TimelineEvent by getAt, mode 1 orders Pair
 * by its second value, and any other mode orders Pair by the size of its second value, which must
 * be a List.
 */
package app.shop.ui4;

import app.branches.ui.ComparisonUtils;

import kotlin.Pair;

import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object b, Object a) {
        switch (mode) {
            case 0:
                TimelineEvent ay = (TimelineEvent) a;
                TimelineEvent by = (TimelineEvent) b;
                return ComparisonUtils.compareValues(ay.getAt(), by.getAt());
            case 1:
                Pair bd =  (Pair) b;
                Pair ad = (Pair) a;
                return ComparisonUtils.compareValues((Comparable)ad.getSecond(), (Comparable)bd.getSecond());
            default:
                Pair e2 = (Pair) b;
                Pair e3 = (Pair) a;
                return ComparisonUtils.compareValues(((List) e3.getSecond()).size(), ((List) e2.getSecond()).size());
        }
    }
}
