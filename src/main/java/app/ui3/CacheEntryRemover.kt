package app.ui3

import kotlin.jvm.internal.Lambda

class CacheEntryRemover(
    @JvmField val removeEntry: Boolean,
    @JvmField val cacheHolder: E3.d_2,
    @JvmField val key: String,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // When removeEntry is false this does nothing and still returns Unit.
        if (removeEntry) {
            val store = cacheHolder.e as s2.a_2
            // The removal holds store.c so it cannot interleave with other users of that lock.
            synchronized(store.c) {
                store.d.remove(key)
            }
        }
        return Unit
    }
}
