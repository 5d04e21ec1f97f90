package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import savedstate.SavedStateRestarter;

/**
 * kind 0 (a NavHostLifecycle's entries) is cut, see the README. Any other kind sets the
 * registry's enabled flag true on ON_START and false on ON_STOP, and ignores other events.
 */
public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            default: {
                SavedStateRestarter registry = (SavedStateRestarter) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    registry.enabled = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.enabled = false;
                }
                return;
            }
        }
    }
}
