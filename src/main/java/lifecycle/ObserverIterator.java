package lifecycle;

import java.util.Iterator;
import java.util.NoSuchElementException;

import q.X;
import q.u_2;

public final class ObserverIterator implements Iterator, T6.a_2 {
    public boolean removable;
    public final ObserverHolder list;
    public int index;

    public ObserverIterator(ObserverHolder observerHolder) {
        this.list = observerHolder;
        // Starts at -1 so the first next() returns index 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < this.list.observers.f();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Allows exactly one remove() per next().
            this.removable = true;
            return (d2.o_2) this.list.observers.g(++this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.removable) {
            X observers = this.list.observers;
            ((d2.o_2) observers.g(this.index)).g = null;
            int i = this.index;
            Object[] values = observers.g;
            Object obj = values[i];
            Object obj2 = u_2.c;
            // Mark the slot deleted; the array is compacted later
            if (obj != obj2) {
                values[i] = obj2;
                observers.e = true;
            }
            // Stepping back one means the following next() reads position i again.
            this.index = i - 1;
            this.removable = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
