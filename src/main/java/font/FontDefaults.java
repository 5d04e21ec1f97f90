/*
 * Holds the process-wide TypefaceRequestCache that every FontResolver takes as its shared cache;
 * the static block builds an LruCache of 16 and a map without keeping either.
 */
package font;

import androidx.collection.LruCache;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

import androidx.compose.ui.text.font.TypefaceRequestCache;

public abstract class FontDefaults {
    public static final TypefaceRequestCache cache = new TypefaceRequestCache();

    static {
        new LruCache(16);
        long[] emptyBits = ScatterMapKt.EmptyGroup;
        new MutableScatterMap();
    }
}
