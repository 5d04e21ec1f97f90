/*
 * Turns a font family, weight and style into a loaded platform typeface. resolve applies the
 * interceptor's weight adjustment and builds a TypefaceRequest. loadTypeface returns a complete
 * cached entry when one exists; otherwise it loads the typeface and stores it. Lookups and stores
 * take a lock on the cache's e field, but the load runs outside that lock, so two threads may load
 * the same request at once and only the first stored result is kept.
 */
package font;

import c0.r0_2;

import d7.B0_2;
import d7.D_2;

import q.v_2;

public final class FontResolver implements FontFamilyResolver {
    public final FontProvider provider;
    public final FontWeightInterceptor interceptor;
    public final S2.c_2 cache;
    public final FontScope scope;
    public final S1.a_2 lruCache;

    public FontResolver(FontProvider provider, FontWeightInterceptor interceptor) {
        // Every instance uses FontDefaults.cache, so all resolvers share one result store.
        S2.c_2 sharedCache = FontDefaults.cache;
        FontScope fontScope = new FontScope();
        D_2.c(FontScope.scope.plus(k1.g_2.a).plus(I6.i_2.e).plus(new B0_2(null)));
        S1.a_2 wrapper = new S1.a_2(15);
        this.provider = provider;
        this.interceptor = interceptor;
        this.cache = sharedCache;
        this.scope = fontScope;
        this.lruCache = wrapper;
        new r0_2(7, this);
    }

    public final LoadedTypeface loadTypeface(TypefaceRequest typefaceRequest) {
        S2.c_2 lockedCache = this.cache;
        synchronized ((FontProvider) lockedCache.e) {
            // A complete hit is returned at once; an incomplete one is removed so that a fresh
            // load can replace it.
            LoadedTypeface loadedTypeface = (LoadedTypeface) ((v_2) lockedCache.f).c(typefaceRequest);
            if (loadedTypeface != null) {
                if (loadedTypeface.complete) {
                    return loadedTypeface;
                }
                // Drop the stale entry from the result cache
                v_2 resultCache = (v_2) lockedCache.f;
                Object removed;
                // Removal locks on the map's c field, and the counter d drops only when an entry
                // was actually there.
                synchronized (resultCache.c) {
                    J2.g_2 entries = resultCache.b;
                    removed = entries.a.remove(typefaceRequest);
                    if (removed != null) {
                        int size = resultCache.d;
                        v_2.e(typefaceRequest, removed);
                        resultCache.d = size - 1;
                    }
                }
                if (removed != null) {
                    resultCache.b(false, typefaceRequest, removed, null);
                }
            }
        }
        LoadedTypeface loadedTypeface2;
        try {
            FontFamily d = typefaceRequest.family;
            Object cacheKey = this.lruCache.e;
            int style = typefaceRequest.style;
            FontWeight weight = typefaceRequest.weight;

            LoadedTypeface result;
            // A null family and DefaultFontFamily both load with a null name, giving the platform
            // default; SansSerifFontFamily loads "sans-serif"; any other family yields null.
            if (!(d instanceof DefaultFontFamily || d == null)) {
                if (d instanceof SansSerifFontFamily) {
                    result = new LoadedTypeface(TypefaceLoader.load("sans-serif", weight, style));
                } else {
                    result = null;
                }
            } else {
                result = new LoadedTypeface(TypefaceLoader.load((String) null, weight, style));
            }

            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
            loadedTypeface2 = result;
        } catch (Exception exc) {
            throw new IllegalStateException("Could not load font", exc);
        }
        LockedCacheSync:
        synchronized ((FontProvider) lockedCache.e) {
            // Stored only if no other thread filled the slot meanwhile and the result is complete;
            // either way this call returns its own load.
            if (((v_2) lockedCache.f).c(typefaceRequest) == null && loadedTypeface2.complete) {
                ((v_2) lockedCache.f).d(typefaceRequest, loadedTypeface2);
            }
        }
        return loadedTypeface2;
    }

    public final LoadedTypeface resolve(FontFamily fontFamily, FontWeight fontWeight, int i, int i2) {
        FontWeight fontWeight2;
        // An adjustment of 0 or Integer.MAX_VALUE keeps the weight; any other value is added, and
        // the sum goes to r4.a_2.h with 1 and 1000, so 300 on weight 400 passes 700.
        int adjustment = this.interceptor.fontWeightAdjustment;
        switch (adjustment) {
            case 0:
            case Integer.MAX_VALUE:
                fontWeight2 = fontWeight;
                break;
            default:
                fontWeight2 = new FontWeight(r4.a_2.h(fontWeight.weight + adjustment, 1, 1000));
                break;
        }

        return this.loadTypeface(new TypefaceRequest(fontFamily, fontWeight2, i, i2, null));
    }
}
