package app.lazylist;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final d0.e_2 requests;

    /**
     * Kind 1 holds the x.f_2 entries that cancelAll and resumeAll read; any other kind holds
     * Interval; both start with room for 16.
     */
    public RequestQueue(int n) {
        switch (n) {
            case 1: {
                this.requests = new d0.e_2(new x.f_2[16]);
                return;
            }
            default: {
                this.requests = new d0.e_2(new Interval[16]);
                return;
            }
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        d0.e_2 requests = this.requests;
        int n = requests.g;
        // Continuations are copied before any is cancelled, so entries removed during cancellation
        // do not shift the loop; the queue must be empty afterwards.
        d7.k_2[] continuations = new d7.k_2[n];
        int n2 = 0;
        for (int n3 = 0; n3 < n; n3++) {
            continuations[n3] = ((x.f_2)requests.e[n3]).b;
        }
        for (; n2 < n; n2++) {
            continuations[n2].b(cancellationException);
        }
        if (requests.g == 0) {
            return;
        }
        A.b_2.c("uncancelled requests present");
    }

    public void resumeAll() {
        d0.e_2 requests = this.requests;
        // Resumes every entry in order, then clears the queue.
        X6.b_2 range = r4.a_2.R(0, requests.g);
        int n = range.e;
        int n2 = range.f;
        if (n <= n2) {
            while (true) {
                ((x.f_2)requests.e[n]).b.resumeWith(E6.A_2.a);
                if (n == n2) break;
                ++n;
            }
        }
        requests.i();
    }
}
