/*
 * Adapts a Function2 that receives two boxed ints into a snapToItem call on a
 * LazyLayoutAnimateScrollScope, using the ScrollScope captured at construction.
 */
package app.lazylist;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both modes make the same call, passing source and both unboxed ints to target.snapToItem.
 */
public final class LazyMeasureAdapter implements Function2 {
    public final int mode;
    public final LazyLayoutAnimateScrollScope target;
    public final ScrollScope source;

    /**
     * The arguments are stored in a different order from the one they arrive in: the scope, then
     * the source, then the mode.
     */
    public LazyMeasureAdapter (LazyLayoutAnimateScrollScope measurer, ScrollScope source, int n) {
        this.mode = n;
        this.target = measurer;
        this.source = source;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.mode;
        // Unboxing fails with an exception when either argument is null or is not an Integer.
        int n2 = (Integer)object;
        int n3 = (Integer)object2;
        switch (n) {
            default: {
                this.target.snapToItem(this.source, n2, n3);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.target.snapToItem(this.source, n2, n3);
        return Unit.INSTANCE;
    }
}
