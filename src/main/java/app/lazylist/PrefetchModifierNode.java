/*
 * A modifier node that registers a callback for its layout node with the rect manager, which it
 * reaches through the owner. C0 stores this node in the element and registers only if the element
 * already has a job. D0 removes the link, calls b on the stored request, and drops that request.
 * Several requests for the same layout node id form a singly linked chain in the cache map.
 */
package app.lazylist;

public final class PrefetchModifierNode extends s0.p_2 {
    public a1.d_2 rectRequest;
    public final PrefetchModifierElement element;

    public PrefetchModifierNode(PrefetchModifierElement prefetchModifierElement) {
        super();
        this.element = prefetchModifierElement;
    }

    @Override
    public final void C0() {
        PrefetchModifierElement prefetchModifierElement = this.element;
        prefetchModifierElement.node = this;
        if (prefetchModifierElement.job != null) {
            this.registerRect();
        }
    }

    @Override
    public final void D0() {
        PrefetchModifierElement prefetchModifierElement = this.element;
        // The link is cleared only while the element still points to this node, so a newer node
        // that has replaced it stays linked.
        if (prefetchModifierElement.node == this) {
            prefetchModifierElement.node = null;
        }
        a1.d_2 request = this.rectRequest;
        if (request != null) {
            request.b();
        }
        this.rectRequest = null;
    }

    public final void registerRect() {
        B.s0_2 callback = new B.s0_2(4, this, this.element);
        R0.G_2 layoutNode = R0.l_2.x(this);
        // The layout node's int field f is the key into the cache map.
        int n = layoutNode.f;
        a1.b_2 rectManager = ((S0.w_2)R0.J_2.a(layoutNode)).getRectManager();
        a1.e_2 cache = rectManager.c;
        cache.getClass();
        q.z_2 map = cache.a;
        a1.d_2 newRequest = new a1.d_2(cache, n, this, callback);
        Object object = map.b(n);
        // When no request exists for this id yet, the new request becomes the head of the chain.
        if (object == null) {
            map.i(n, newRequest);
            object = newRequest;
        }
        a1.d_2 request = (a1.d_2)object;
        if (request != newRequest) {
            // Append the new request at the end of the chain registered for this id.
            while (true) {
                a1.d_2 next = request.d;
                if (next == null) {
                    break;
                }
                request = next;
            }
            request.d = newRequest;
        }
        if (R0.l_2.x(e).k) {
            rectManager.b.q(n, true);
        }
        rectManager.e = true;
        rectManager.h();
        // The request is stored so that D0 can release it.
        this.rectRequest = newRequest;
    }
}
