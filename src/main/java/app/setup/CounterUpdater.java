/*
 * Writes a count captured at construction into a MutableIntState. Variant 0 stores count + 1 and
 * any other variant stores count itself, so with count 4 the state becomes 5 or 4. Repeated calls
 * write the same value, and at Integer.MAX_VALUE the + 1 wraps to Integer.MIN_VALUE.
 */
package app.setup;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterUpdater
implements Function0 {
    public final int variant;
    public final int count;
    public final MutableIntState counter;

    public CounterUpdater(int n, MutableIntState intState, int n2) {
        this.variant = n2;
        this.count = n;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.counter.setIntValue(this.count + 1);
                return Unit.INSTANCE;
            }
        }
        this.counter.setIntValue(this.count);
        return Unit.INSTANCE;
    }
}
