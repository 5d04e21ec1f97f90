/*
 * Holds shared pieces for the setup screens. ScreenTopBar is a title row with a text back button.
 * StepHeader is a numbered step header that turns into a check mark once done and can hold an
 * optional trailing slot. VoicePicker is a button with a dropdown of voices, and its open state is
 * a MutableState owned by the caller, which both the button and the menu write.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.speech.Voice
import ca.weltatec.belvito.R

/** A screen's title row with a back button. */
@Composable
fun ScreenTopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back label comes from a string resource, and onBack is passed to the button
        // unchanged.
        TextButton(onClick = onBack) { Text(stringResource(R.string.common_back)) }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** A numbered step's header: its number in a circle, or a check mark once [done]. */
@Composable
fun StepHeader(number: Int, title: String, done: Boolean, trailing: (@Composable () -> Unit)?) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // The 28dp circle takes the primary colour once done and the surface-variant colour before
        // that. The text colour below switches with it so that it stays readable.
        Box(
            modifier = Modifier.size(28.dp).background(
                if (done) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                CircleShape,
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                if (done) "✓" else number.toString(),
                color = if (done) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // weight(1f) makes the title take the row's remaining width, which pushes the trailing
        // content to the end.
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        // With a null trailing, the row ends after the title.
        trailing?.invoke()
    }
}

/** The chosen voice's name on a button that opens the list of [voices]. */
@Composable
fun VoicePicker(voices: List<Voice>, selectedVoiceId: String, expanded: MutableState<Boolean>, onSelect: (Voice) -> Unit) {
    Box {
        // The button only opens the menu; it closes on dismiss or on a pick.
        OutlinedButton(onClick = { expanded.value = true }, modifier = Modifier.fillMaxWidth()) {
            // The label falls back to voice_choose when no voice has selectedVoiceId, which
            // includes an empty list.
            Text(voices.firstOrNull { it.id == selectedVoiceId }?.name ?: stringResource(R.string.voice_choose))
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Items keep the order of voices. Each one closes the menu before calling onSelect.
            voices.forEach { voice ->
                DropdownMenuItem(
                    text = { Text(voice.name) },
                    onClick = {
                        expanded.value = false
                        onSelect(voice)
                    },
                )
            }
        }
    }
}
