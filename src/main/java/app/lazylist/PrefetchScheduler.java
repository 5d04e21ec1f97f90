/*
 * Turns a prefetch of an item index into a PrefetchRequest built from the IntentBuilder in
 * pendingRequest, whose activityOptions field holds the Prefetcher. A PostedPrefetcher receives
 * the request wrapped in a PrefetchOp on its queue, and is posted to its handler only when its
 * scheduled flag is false. Any other Prefetcher receives the request through enqueue.
 */
package app.lazylist;

import android.os.Trace;

import kotlin.jvm.functions.Function1;

public final class PrefetchScheduler {
    public IntentBuilder pendingRequest;
    public int count;
    public final E3.j requests = new E3.j(7);
    public int startIndex = -1;
    public int endIndex = -1;
    public final Function1 callback;

    public PrefetchScheduler (Function1 function1) {
        this.callback = function1;
    }

    public final PrefetchHandle schedule(int n, long l, boolean bl, Function1 function1) {
        IntentBuilder intentBuilder = this.pendingRequest;
        if (intentBuilder == null) {
            // Without a request holder, there is nothing to run, and the caller gets a handle that
            // ignores complete and cancel.
            return NoOpPrefetchHandle.INSTANCE;
        }
        Prefetcher prefetcher = (Prefetcher)intentBuilder.activityOptions;
        boolean posted = prefetcher instanceof PostedPrefetcher;
        E3.j prefetchQueue = this.requests;
        PrefetchRequest prefetchRequest = new PrefetchRequest(intentBuilder, n, prefetchQueue, function1);
        // The long argument becomes the request's deadline.
        prefetchRequest.deadline = new o1.a_2(l);
        if (posted) {
            // The boolean chooses op kind 1 when true and kind 0 when false; the rest of both
            // branches is identical.
            if (bl) {
                PostedPrefetcher postedPrefetcher = (PostedPrefetcher)prefetcher;
                postedPrefetcher.queue.add(new PrefetchOp(1, prefetchRequest));
                // The flag is set before posting, so queuing several requests leads to a single
                // post.
                if (!postedPrefetcher.scheduled) {
                    postedPrefetcher.scheduled = true;
                    postedPrefetcher.handler.post(postedPrefetcher);
                }
            } else {
                PostedPrefetcher postedPrefetcher = (PostedPrefetcher)prefetcher;
                postedPrefetcher.queue.add(new PrefetchOp(0, prefetchRequest));
                if (!postedPrefetcher.scheduled) {
                    postedPrefetcher.scheduled = true;
                    postedPrefetcher.handler.post(postedPrefetcher);
                }
            }
        } else {
            prefetcher.enqueue(prefetchRequest);
        }
        Trace.setCounter("compose:lazy:schedule_prefetch:index", n);
        // The request itself serves as the returned handle.
        return prefetchRequest;
    }
}
