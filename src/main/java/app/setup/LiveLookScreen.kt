package app.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import app.ui6.PrimaryButton
import app.ui6.SecondaryButton
import ca.weltatec.belvito.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The "livelook" route: the glasses' view, start or stop of the live narration, how often a frame is
 * described, and the descriptions, newest first.
 */
@Composable
internal fun LiveLookScreen(padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val narration = graph.narration
    val context = LocalContext.current
    val resources = context.resources
    val scope = rememberCoroutineScope()
    val preview by graph.glasses.previewBitmap.collectAsState()
    val running by narration.running.collectAsState()
    val status by narration.status.collectAsState()
    val count by narration.inferenceCounter.collectAsState()
    val entries by narration.narrations.collectAsState()
    val settings by graph.settingsStore.settings.collectAsState(UserSettings())
    BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) {
        // The view is square, at most 45% of the width high.
        val previewHeight = maxWidth * 0.45f
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Box(
                        Modifier.align(Alignment.CenterHorizontally).heightIn(max = previewHeight).aspectRatio(1f)
                            .clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surface),
                        contentAlignment = Alignment.Center,
                    ) {
                        val bitmap = preview
                        if (bitmap != null) {
                            Image(bitmap.asImageBitmap(), resources.getString(R.string.live_look_preview), Modifier.fillMaxSize())
                        } else {
                            Text(if (running) status.orEmpty() else resources.getString(R.string.live_look_waiting),
                                color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        if (running) {
                            PrimaryButton(resources.getString(R.string.record_stop), Modifier.weight(1f)) { narration.stop() }
                        } else {
                            PrimaryButton(resources.getString(R.string.live_look_start), Modifier.weight(1f)) { narration.start() }
                        }
                        SecondaryButton(resources.getString(R.string.clear), Modifier.weight(1f)) { narration.narrations.value = emptyList() }
                    }
                    Text(resources.getQuantityString(R.plurals.live_look_summary, count, settings.liveLookIntervalSec, count, status.orEmpty()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    // Whole seconds from 3 to 20.
                    Slider(settings.liveLookIntervalSec.toFloat(), { seconds ->
                        scope.launch { graph.settingsStore.update { it.copy(liveLookIntervalSec = seconds.roundToInt()) } }
                    }, valueRange = 3f..20f, steps = 16)
                }
            }
            if (entries.isEmpty()) item { Text(resources.getString(R.string.live_look_empty)) }
            val newestFirst = entries.asReversed()
            items(newestFirst.size) { DateEntryItem(newestFirst, context)(this, it) }
        }
    }
}
