package app.glasses

import app.settings.UserSettings
import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.FlexBoxBackground
import com.meta.wearable.dat.display.views.FlexBoxScope
import com.meta.wearable.dat.display.views.TextColor
import com.meta.wearable.dat.display.views.TextStyle

/**
 * Builds display UI content and applies settings updates, selected by [kind].
 * @param kind Selects the operation.
 * @param text The main content or model identifier.
 * @param subtitle The secondary content or label.
 */
internal class DisplayContentBuilder(
    private val kind: Int,
    private val text: String,
    private val subtitle: String,
) : (Any?) -> Any? {
    /**
     * Runs the operation selected by [kind].
     * @param target The display scope or settings to work on.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            // Title and optional subtitle inside a flex box
            0 -> {
                val receiver = target as FlexBoxScope
                // The title is cut to its first 40 characters; the subtitle
                // is not shortened and is skipped when empty.
                receiver.text(text.take(40), TextStyle.HEADING)
                if (subtitle.isNotEmpty()) {
                    receiver.text(subtitle, TextStyle.BODY, TextColor.SECONDARY)
                }
                return Unit
            }
            // Card holding the title and subtitle
            1 -> {
                val receiver = target as ContentScope
                // Reuses kind 0 inside the card, so title and subtitle rules live in one place.
                receiver.flexBox(spacing = 8, defaultSize = 20, background = FlexBoxBackground.CARD) {
                    DisplayContentBuilder(0, this@DisplayContentBuilder.text, this@DisplayContentBuilder.subtitle)(this)
                }
                return Unit
            }
            // Update wake phrase
            2 -> {
                val receiver = target as UserSettings
                // Here text is the phrase; all other settings are copied unchanged.
                return receiver.copy(wakePhrase = text)
            }
            // Update tool model, removing it when the model is blank
            else -> {
                val receiver = target as UserSettings
                val current = receiver.toolModels
                // subtitle is the map key and text the model. For {"a":"x","b":"y"}, blank text
                // with key "a" gives {"b":"y"}, while text "z" gives {"a":"z","b":"y"}.
                val updated: Map<String, String> = if (text.isBlank()) {
                    val map = current.toMutableMap()
                    // Removing a key that is absent leaves the map's contents unchanged.
                    map.remove(subtitle)
                    when (map.size) {
                        0 -> emptyMap()
                        1 -> map.toMap()
                        else -> map
                    }
                } else {
                    // Adds the key or replaces its model, without changing the other entries.
                    current + (subtitle to text)
                }
                return receiver.copy(toolModels = updated)
            }
        }
    }
}
