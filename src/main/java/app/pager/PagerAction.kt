package app.pager

import androidx.compose.runtime.MutableIntState
import app.setup.CounterUpdater

/** Moves a pager on: [kind] 16 asks for the page after the current one (the first commit's CounterUpdater 0). */
class PagerAction(private val kind: Int, private val pageState: MutableIntState) : () -> Unit {
    override fun invoke() {
        CounterUpdater(pageState.intValue, pageState, 0).invoke()
    }
}
