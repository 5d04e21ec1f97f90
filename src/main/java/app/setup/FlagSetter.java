/*
 * Sets one shared MutableState to a value chosen by variant, which is fixed at construction, so
 * each instance always performs the same write. Most variants write a fixed Boolean. Variants 0
 * and 5 flip the current Boolean, and variants 1 and 2 clear the state to null.
 */
package app.setup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter
implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * The first argument picks the action. Any value outside 0 to 21 falls to the default branch,
     * which writes false.
     */
    public FlagSetter(int n, MutableState mutableState) {
        this.variant = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 21: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                // This toggle reads the current value and writes its negation, so the state must
                // already hold a Boolean. After variant 1 or 2 has stored null, the unboxing here
                // throws NullPointerException.
                this.state.setValue(Boolean.valueOf(!((Boolean)this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                // This clears the state to null rather than false. A later toggle (variant 0 or 5)
                // on the same state needs a Boolean to be written first.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 0: {
                // This is the same toggle as variant 5: true becomes false and false becomes true.
                this.state.setValue(Boolean.valueOf(!((Boolean)this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            default: {
                // Any variant without its own case, such as 22 or -1, writes false.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
