/*
 * Draws one of four groups of settings, chosen by the section index, reading current values from
 * UserSettings and sending edits through onChange. Most controls get a SettingChange built from a
 * fixed number and onChange, remembered on onChange so each control keeps its handler across
 * recompositions. The mode checkboxes instead send a ModeOptionTransform for their option. Section
 * 0 holds the record options, section 1 a single liveLookMaxEdgePx slider, and section 2 the
 * press, hold and double-press actions. Any other index shows a ttsRate readout and a voice list.
 * The secondary constructor fixes the index at 2.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.SettingChange
import app.chat.ModeLookup
import app.chat.ToggleOption
import app.settings.UserSettings
import sections.VoiceListSection

class SettingsSectionContent2(
    private val resources: Resources,
    private val settings: UserSettings,
    private val onChange: (Any?) -> Unit,
    private val section: Int,
) {

    // The section index selects which group of settings is shown
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Here context is this instance, not an Android Context, and every branch reads settings,
        // resources and onChange through it.
        val context = this
        when (context.section) {
            0 -> {
                val settings = context.settings
                val resources = context.resources
                // Each option is a Pair of a key string and a display string, and selected is
                // given as settings.recordQuality in that same key form.
                OptionSelector(
                    label = resources.getString(2131756382),
                    selected = settings.recordQuality,
                    options = listOf(
                        Pair("LOW", resources.getString(2131755280)),
                        Pair("MEDIUM", resources.getString(2131755281)),
                        Pair("HIGH", resources.getString(2131755261))
                    ),
                    onSelect = remember(context.onChange) { SettingChange(9, context.onChange) }
                )
                // The integer recordFps is turned into a string to share the key form of "24" and
                // "30", so a stored rate such as 25 equals neither key.
                OptionSelector(
                    label = resources.getString(2131755240),
                    selected = settings.recordFps.toString(),
                    options = listOf(
                        Pair("24", resources.getString(2131755206)),
                        Pair("30", resources.getString(2131755207))
                    ),
                    onSelect = remember(context.onChange) { SettingChange(10, context.onChange) }
                )
                SettingsToggle(
                    title = resources.getString(2131756379),
                    isChecked = settings.recordAudio,
                    description = resources.getString(2131756442),
                    onCheckedChange = remember(context.onChange) { SettingChange(11, context.onChange) }
                )
                SettingsToggle(
                    title = resources.getString(2131756237),
                    isChecked = settings.recordAiChapters,
                    description = resources.getString(2131756358),
                    onCheckedChange = remember(context.onChange) { SettingChange(12, context.onChange) }
                )
                // The interval text and slider are composed only while recordAiChapters is on, and
                // turning it off removes them but leaves chapterEverySec as stored.
                if (settings.recordAiChapters) {
                    Text(
                        text = resources.getString(2131756265, settings.chapterEverySec),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // With steps = 10, the range 10 to 120 splits into 11 equal gaps of 10, so the
                    // thumb stops at 10, 20 and so on up to 120.
                    Slider(
                        value = settings.chapterEverySec.toFloat(),
                        onValueChange = remember(context.onChange) { SettingChange(13, context.onChange) },
                        valueRange = 10.0f..120.0f,
                        steps = 10
                    )
                }
                Text(
                    text = resources.getString(2131756300),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            1 -> {
                val settings = context.settings
                val resources = context.resources
                Text(
                    text = resources.getString(2131756299, settings.liveLookMaxEdgePx),
                    style = MaterialTheme.typography.bodyMedium
                )
                // No steps are given, so this slider moves continuously from 320 to 1024 and can
                // hand fractional floats to SettingChange(26, ...).
                Slider(
                    value = settings.liveLookMaxEdgePx.toFloat(),
                    onValueChange = remember(context.onChange) { SettingChange(26, context.onChange) },
                    valueRange = 320.0f..1024.0f
                )
            }
            2 -> {
                val settings = context.settings
                val resources = context.resources
                // The three current actions are looked up once here for the SelectableRows below,
                // each with its own default ToggleOption, while the checkbox loop repeats the same
                // lookups inline for every option.
                val currentGreeting = ModeLookup.fromName(settings.pressAction, ToggleOption.DEFAULT_PRESS)
                val currentResponse = ModeLookup.fromName(settings.holdAction, ToggleOption.DEFAULT_HOLD)
                val currentImages = ModeLookup.fromName(settings.doubleAction, ToggleOption.DEFAULT_DOUBLE_PRESS)
                // A row is checked only when all three current actions equal that option's
                // greeting, response and images values together; matching one or two of them
                // leaves it unchecked.
                for (option in ModeOption.entries) {
                    // Keying the remember on option.ordinal gives each row its own lambda, which
                    // ignores the new checkbox value and always sends ModeOptionTransform(option).
                    CheckboxRow(
                        title = resources.getString(option.titleRes),
                        summary = resources.getString(option.summaryRes),
                        checked = ModeLookup.fromName(settings.pressAction, ToggleOption.DEFAULT_PRESS) == option.greeting && ModeLookup.fromName(settings.holdAction, ToggleOption.DEFAULT_HOLD) == option.response && ModeLookup.fromName(settings.doubleAction, ToggleOption.DEFAULT_DOUBLE_PRESS) == option.images,
                        onCheckedChange = remember(context.onChange, option.ordinal) { { context.onChange(ModeOptionTransform(option)) } }
                    )
                }
                Text(
                    text = resources.getString(2131756457),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = resources.getString(2131756364),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(top = 4.dp)
                )
                // The three rows take the looked-up actions as their selection state and report
                // changes through the kinds 6, 7 and 8 in order.
                SelectableRow(
                    title = resources.getString(2131756373),
                    isSelected = currentGreeting,
                    onClick = remember(context.onChange) { SettingChange(6, context.onChange) }
                )
                SelectableRow(
                    title = resources.getString(2131756307),
                    isSelected = currentResponse,
                    onClick = remember(context.onChange) { SettingChange(7, context.onChange) }
                )
                SelectableRow(
                    title = resources.getString(2131756290),
                    isSelected = currentImages,
                    onClick = remember(context.onChange) { SettingChange(8, context.onChange) }
                )
            }
            else -> {
                val settings = context.settings
                val resources = context.resources
                // ttsRate is passed as the format argument of the string resource rather than
                // shown on its own.
                Text(
                    text = resources.getString(2131756368, settings.ttsRate),
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = resources.getString(2131756312),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                // The FlowRow's content is a VoiceListSection built with the value 6, laid out
                // with 8 dp gaps both across and down.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = VoiceListSection(settings, context.onChange, resources, 6)
                )
            }
        }
    }

    /**
     * The parameter order differs from the primary constructor, with settings before resources,
     * and the section is always 2.
     */
    constructor(settings: UserSettings, resources: Resources, onChange: (Any?) -> Unit) : this(resources, settings, onChange, 2)
}
