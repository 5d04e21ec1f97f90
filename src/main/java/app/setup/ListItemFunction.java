/*
 * Function1 that converts its argument from Number to int, reads the list element at that position
 * and returns null without keeping the element. Modes 0, 1 and any other value run identical code.
 */
package app.setup;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemFunction implements Function1 {

    public final int mode;

    public final List items;


    public ListItemFunction(List mutableList, int mode1) {
        this.mode = mode1;
        this.items = mutableList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // A non-Number argument fails this cast with ClassCastException.
                int iIntValue = ((Number) obj).intValue();
                this.items.get(iIntValue);
                return null;
            case 1:
                int iIntValue2 = ((Number) obj).intValue();
                this.items.get(iIntValue2);
                return null;
            default:
                int iIntValue3 = ((Number) obj).intValue();
                this.items.get(iIntValue3);
                return null;
        }
    }

}
