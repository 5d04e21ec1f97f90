/*
 * A shared PrefetchHandle whose methods do nothing. PrefetchScheduler.schedule returns it when no
 * request holder is set.
 */
package app.lazylist;

public final class NoOpPrefetchHandle implements PrefetchHandle {
    public static final NoOpPrefetchHandle INSTANCE;

    static {
        INSTANCE = new NoOpPrefetchHandle();
    }

    @Override
    public final void complete() {
    }

    @Override
    public final void cancel() {
    }
}
