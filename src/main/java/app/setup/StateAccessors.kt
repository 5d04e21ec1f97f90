package app.setup

import androidx.compose.runtime.MutableState

/** Setters of screen state holders. */
object StateAccessors {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
