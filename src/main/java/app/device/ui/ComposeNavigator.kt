package app.device.ui

import c0.g0_2

/** Navigator for destinations whose content is composable. */
@d2.x_2("composable")
class ComposeNavigator : d2.y_2() {
    /** Set by a pop, cleared once entries are navigated to. */
    @JvmField
    val pendingPop: g0_2 = c0.f_2.x(false)

    override fun a(): d2.o_2 {
        return ComposeNavDestination(this, ComposeNavigatorLambdas.content)
    }

    override fun d(list: List<*>, options: d2.v_2?) {
        for (entry in list as List<d2.d_2>) {
            val state = b()
            val backStack = state.e
            val transitions = state.c
            // Skip entries already transitioning and on the back stack.
            if ((transitions.value as Iterable<*>).any { it === entry } &&
                (backStack.e.value as Iterable<*>).any { it === entry }
            ) {
                continue
            }
            // The previous top joins the transitioning set too, so both the outgoing and the
            // incoming entry are tracked.
            val last = (backStack.e.value as List<d2.d_2>).lastOrNull()
            if (last != null) {
                transitions.k(null, (transitions.value as Set<d2.d_2>) + last)
            }
            transitions.k(null, (transitions.value as Set<d2.d_2>) + entry)
            state.f(entry)
        }
        // Cleared after the loop, also when the list is empty.
        pendingPop.value = false
    }

    override fun e(entry: d2.d_2, savedState: Boolean) {
        b().e(entry, savedState)
        // Set after every pop; d clears it again.
        pendingPop.value = true
    }

    /**
     * Marks [entry] as transitioning and moves it to STARTED; it must be on the back stack.
     */
    fun markEntryStarted(entry: d2.d_2) {
        val state = b()
        val transitions = state.c
        // Added before the back-stack check, so the entry stays in the set even when the exception
        // below is thrown.
        transitions.k(null, (transitions.value as Set<d2.d_2>) + entry)
        val store = state.h.b
        if (!store.f.contains(entry)) {
            throw IllegalStateException("Cannot transition entry that is not in the back stack")
        }
        entry.b(androidx.lifecycle.p_2.STARTED)
    }
}
