package app.session

import common.SettingsCollector

internal class ResultCollector(private val owner: SessionController) {
    suspend fun run() {
        owner.settings.changes.collect(
            SettingsCollector(
                10,
                owner
            )
        )
    }
}
