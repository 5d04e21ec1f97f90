/*
 * A no-argument callback that unregisters the saved-state provider under key when its flag is set,
 * and returns Unit whether or not it removed anything.
 */
package app.ui3

import androidx.savedstate.SavedStateRegistry
import kotlin.jvm.internal.Lambda

class CacheEntryRemover(
    @JvmField val removeEntry: Boolean,
    @JvmField val cacheHolder: SavedStateRegistry,
    @JvmField val key: String,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        if (removeEntry) {
            // The registry drops the provider registered under key.
            cacheHolder.unregisterSavedStateProvider(key)
        }
        return Unit
    }
}
