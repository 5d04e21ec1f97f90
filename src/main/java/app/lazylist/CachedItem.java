/*
 * Holds a key together with its size along the main axis, and prints both fields in toString.
 */
package app.lazylist;

public final class CachedItem {
    public static final Object companion = new Object();
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        return new StringBuilder("CachedItem(key=").append(this.key).append(", mainAxisSize=").append(this.mainAxisSize).append(')').toString();
    }
}
