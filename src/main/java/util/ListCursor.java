/*
 * Walks and edits a backing list in place by turning each iterator call into an index operation on
 * that list. The single index field is shared by every method, so each one moves it to keep the
 * chosen convention true for the next call.
 */
package util;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMutableListIterator;

/**
 * List iterator with two cursor conventions: in mode 0 the index is the position of the
 * next element; in any other mode it is the position of the element last returned.
 */
public final class ListCursor implements ListIterator, KMutableListIterator {
    public int index;
    public final int mode;
    public final Object list;

    /**
     * Mode 1 stores one less than the start, so a start of 3 gives 2, and the first next() then
     * returns the element at position 3.
     */
    public ListCursor(int index, int mode, List list) {
        this.mode = mode;
        switch(mode) {
            case 1:
                this.list = list;
                this.index = index - 1;
                break;
            default:
                this.list = list;
                this.index = index;
                break;
        }
    }

    @Override
    public final void add(Object element) {
        // In both conventions the new element goes just before what next() would return, and the
        // cursor moves past it. In mode 0, inserting at 2 leaves index at 3.
        switch(this.mode) {
            case 0:
                ((List)this.list).add(this.index, element);
                ++this.index;
                break;
            default:
                ((List)this.list).add(++this.index, element);
        }
    }

    @Override
    public final boolean hasNext() {
        boolean z = true;
        switch(this.mode) {
            case 0:
                if(this.index >= ((List)this.list).size()) {
                    z = false;
                }

                return z;
            default:
                // In the last-returned convention the next element sits at index + 1, so with size
                // 4 and index 3 there is none left.
                if(this.index >= ((List)this.list).size() - 1) {
                    z = false;
                }

                return z;
        }
    }

    @Override
    public final boolean hasPrevious() {
        boolean z = true;
        switch(this.mode) {
            case 0:
                if(this.index <= 0) {
                    z = false;
                }

                return z;
            default:
                // Index -1 means nothing precedes the cursor, while index 0 still has element 0 to
                // hand back.
                if(this.index < 0) {
                    z = false;
                }

                return z;
        }
    }

    @Override
    public final Object next() {
        switch(this.mode) {
            case 0:
                return ((List)this.list).get(this.index++);
            default:
                return ((List)this.list).get(++this.index);
        }
    }

    @Override
    public final int nextIndex() {
        switch(this.mode) {
            case 0:
                return this.index;
            default:
                return this.index + 1;
        }
    }

    @Override
    public final Object previous() {
        switch(this.mode) {
            case 0:
                return ((List)this.list).get(--this.index);
            default:
                return ((List)this.list).get(this.index--);
        }
    }

    @Override
    public final int previousIndex() {
        switch(this.mode) {
            case 0:
                return this.index - 1;
            default:
                return this.index;
        }
    }

    @Override
    public final void remove() {
        // In mode 0 this removes the element at index - 1, the one a preceding next() returned,
        // and steps back so the following element keeps its position.
        switch(this.mode) {
            case 0:
                ((List)this.list).remove(--this.index);
                break;
            default:
                ((List)this.list).remove(this.index);
                --this.index;
        }
    }

    @Override
    public final void set(Object element) {
        // Writes to the same element that remove() would delete, without moving the cursor.
        switch(this.mode) {
            case 0:
                ((List)this.list).set(this.index - 1, element);
                break;
            default:
                ((List)this.list).set(this.index, element);
        }
    }
}
