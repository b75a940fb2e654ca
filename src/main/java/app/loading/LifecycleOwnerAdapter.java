package app.loading;

import androidx.lifecycle.W_2;

import app.back.BackDispatcher;

import app.back.BackDispatcherOwner;

// Wraps a lifecycle owner as a BackDispatcherOwner with its own new dispatcher;
// i() is forwarded to the wrapped owner.
public final class LifecycleOwnerAdapter implements BackDispatcherOwner {
    public final androidx.lifecycle.u_2 lifecycleOwner;
    public final BackDispatcher backDispatcher;

    public LifecycleOwnerAdapter(androidx.lifecycle.u_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Each adapter gets its own dispatcher, so back callbacks registered here are not shared
        // with other owners.
        this.backDispatcher = new BackDispatcher(null);
    }

    @Override
    public final BackDispatcher getBackDispatcher() {
        return this.backDispatcher;
    }

    @Override
    public final W_2 i() {
        // Lifecycle queries go to the wrapped owner, so this adapter follows its lifecycle.
        return lifecycleOwner.i();
    }
}
