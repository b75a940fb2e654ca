/*
 * Keeps an observable snapshot list that can be cut down to a size cap.
 */
package app.shop.ui2;

public final class BoundedQueue {
    public final androidx.compose.runtime.snapshots.SnapshotStateList items = new androidx.compose.runtime.snapshots.SnapshotStateList();

    // Drops entries until at most max remain.
    public final void trimTo(int max) {
        while (this.items.size() > max) {
            // Removes whichever element Z5.o_2.g selects, one per pass, then the size is checked
            // again.
            this.items.remove(Z5.o_2.g(this.items));
        }
    }
}
