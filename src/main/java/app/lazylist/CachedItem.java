package app.lazylist;

/**
 * A mutable key and main-axis size pair; toString prints both.
 */
public final class CachedItem {
    public static final NarrationController companion = new NarrationController();
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        return com.facebook.wearable.airship.api.a_2.l(new StringBuilder("CachedItem(key=").append(this.key).append(", mainAxisSize="), this.mainAxisSize, ')');
    }
}
