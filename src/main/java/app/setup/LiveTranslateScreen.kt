/*
 * Draws the translation page as one lazy list: a target-language picker, the start or stop
 * buttons, any error, the recognized source text and the translated lines. State comes from the
 * translator's running, starting, source, error and lines flows and from the settings store. The
 * only local state is whether the language menu is open. Choosing a language writes it to the
 * settings store in a coroutine, and the picker's label changes once the store emits. Each button
 * and the error's Dismiss runs a ViewModelActions built with its own number.
 */
package app.setup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ActionButton
import app.components.DismissibleError
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import ca.weltatec.belvito.R
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The "translate" route: the language to translate into, live translation of speech or of the text
 * in front of the glasses started and stopped, and the translated lines.
 */
@Composable
internal fun LiveTranslateScreen(padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val translator = graph.translator
    val scope = rememberCoroutineScope()
    val running by translator.runningFlow.collectAsState()
    val starting by translator.startingFlow.collectAsState()
    val source by translator.sourceTextFlow.collectAsState()
    val error by translator.errorFlow.collectAsState()
    val lines by translator.linesFlow.collectAsState()
    val settings by graph.settingsStore.settings.collectAsState(UserSettings())
    // Whether the language menu is open. It resets to closed when the screen leaves composition.
    val choosing = remember { mutableStateOf(false) }
    // The language tags offered in the menu, read from a string array resource.
    val targets = stringArrayResource(R.array.translate_targets)
    // Turns a language tag into its name in the device's default locale; for example, "de" becomes
    // "German" on an English device.
    val name = { tag: String -> Locale.forLanguageTag(tag).displayName }
    // The padding is applied around the list, so the items scroll inside a 16 dp inset.
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Box {
                TextButton(onClick = { choosing.value = true }) { Text(stringResource(R.string.translate_target, name(settings.translateTarget))) }
                DropdownMenu(choosing.value, onDismissRequest = { choosing.value = false }) {
                    // Picking a tag closes the menu first, then saves the tag in the background.
                    // The label above changes only when the settings flow brings the new value.
                    targets.forEach { tag ->
                        DropdownMenuItem(text = { Text(name(tag)) }, onClick = {
                            choosing.value = false
                            scope.launch { graph.settingsStore.update { it.copy(translateTarget = tag) } }
                        })
                    }
                }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // While the translator is starting or running, only Stop shows, so neither start
                // button can be pressed again before the first start settles.
                if (running || starting) {
                    ActionButton(stringResource(R.string.translation_stop)) { ViewModelActions(graph, 7).invoke() }
                } else {
                    ActionButton(stringResource(R.string.translation_listen)) { ViewModelActions(graph, 3).invoke() }
                    ActionButton(stringResource(R.string.translation_read_text)) { ViewModelActions(graph, 6).invoke() }
                    // Clear appears only while stopped and only when there is at least one line.
                    if (lines.isNotEmpty()) TextButton(onClick = { ViewModelActions(graph, 5).invoke() }) { Text(stringResource(R.string.translate_clear)) }
                }
            }
        }
        // The error stays until the next start or its Dismiss (a key added meanwhile does not clear it).
        error?.let { item { DismissibleError(it) { ViewModelActions(graph, 4).invoke() } } }
        // Source text that is blank, such as whitespace only, adds no item.
        if (source.isNotBlank()) item { Text(source, style = MaterialTheme.typography.bodySmall) }
        // Each line: its source over its translation.
        items(lines) { line ->
            Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)).padding(12.dp)) {
                Text(line.source, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                Text(line.target, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
