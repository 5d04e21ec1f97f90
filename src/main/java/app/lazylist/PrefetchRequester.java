/*
 * Collects PrefetchRequest objects for one scheduler and one index. addRequest builds a request
 * from the scheduler's current pendingRequest and its request queue, with no callback, and does
 * not schedule it. It does nothing when pendingRequest is null.
 */
package app.lazylist;

import java.util.ArrayList;

public final class PrefetchRequester {
    public final PrefetchScheduler state;
    public final int index;
    public final ArrayList requests;

    public PrefetchRequester (PrefetchScheduler prefetchScheduler, int n) {
        this.state = prefetchScheduler;
        this.index = n;
        this.requests = new ArrayList();
    }

    public final void addRequest(int n) {
        PrefetchScheduler prefetchScheduler = this.state;
        IntentBuilder intentBuilder = prefetchScheduler.pendingRequest;
        if (intentBuilder == null) {
            return;
        }
        E3.j prefetchQueue = prefetchScheduler.requests;
        PrefetchRequest prefetchRequest = new PrefetchRequest(intentBuilder, n, prefetchQueue, null);
        this.requests.add(prefetchRequest);
    }
}
