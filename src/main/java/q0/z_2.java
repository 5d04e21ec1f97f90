/*
 * Wraps an optional parent b_2. Most queries (d, f, g, h, m, n, t, w and x) forward to D(), which
 * returns the parent, or the shared n_2.j when there is none. The constructor combines the given
 * enter and exit functions with the parent's y() and i() through n_2.k and n_2.l, and passes the
 * results to the base constructor. C and u build children from the stored r and s, adding an extra
 * wrapping step when p is false. c() sets the flag c and, only when q is true, also calls c() on
 * the parent.
 */
package q0;

import kotlin.jvm.functions.Function1;

import q.M_2;

public final class z_2 extends b_2 {
    /**
     * The parent; when it is null, D() and the constructor fall back to n_2.j.
     */
    public final b_2 o;
    /**
     * When false, C wraps the parent's child in a new z_2, and u wraps it with n_2.g.
     */
    public final boolean p;
    /**
     * When true, c() also reaches the parent.
     */
    public final boolean q;
    /**
     * Returned by both e() and y(); starts out as the base field e.
     */
    public Function1 r;
    /**
     * Returned by i(); starts out as the base field f.
     */
    public Function1 s;
    public final long t;

    public z_2(b_2 delegate, Function1 enterTransform, Function1 exitTransform, boolean isFirstStage, boolean propagatesCancel) {
        g2.g_2 syncObject = n_2.a;
        // Observers fall back to the shared default when there is no delegate or it has none.
        Function1 parentEnter;
        if (delegate == null || (parentEnter = delegate.y()) == null) {
            parentEnter = n_2.j.e;
        }
        // The constructor passes isFirstStage as the third argument, whereas C and u always pass
        // true.
        Function1 mergedEnter = n_2.k(enterTransform, parentEnter, isFirstStage);
        Function1 parentExit;
        if (delegate == null || (parentExit = delegate.i()) == null) {
            parentExit = n_2.j.f;
        }
        Function1 mergedExit = n_2.l(exitTransform, parentExit);
        super(0L, k_2.i, mergedEnter, mergedExit);
        this.o = delegate;
        this.p = isFirstStage;
        this.q = propagatesCancel;
        r = e;
        s = f;
        t = m0.t_2.b();
    }

    @Override
    public final void B(M_2 modified) {
        r_2.l();
        throw null;
    }

    @Override
    public final b_2 C(Function1 enterTransform, Function1 exitTransform) {
        // Combines the new functions with this instance's r and s, so the child is built from
        // both.
        Function1 mergedEnter = n_2.k(enterTransform, r, true);
        Function1 mergedExit = n_2.l(exitTransform, s);
        if (!p) {
            // With p false, the parent first makes a child that gets only the merged exit. That
            // child is wrapped in a new z_2 with p false and q true, so c() on the wrapper also
            // reaches it.
            b_2 nested = D().C(null, mergedExit);
            return new z_2(nested, mergedEnter, mergedExit, false, true);
        }
        // With p true, the parent creates the child directly and no wrapper is added.
        return D().C(mergedEnter, mergedExit);
    }

    public final b_2 D() {
        b_2 delegate = this.o;
        return delegate == null ? n_2.j : delegate;
    }

    @Override
    public final void c() {
        // The flag is set before the parent is reached, and it is set even when q is false or
        // there is no parent.
        c = true;
        if (q) {
            b_2 delegate = this.o;
            if (delegate != null) {
                delegate.c();
            }
        }
    }

    @Override
    public final k_2 d() {
        return D().d();
    }

    @Override
    public final Function1 e() {
        return r;
    }

    @Override
    public final boolean f() {
        return D().f();
    }

    @Override
    public final long g() {
        return D().g();
    }

    @Override
    public final int h() {
        return D().h();
    }

    @Override
    public final Function1 i() {
        return s;
    }

    @Override
    public final void k() {
        r_2.l();
        throw null;
    }

    @Override
    public final void l() {
        r_2.l();
        throw null;
    }

    @Override
    public final void m() {
        D().m();
    }

    @Override
    public final void n(v_2 event) {
        D().n(event);
    }

    @Override
    public final void r(k_2 value) {
        r_2.l();
        throw null;
    }

    @Override
    public final void s(long duration) {
        r_2.l();
        throw null;
    }

    @Override
    public final void t(int priority) {
        D().t(priority);
    }

    @Override
    public final f_2 u(Function1 transition) {
        Function1 mergedEnter = n_2.k(transition, r, true);
        if (!p) {
            // The parent is asked for a child with a null function, and that child is then passed
            // with mergedEnter to n_2.g.
            return n_2.g(D().u(null), mergedEnter, true);
        }
        return D().u(mergedEnter);
    }

    @Override
    public final r_2 w() {
        return D().w();
    }

    @Override
    public final M_2 x() {
        return D().x();
    }

    @Override
    public final Function1 y() {
        return r;
    }
}
