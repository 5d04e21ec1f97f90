/*
 * The handle that PrefetchScheduler.schedule returns for a scheduled prefetch; it can be completed
 * or cancelled.
 */
package app.lazylist;

public interface PrefetchHandle {
    public void complete();

    public void cancel();
}
