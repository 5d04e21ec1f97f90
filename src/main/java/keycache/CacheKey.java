/*
 * Immutable key that combines a source key and a tag, with its hash computed once at construction
 * and equality comparing those same two parts.
 */
package keycache;

import app.ui4.KeySource;

import java.util.Arrays;

public final class CacheKey {
    public final int hash;
    public final KeySource sourceKey;
    public final String tag;

    public CacheKey(KeySource sourceKey, String tag) {
        this.sourceKey = sourceKey;
        this.tag = tag;
        // The fixed m4.i_2.a object is part of the hash input but is the same object for every
        // key.
        this.hash = Arrays.hashCode(new Object[]{sourceKey, m4.i_2.a, tag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            if (other != this) {
                if (!(other instanceof CacheKey)) {
                    return false;
                }
                CacheKey key = (CacheKey) other;
                if (!m4.p_2.d(this.sourceKey, key.sourceKey)) {
                    return false;
                }
                m4.i_2 marker = m4.i_2.a;
                // Both arguments of the marker check are the same object, so the tag comparison is
                // what differs between keys here.
                if (!m4.p_2.d(marker, marker) || !m4.p_2.d(this.tag, key.tag)) {
                    return false;
                }
            }
            return true;
        }
        // A null argument is never equal.
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
