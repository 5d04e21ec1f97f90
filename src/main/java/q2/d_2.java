package q2;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Adds one accessor, g(), to LifecycleOwner.
 */
public interface d_2 extends LifecycleOwner {
    SavedStateRegistry g();
}
