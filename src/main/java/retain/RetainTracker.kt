/*
 * Holds retained values keyed by object, along with pending, enabled and active flags; clear walks
 * every value, including list contents, and then empties the map.
 */
package retain

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

internal class RetainTracker : RetainObserver {
    val values: MutableScatterMap<Any, Any?> = MutableScatterMap()
    var pending: Boolean = false
    var enabled: Boolean = true
    var active: Boolean = false
    fun clear() {
        val values = values
        values.forEachValue { value ->
            if (value is MutableObjectList<*>) {
                val localValues = value
                localValues.forEach { }
            }
        }
        values.clear()
    }
}
