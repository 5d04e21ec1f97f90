/*
 * Function1 over the item list supplied by a RecognizerState, where mode selects the behavior.
 * Mode 0 returns the index of the first item equal to the argument, or -1 if there is none. Any
 * other mode treats the argument as an index, reports an index outside 0 up to size, passes a new
 * ItemList for that index to d7.D_2.B, and returns true.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;

public final class LazyIndexLookup implements Function1 {
    public final int mode;
    public final RecognizerState owner;

    public LazyIndexLookup (RecognizerState recognizerState, int n) {
        this.mode = n;
        this.owner = recognizerState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            default: {
                int n = (Integer)object;
                RecognizerState recognizerState = this.owner;
                DeleteOldRecordingsAction deleteOldRecordingsAction = (DeleteOldRecordingsAction)recognizerState.itemsProvider.invoke();
                // Valid indices are 0 up to size minus 1. For a list of 5 items, index 5 is
                // reported as out of bounds against [0, 5).
                if (n < 0 || n >= deleteOldRecordingsAction.size()) {
                    A.b_2.a(com.facebook.wearable.airship.api.a_2.o(n, "Can't scroll to index ", ", it is out of bounds [0, ").append(deleteOldRecordingsAction.size()).append(')').toString());
                }
                d7.D_2.B(recognizerState.y0(), null, null, new ItemList(recognizerState, n, null), 3);
                return Boolean.TRUE;
            }
            case 0: 
        }
        RecognizerState recognizerState = this.owner;
        // The list is fetched again from itemsProvider on each call, so a lookup always sees the
        // current items.
        DeleteOldRecordingsAction deleteOldRecordingsAction = (DeleteOldRecordingsAction)recognizerState.itemsProvider.invoke();
        int n = deleteOldRecordingsAction.size();
        int n2 = 0;
        while (n2 < n) {
            if (deleteOldRecordingsAction.get(n2).equals(object)) return n2;
            ++n2;
        }
        return -1;
    }
}
