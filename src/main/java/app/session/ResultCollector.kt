/*
 * Collects owner.settings.settings with a BelvitoFlowCollector built from 10 and owner. run
 * suspends until that flow completes.
 */
package app.session

import M1.BelvitoFlowCollector

internal class ResultCollector(private val owner: SessionController) {
    suspend fun run() {
        owner.settings.settings.collect(
            BelvitoFlowCollector(
                10,
                owner
            )
        )
    }
}
