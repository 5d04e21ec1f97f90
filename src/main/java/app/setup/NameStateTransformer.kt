package app.setup

import app.chat.ToggleOption
import app.settings.UserSettings

/**
 * Stores the name of [parameterName] in one of the settings fields; [caseId]
 * selects the field.
 */
internal class NameStateTransformer(
    private val parameterName: ToggleOption,
    private val caseId: Int
) : (Any?) -> Any? {
    /**
     * Stores parameterName.name. Any caseId other than 0 or 1 writes secondaryToggle.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val it = p1 as UserSettings
            it.copy(doubleAction = parameterName.name)
        }
        1 -> {
            val it = p1 as UserSettings
            it.copy(pressAction = parameterName.name)
        }
        else -> {
            val it = p1 as UserSettings
            it.copy(holdAction = parameterName.name)
        }
    }
}
