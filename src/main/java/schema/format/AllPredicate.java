/*
 * Predicate that passes only when every predicate in its list passes, testing them in list order.
 */
package schema.format;

import java.util.ArrayList;
import java.util.Iterator;

public final class AllPredicate implements Predicate {
    public final ArrayList predicates;

    public AllPredicate(ArrayList arrayList) {
        this.predicates = arrayList;
    }

    @Override
    public final boolean test(Object fieldValue) {
        ArrayList list = this.predicates;
        // An empty list accepts every value. Otherwise the first failing predicate ends the loop,
        // so later predicates are not called. Each element must be a Predicate, or the cast throws
        // ClassCastException.
        if (!list.isEmpty()) {
            Iterator iterator = ((Iterable) list).iterator();
            while (iterator.hasNext()) {
                if (!((Predicate) iterator.next()).test(fieldValue)) {
                    return false;
                }
            }
        }
        return true;
    }
}
