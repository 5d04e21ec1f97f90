/*
 * Wraps a MutableVector of pending requests. cancelAll cancels every stored continuation and then
 * throws unless the cancellations have emptied this same vector. resumeAll resumes each
 * continuation with Unit and then clears the vector itself.
 */
package app.lazylist;

import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CancellableContinuation;

public final class RequestQueue {
    public final MutableVector requests;

    /**
     * Kind 1 holds the ContentInViewNode.Request entries that cancelAll and resumeAll read; any other kind holds
     * Interval; both start with room for 16.
     */
    public RequestQueue(int n) {
        switch (n) {
            case 1: {
                this.requests = new MutableVector(new ContentInViewNode.Request[16], 0);
                return;
            }
            default: {
                this.requests = new MutableVector(new Interval[16], 0);
                return;
            }
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        MutableVector requests = this.requests;
        int n = requests.getSize();
        // The continuations are copied first because cancelling is expected to remove requests
        // from the vector while the loop runs.
        CancellableContinuation[] continuations = new CancellableContinuation[n];
        int n2 = 0;
        for (int n3 = 0; n3 < n; n3++) {
            continuations[n3] = ((ContentInViewNode.Request)requests.getContent()[n3]).getContinuation();
        }
        for (; n2 < n; n2++) {
            continuations[n2].cancel(cancellationException);
        }
        // An empty vector after cancelling is the expected outcome; any request left behind raises
        // an IllegalStateException.
        if (requests.getSize() == 0) {
            return;
        }
        InlineClassHelperKt.throwIllegalStateException("uncancelled requests present");
    }

    public void resumeAll() {
        MutableVector requests = this.requests;
        // The range covers 0 up to size minus 1. For an empty vector, first is 0 and last is -1,
        // so the loop is skipped.
        IntRange range = RangesKt.until(0, requests.getSize());
        int n = range.getFirst();
        int n2 = range.getLast();
        if (n <= n2) {
            while (true) {
                ((ContentInViewNode.Request)requests.getContent()[n]).getContinuation().resumeWith(Unit.INSTANCE);
                if (n == n2) break;
                ++n;
            }
        }
        // The vector is cleared only after every continuation has been resumed.
        requests.clear();
    }
}
