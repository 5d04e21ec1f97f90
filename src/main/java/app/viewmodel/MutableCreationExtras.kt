/*
 * Copies the entries of another CreationExtras at construction and reads them back by key.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        return extras[key] as T?
    }
}
