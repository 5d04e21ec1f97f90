/*
 * Pairs the repository settings with the controller's settings state and feeds each pair to
 * BelvitoFlowCollector. A pair is emitted once both flows have a value and again on every later
 * change, and collection runs until the job is cancelled.
 */
package app.reply

import M1.BelvitoFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class FlowCombineJob(private val controller: ReplyNotificationController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        combine(
            controller.repository.settings,
            controller.settings.state,
            ::Pair
        ).collect(BelvitoFlowCollector(6, controller))
    }
}
