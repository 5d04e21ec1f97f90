/*
 * Passes each motion sample to a GlassesEventCollector built with owner and 1.
 */
package app.glasses

import com.meta.wearable.dat.motion.Motion

class MotionSamplesCollector(private val motion: Motion, private val owner: GlassesManager) {
    suspend fun collect() = motion.samples.collect(GlassesEventCollector(owner, 1))
}
