/*
 * Keeps a version counter and a dirty flag for each table index, with two locks and two volatile
 * flags that make changes visible across threads.
 */
package invalidation;

import java.util.concurrent.locks.ReentrantLock;

public final class TableVersionState {
    public final ReentrantLock lock = new ReentrantLock();
    public final long[] versions;
    public final boolean[] dirty;
    public final ReentrantLock syncLock;
    public volatile boolean pendingSync;
    public volatile boolean stopped;

    public TableVersionState(int tableCount) {
        this.versions = new long[tableCount];
        this.dirty = new boolean[tableCount];
        this.syncLock = new ReentrantLock();
    }
}
