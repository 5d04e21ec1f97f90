/*
 * Writes the seconds elapsed since the call into onFrame until the scope is cancelled. If the
 * timer is disabled, not visible or not active, it writes 0 and returns at once. The three flags
 * are read only once, at start.
 */
package app.ui6

import android.os.SystemClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runFrameTimer(
    enabled: Boolean,
    isVisible: MutableState<Boolean>,
    isActive: MutableState<Boolean>,
    onFrame: MutableFloatState,
) {
    if (!enabled || !isVisible.value || !isActive.value) {
        onFrame.floatValue = 0f
        return
    }
    val start = SystemClock.uptimeMillis()
    // Reports the elapsed seconds about every 40 ms while the scope is active.
    while (this.isActive) {
        onFrame.floatValue = (SystemClock.uptimeMillis() - start).toFloat() / 1000f
        delay(40L)
    }
}
