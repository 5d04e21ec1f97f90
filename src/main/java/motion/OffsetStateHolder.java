/*
 * Creates observable state holding a packed size of zero, so readers start from an empty size.
 */
package motion;

import runtime.StateFactory;
import runtime.StateFlowHolder;
import unit.PackedSize;

public final class OffsetStateHolder implements AnimatedVisibilityScope {
    public final StateFlowHolder offsetState;

    public OffsetStateHolder() {
        this.offsetState = StateFactory.mutableStateOf(new PackedSize(0L));
    }
}
