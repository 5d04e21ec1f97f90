package app.ui6

import android.os.SystemClock
import c0.X
import c0.c0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runFrameTimer(
    enabled: Boolean,
    isVisible: X<Boolean>,
    isActive: X<Boolean>,
    onFrame: c0_2,
) {
    // When disabled, hidden or inactive, 0 is reported once and no loop runs.
    if (!enabled || !isVisible.value || !isActive.value) {
        onFrame.h(0f)
        return
    }
    val start = SystemClock.uptimeMillis()
    // Reports the elapsed seconds about every 40 ms while the scope is active.
    while (this.isActive) {
        // This reports seconds, e.g. 1500 ms elapsed gives 1.5.
        onFrame.h((SystemClock.uptimeMillis() - start).toFloat() / 1000f)
        delay(40L)
    }
}
