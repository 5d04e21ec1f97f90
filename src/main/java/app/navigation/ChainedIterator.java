/*
 * Iterates the first iterator until it is exhausted, then hands out the elements of the second.
 */
package app.navigation;

import java.util.Iterator;

public final class ChainedIterator implements Iterator {
    public final Iterator second;
    public final Iterator first;

    public ChainedIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        // Elements are drawn from first while it has any, and only after that does second's next
        // decide the result.
        Iterator iterator = this.first;
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return this.second.next();
    }
}
