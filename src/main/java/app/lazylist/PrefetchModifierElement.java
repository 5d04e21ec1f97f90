/*
 * A modifier element that creates a PrefetchModifierNode and stays linked to the attached node
 * through the node field. awaitRequest creates job on first use, asks a ready node to register its
 * rect, and then waits on job.
 */
package app.lazylist;

public final class PrefetchModifierElement extends R0.Z_2 {
    public PrefetchModifierNode node;
    public d7.r_2 job;

    @Override
    public final boolean equals(Object object) {
        // Equality is identity, so no two element instances ever compare equal. The constant
        // hashCode stays consistent with that.
        return object == this;
    }

    @Override
    public final s0.p_2 f() {
        return new PrefetchModifierNode(this);
    }

    @Override
    public final void g(s0.p_2 modifierNode) {
    }

    public final Object awaitRequest(K6.c_2 continuation) {
        d7.r_2 channelSender = this.job;
        if (channelSender == null) {
            channelSender = d7.D_2.b();
            this.job = channelSender;
            PrefetchModifierNode prefetchModifierNode = this.node;
            // A node attached before job existed registers here. A node attached afterwards
            // registers in its own C0.
            if (prefetchModifierNode != null && prefetchModifierNode.r) {
                prefetchModifierNode.registerRect();
            }
        }
        Object object = channelSender.v(continuation);
        // The suspension marker is returned unchanged so that the caller suspends; any other
        // result is replaced by a fixed value.
        if (object == J6.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return E6.A_2.a;
    }

    @Override
    public final int hashCode() {
        return 234;
    }
}
