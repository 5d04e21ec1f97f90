/*
 * Every marker value shares one branch, so marker never changes the behaviour, and events other
 * than ON_RESUME are ignored. For example, a count of 3 becomes 4 on the next resume.
 */
package app.setup;

/**
 * Lifecycle observer that increments {@code counter} each time the observed
 * lifecycle reaches {@code ON_RESUME}.
 */
public final class ResumeCounterObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final androidx.compose.runtime.MutableIntState counter;
    public final int marker;

    public ResumeCounterObserver(androidx.compose.runtime.MutableIntState counter, int marker) {
        this.marker = marker;
        this.counter = counter;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        switch (marker) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        default:
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                // The value is read and written in two separate steps with no upper bound. At
                // Integer.MAX_VALUE, the next resume wraps it to Integer.MIN_VALUE.
                counter.setIntValue(counter.getIntValue() + 1);
            }
            break;
        }
    }
}
