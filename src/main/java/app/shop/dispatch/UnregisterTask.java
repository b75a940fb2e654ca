/*
 * Undoes registrations when disposed, picking one of fifteen detach actions by caseId. The actions
 * remove an observer, listener, child registry or entry from its holder, complete back-stack
 * entries, release view inset callbacks, cancel an active interaction, or unregister component
 * callbacks from the application context. first holds the owner and second the item being
 * detached. Values 0 to 13 have their own branch, and any other value runs the ResourcesWatcher
 * unregister.
 */
package app.shop.dispatch;

import app.activity.ActivityLifecycleObserver;

import app.compose.state.Disposable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.config.ConfigurationWatcher;
import app.config.ResourcesWatcher;

import androidx.navigation.NavBackStackEntry;

import app.features.screens.LifecycleDispatcher;

import kotlin.jvm.functions.Function1;

import app.insets.InsetsHolder;

import app.interaction.ActiveInteraction;
import app.interaction.CancelledInteraction;
import app.interaction.InteractionSink;

import app.listeners.ListenerRegistry;

import app.registry.Entry;
import app.registry.EntryHandle;
import app.registry.EntryHolder;
import app.registry.Listener;
import app.registry.ListenerHost;
import app.registry.Registry;

import app.sales.SellItem;

import app.scan.CameraPermissionObserver;

import app.viewcompat.ViewInsets;
import app.viewcompat.ViewInsetsAnimation;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

public final class UnregisterTask implements Disposable {
    public final int caseId;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int id = this.caseId;
        // obj is second, the item to detach, and obj2 is first, its owner. Every branch below uses
        // this split.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (id) {
            case 0:
                ((NavBackStackEntry) obj2).lifecycleState.observers.remove((RegistryObserver) obj);
                break;
            case 1:
                // Completes every entry in the State's current list through the EffectHandler's
                // navigator state.
                for (NavBackStackEntry dispatchItem : (List<NavBackStackEntry>) ((State) obj2).getValue()) {
                    ((EffectHandler) obj).state().complete(dispatchItem);
                }
                break;
            case 2:
                ((androidx.lifecycle.u_2) obj2).i().k((LifecycleDispatcher) obj);
                break;
            case 3:
                ((ListenerHost) obj2).listeners.remove((Listener) obj);
                break;
            case 4:
                ((Registry) obj2).children.remove((Registry) obj);
                break;
            case 5:
                Registry registry = (Registry) obj2;
                EntryHolder holder = (EntryHolder) obj;
                // The holder may be empty. Only when it holds a handle is that handle's entry
                // removed from the registry.
                EntryHandle handle = (EntryHandle) holder.current.getValue();
                if (handle != null) {
                    Entry entry = handle.entry;
                    registry.entries.remove(entry);
                }
                break;
            case 6:
                Registry targetRegistry = (Registry) obj2;
                Entry staleEntry = (Entry) obj;
                targetRegistry.entries.remove(staleEntry);
                break;
            case 7:
                InsetsHolder insetsHolder = (InsetsHolder) obj2;
                View view = (View) obj;
                // accessCount counts the users of a shared holder. For example, with 2 users the
                // first disposal leaves 1 and keeps the listeners, and the second reaches 0 and
                // clears them.
                int remaining = insetsHolder.accessCount - 1;
                insetsHolder.accessCount = remaining;
                // The last user releases the listeners installed on the view.
                if (remaining == 0) {
                    WeakHashMap animatorMap = ViewInsets.animatorMap;
                    ViewInsetsAnimation.setCallback(view, null);
                    ViewInsets.setInsetsListener(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.insetsListener);
                }
                break;
            case 8:
                ((androidx.lifecycle.u_2) obj2).i().k((CameraPermissionObserver) obj);
                break;
            case 9:
                ((SellItem) obj2).listeners.remove(obj);
                break;
            case 10:
                ((androidx.lifecycle.u_2) obj2).i().k((ActivityLifecycleObserver) obj);
                break;
            case 11:
                MutableState mutableState = (MutableState) obj2;
                // Only an interaction still in progress is cancelled. A CancelledInteraction
                // wrapping it goes to the sink when one is given, and the state is cleared either
                // way, so a repeated run finds null and does nothing.
                ActiveInteraction interaction = (ActiveInteraction) mutableState.getValue();
                if (interaction != null) {
                    CancelledInteraction cancelled = new CancelledInteraction(interaction);
                    InteractionSink sink = (InteractionSink) obj;
                    if (sink != null) {
                        sink.send(cancelled);
                    }
                    mutableState.setValue(null);
                }
                break;
            case 12:
                ((ListenerRegistry) obj2).listeners.remove((Function1) obj);
                break;
            case 13:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ConfigurationWatcher) obj);
                break;
            default:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ResourcesWatcher) obj);
                break;
        }
    }

    /**
     * No validation is done, so a caseId paired with objects of the wrong types fails with a
     * ClassCastException only when run executes.
     */
    public UnregisterTask(int caseId, Object obj, Object obj2) {
        this.caseId = caseId;
        this.first = obj;
        this.second = obj2;
    }
}
