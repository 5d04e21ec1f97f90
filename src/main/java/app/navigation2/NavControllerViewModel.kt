/*
 * ViewModel that keeps ViewModelStores keyed by string in insertion order, and clears every store
 * when the ViewModel itself is cleared.
 */
package app.navigation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

internal class NavControllerViewModel() : ViewModel() {
    val viewModelStores = LinkedHashMap<String, ViewModelStore>()


     /**
      * Clearing each store first lets its ViewModels run onCleared; emptying the map afterwards
      * drops the keys.
      */
     override fun onCleared() {
        for (store in viewModelStores.values) {
            store.clear()
        }
        viewModelStores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        // Keys print in insertion order, comma-separated, e.g. NavControllerViewModel{1a2b}
        // ViewModelStores (a, b).
        val viewModelStoreIterator: Iterator<String> = viewModelStores.keys.iterator()
        while (viewModelStoreIterator.hasNext()) {
            sb.append(viewModelStoreIterator.next())
            if (viewModelStoreIterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}
