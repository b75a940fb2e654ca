/*
 * Runs one of five teardown actions when disposed, chosen by caseId, using up to three captured
 * objects. The actions are: completing a dialog back-stack entry and dropping it from a
 * NavigationHost; writing a cache entry's saved state back to its holder; removing a key from both
 * a NavigationHost and a SnapshotHolder; cancelling a pending task and shutting down an executor
 * and a resource client. A default branch invokes a callback and then passes a LifecycleDispatcher
 * to k on an owner's i(). The four-argument constructor stores values in order. The three-argument
 * one fixes case 2 and reorders its arguments into the slots that branch reads.
 */
package app.shop.dispatch;

import app.compose.saveable.CacheEntry;
import app.compose.saveable.CacheHolder;

import app.compose.state.Disposable;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;

import app.features.screens.LifecycleDispatcher;

import app.functions.Callback;

import app.navigation.NavigationHost;

import app.resources.CloseableResource;
import app.resources.impl.ResourceClient;

import app.snapshot.SnapshotHolder;

import app.store.KeyedStore;

import app.tasks.Task;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class CleanupTask implements Disposable {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                // Marks the entry complete in the navigator state first, then removes the same
                // entry from the host held in third.
                Navigator navigator = (DialogNavigator) this.first;
                NavBackStackEntry dispatchItem = (NavBackStackEntry) this.second;
                navigator.state().complete(dispatchItem);
                ((NavigationHost) this.third).remove(dispatchItem);
                break;
            case 1:
                CacheHolder cacheHolder = (CacheHolder) this.first;
                KeyedStore keyedStore = cacheHolder.store;
                Object obj = this.second;
                // Only the entry still registered under this key may write back its saved state.
                if (keyedStore.get(obj) == ((CacheEntry) this.third)) {
                    Map map = cacheHolder.savedStates;
                    Map saved = ((CacheEntry) this.third).save();
                    // An empty save result deletes any earlier saved map for the key instead of
                    // storing an empty one. For example, save() returning {} leaves nothing under
                    // obj, while {a=1} replaces whatever was stored there.
                    if (saved.isEmpty()) {
                        map.remove(obj);
                    } else {
                        map.put(obj, saved);
                    }
                    // The live registration is dropped only inside this check. If another entry
                    // has since taken the key, both maps stay untouched.
                    keyedStore.remove(obj);
                }
                break;
            case 2:
                NavigationHost navigationHost = (NavigationHost) this.third;
                Object obj2 = this.first;
                navigationHost.remove(obj2);
                ((SnapshotHolder) this.second).items.remove(obj2);
                break;
            case 3:
                // The state holds null when no task is pending, and only a non-null task is
                // cancelled. The executor and resource client are shut down in every case.
                Task task = (Task) ((MutableState) this.third).getValue();
                if (task != null) {
                    task.cancel();
                }
                ((ExecutorService) this.first).shutdown();
                ((ResourceClient) ((CloseableResource) this.second)).close();
                break;
            default:
                ((Callback) this.first).invoke();
                ((androidx.lifecycle.u_2) this.second).i().k((LifecycleDispatcher) this.third);
                break;
        }
    }

    public CleanupTask(Object obj, Object obj2, Object obj3, int caseId) {
        this.caseId = caseId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes case 2. The host goes to third and the holder to second, which are the slots that
     * branch reads.
     */
    public CleanupTask(NavigationHost navigationHost, Object obj, SnapshotHolder snapshotHolder) {
        this.caseId = 2;
        this.third = navigationHost;
        this.first = obj;
        this.second = snapshotHolder;
    }
}
