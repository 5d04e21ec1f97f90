/*
 * Sends display state updates to a GlassesEventCollector with event code 0.
 */
package app.glasses

import com.meta.wearable.dat.display.Display

internal suspend fun collectDisplayState(display: Display, manager: GlassesManager): Nothing =
    display.state.collect(GlassesEventCollector(manager, 0))
