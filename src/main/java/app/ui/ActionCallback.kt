package app.ui

import androidx.compose.runtime.MutableState

/** Sets a shown/hidden flag: [kind] 7 shows (opens a menu), 6 and 8 hide. */
class ActionCallback(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = kind == 7
    }
}
