/*
 * Ties saved-state restoration to a SavedStateRegistryOwner's lifecycle. The constructor stores
 * the owner and a restore callback, and starts with an empty insertion-ordered provider map and
 * enabled set to true. register checks the owner's state and the attach flag, runs the callback,
 * then adds a LifecycleEventHandler observer that receives this instance.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.LinkedHashMap;

import lifecycle.LifecycleEventHandler;

import androidx.savedstate.SavedStateRegistryOwner;

import app.device.ui.DeferredTask;

public final class SavedStateRestarter {
    public final SavedStateRegistryOwner owner;
    public final DeferredTask restoreCallback;
    public final Object components;
    public final LinkedHashMap providers;

    public boolean enabled;
    public Bundle savedState;
    public boolean restored;
    public boolean attached;

    public SavedStateRestarter(SavedStateRegistryOwner owner, DeferredTask restoreCallback) {
        this.owner = owner;
        this.restoreCallback = restoreCallback;
        this.components = new Object();
        this.providers = new LinkedHashMap<>();
        this.enabled = true;
    }

    /**
     * Attaches to the owner's lifecycle. Must be called only once, while the owner's
     * lifecycle is still in the INITIALIZED state.
     */
    public final void register() {
        LifecycleOwner owner = this.owner;
        Lifecycle lifecycle = owner.getLifecycle();
        // The cast assumes the owner's lifecycle is a LifecycleRegistry, which is needed here to
        // read its current state.
        if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's " +
                    "initialization stage");
        }
        // A second call throws here because attached is set only after the observer is added.
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The callback runs before the observer is added. If it throws, attached stays false and
        // no observer is registered.
        this.restoreCallback.invoke();


        owner.getLifecycle().addObserver(new LifecycleEventHandler(1, this));
        this.attached = true;
    }
}
