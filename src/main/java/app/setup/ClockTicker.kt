package app.setup

import androidx.compose.runtime.MutableState
import app.billing2.DetailsModel
import kotlinx.coroutines.delay

private suspend fun ClockTicker(
    nowMs: MutableState<Long>,
    portfolio: MutableState<DetailsModel>,
) {
    // Refresh the current time once a minute while the model stays active.
    while (portfolio.value.active) {
        nowMs.value = System.currentTimeMillis()
        // The active flag is rechecked only after each delay, so stopping can lag a minute.
        delay(60_000L)
    }
}
