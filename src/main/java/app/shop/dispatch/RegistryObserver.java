/*
 * Lifecycle observer that keeps one NavBackStackEntry in a shared list while that entry should
 * count as visible. e adds the entry when keepLastActive is set or on ON_START, and removes it on
 * ON_STOP.
 */
package app.shop.dispatch;

import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class RegistryObserver implements androidx.lifecycle.s_2 {
    public final boolean keepLastActive;
    public final List entries;
    public final NavBackStackEntry item;

    public RegistryObserver(boolean keepLastActive, List list, NavBackStackEntry dispatchItem) {
        this.keepLastActive = keepLastActive;
        this.entries = list;
        this.item = dispatchItem;
    }

    @Override
    public final void e(androidx.lifecycle.u_2 owner, androidx.lifecycle.o_2 event) {
        boolean keepActive = this.keepLastActive;
        List list = this.entries;
        NavBackStackEntry dispatchItem = this.item;
        // The contains checks keep the list free of duplicates. On ON_STOP the entry still ends up
        // removed, even if keepLastActive re-added it earlier in the same call.
        if (keepActive && !list.contains(dispatchItem)) {
            list.add(dispatchItem);
        }
        if (event == androidx.lifecycle.o_2.ON_START && !list.contains(dispatchItem)) {
            list.add(dispatchItem);
        }
        if (event == androidx.lifecycle.o_2.ON_STOP) {
            list.remove(dispatchItem);
        }
    }
}
