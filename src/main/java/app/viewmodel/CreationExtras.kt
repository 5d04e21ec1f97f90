/*
 * Typed key-value bag whose equality, hash and text all come from the extras map. Two instances
 * with the same entries are therefore equal, whatever their subclass.
 */
package app.viewmodel

abstract class CreationExtras internal constructor() {
    internal val extras: MutableMap<Key<*>, Any?> = LinkedHashMap()

    interface Key<T>

    /**
     * Empty has no entries, so it equals any other instance whose map is also empty.
     */
    companion object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) return false
        return extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
