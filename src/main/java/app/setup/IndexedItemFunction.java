/*
 * Function1 that unboxes a Number argument to int, reads the list element at that position and
 * returns null. Both mode branches run the same code.
 */
package app.setup;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedItemFunction implements Function1 {
    public final int mode;
    public final List items;

    public IndexedItemFunction(List items, int mode1) {
        this.mode = mode1;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                int iIntValue = ((Number) obj).intValue();
                // The element is discarded, but an index outside 0..size-1 still throws from
                // List.get.
                this.items.get(iIntValue);
                return null;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                this.items.get(iIntValue2);
                return null;
        }
    }
}
