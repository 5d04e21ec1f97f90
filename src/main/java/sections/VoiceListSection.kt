package sections

import android.content.res.Resources
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.settings.UserSettings
import ca.weltatec.belvito.R

/** The speaking speeds offered as chips. */
private val speechRates = listOf(0.8f, 1.0f, 1.25f, 1.5f)

/**
 * The chips that pick how fast answers are spoken; a tap hands the change of ttsRate to
 * [onChange]. [kind] 6 is the settings section's row.
 */
@OptIn(ExperimentalLayoutApi::class)
fun VoiceListSection(
    settings: UserSettings,
    onChange: (Any?) -> Unit,
    resources: Resources,
    kind: Int,
): @Composable FlowRowScope.() -> Unit = {
    speechRates.forEach { rate ->
        FilterChip(
            selected = settings.ttsRate == rate,
            onClick = { onChange({ s: UserSettings -> s.copy(ttsRate = rate) }) },
            label = { Text(resources.getString(R.string.settings_speech_rate_chip, rate)) },
        )
    }
}
