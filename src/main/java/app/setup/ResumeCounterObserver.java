package app.setup;

/**
 * Lifecycle observer that increments {@code counter} each time the observed
 * lifecycle reaches {@code ON_RESUME}.
 */
public final class ResumeCounterObserver implements androidx.lifecycle.v_2 {
    public final c0.d0_2 counter;
    public final int marker;

    public ResumeCounterObserver(c0.d0_2 counter, int marker) {
        this.marker = marker;
        this.counter = counter;
    }

    @Override
    public void f(androidx.lifecycle.x_2 owner, androidx.lifecycle.o_2 event) {
        // Every marker value behaves the same.
        switch (marker) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        default:
            if (event == androidx.lifecycle.o_2.ON_RESUME) {
                // This is a read then a set, so two calls that interleave can lose an increment.
                counter.h(counter.f() + 1);
            }
            break;
        }
    }
}
