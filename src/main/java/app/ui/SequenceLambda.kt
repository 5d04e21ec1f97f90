package app.ui

import F.Q_2
import app.settings.UserSettings

/**
 * Kind 0 prefetches items starting at index; kind 1 copies settings with that selected index. The
 * ListState argument is not kept.
 */
class SequenceLambda : Function1<Any?, Any?> {
    val kind: Int
    val index: Int

    constructor(index: Int) {
        kind = 1
        this.index = index
    }

    constructor(state: ListState, index: Int) {
        kind = 0
        this.index = index
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val prefetch = o as Q_2
                val snapshot = q0.r_2.e()
                val observer = snapshot?.e()
                q0.r_2.k(snapshot, q0.r_2.h(snapshot), observer)
                var count = prefetch.a
                // -1 means no explicit count was set
                if (count == -1) {
                    // With the default of 2, index 5 prefetches items 5 and 6.
                    count = 2
                }
                for (i in 0 until count) {
                    prefetch.a(index + i)
                }
                return Unit
            }
            else -> {
                val settings = o as UserSettings
                return settings.copy(selectedIndex = index)
            }
        }
    }
}
