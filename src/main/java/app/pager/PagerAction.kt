package app.pager

import androidx.compose.runtime.MutableIntState

/** Moves a pager on: [kind] 16 asks for the page after the current one. */
class PagerAction(private val kind: Int, private val pageState: MutableIntState) : () -> Unit {
    override fun invoke() {
        pageState.intValue += 1
    }
}
