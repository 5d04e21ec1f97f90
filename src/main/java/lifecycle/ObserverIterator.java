/*
 * Mutable iterator over a NavGraph's NavDestination nodes, walking the node array by position.
 * index starts at -1 and then marks the node last returned. remove detaches that node from its
 * parent, deletes it, and is allowed once per call to next.
 */
package lifecycle;

import androidx.collection.SparseArrayCompat;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class ObserverIterator implements Iterator, KMutableIterator {
    public boolean removable;
    public final NavGraph list;
    public int index;

    public ObserverIterator(NavGraph observerHolder) {
        this.list = observerHolder;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        // The node count is read on every check, so removals made through this iterator are taken
        // into account.
        return this.index + 1 < this.list.getNodes().size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.removable = true;
            return (NavDestination) this.list.getNodes().valueAt(++this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.removable) {
            SparseArrayCompat observers = this.list.getNodes();
            ((NavDestination) observers.valueAt(this.index)).setParent(null);
            int i = this.index;
            // Mark the slot deleted; the array is compacted later
            observers.removeAt(i);
            // Stepping back one makes the next call read position i again, where the following
            // node sits once the array is compacted.
            this.index = i - 1;
            this.removable = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
