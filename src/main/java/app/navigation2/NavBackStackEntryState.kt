package app.navigation2

import android.os.Bundle
import lifecycle.BackStackEntry

/**
 * Saved state of a [NavEntry].
 */
class NavBackStackEntryState {

    val entry: BackStackEntry

    constructor(navEntry: NavEntry) {
        // The entry is stored under its destination's route id.
        entry = BackStackEntry(navEntry, navEntry.destination.route.id)
    }

    constructor(state: Bundle) {
        // Read the saved values back with this class's class loader
        state.classLoader = NavBackStackEntryState::class.java.classLoader
        entry = BackStackEntry(state)
    }

}
