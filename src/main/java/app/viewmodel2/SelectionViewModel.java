/*
 * Holds a view model's int-keyed item array and a shared factory. Its method b throws
 * ClassCastException when the array still reports any entry; only when size() is zero does it go
 * on to null each value slot below count, set count to zero and clear the garbage flag.
 */
package app.viewmodel2;

import factories.ViewModelFactory;

import androidx.lifecycle.b0_2;

import sparse.IntKeyedArray;

public class SelectionViewModel extends b0_2 {
    public final IntKeyedArray items = new IntKeyedArray(0);

    public static final ViewModelFactory FACTORY = new ViewModelFactory(1);

    @Override
    public final void b() {
        IntKeyedArray selectedItems = this.items;
        if (selectedItems.size() > 0) {
            // Any remaining entry fails the cast to the expected type.
            selectedItems.valueAt(0).getClass();
            throw new ClassCastException();
        }
        int count = selectedItems.count;
        Object[] values = selectedItems.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        selectedItems.count = 0;
        selectedItems.hasGarbage = false;
    }
}
