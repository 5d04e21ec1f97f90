package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * kind 0 forwards host lifecycle state to a NavHostLifecycle's entries. Any other kind sets
 * registry.h true on ON_START and false on ON_STOP, and ignores other events.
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
            case 0: {
                NavHostLifecycle navHostLifecycle = (NavHostLifecycle) this.target;
                // lastState is updated before the controller check, so it is kept even when there
                // is no controller.
                navHostLifecycle.lastState = event.getTargetState();
                if (navHostLifecycle.controller != null) {
                    ArrayList list = F6.l_2.h1(navHostLifecycle.entries);
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object item = list.get(i);
                        i++;
                        d2.d_2 entry = (d2.d_2) item;
                        EntryLifecycle entryLifecycle = entry.l;
                        // Each entry receives the host's target state before it recomputes its own
                        // state.
                        entryLifecycle.hostState = event.getTargetState();
                        entryLifecycle.updateState();
                    }
                }
                return;
            }
            default: {
                s2.a_2 registry = (s2.a_2) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    registry.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.h = false;
                }
                return;
            }
        }
    }
}
