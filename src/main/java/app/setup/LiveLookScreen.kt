package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import kotlinx.coroutines.flow.map

/**
 * The "livelook" route: the glasses' view, start or stop of the live narration, how often a frame is
 * described, and the descriptions, newest first (the first commit's LazyListBuilder and ItemContent).
 */
@Composable
internal fun LiveLookScreen(padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val narration = graph.narration
    val context = LocalContext.current
    val resources = context.resources
    val scope = rememberCoroutineScope()
    val preview = graph.glasses.previewBitmap.collectAsState()
    val running = narration.running.collectAsState()
    val status = remember(narration) { narration.status.map { it.orEmpty() } }.collectAsState("")
    val count = narration.inferenceCounter.collectAsState()
    val entries = narration.narrations.collectAsState()
    val settings = graph.settingsStore.settings.collectAsState(UserSettings())
    BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) {
        // The view is square, at most 45% of the width high.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = LazyListBuilder(maxWidth * 0.45f, resources, scope, graph, preview, running, status, count, settings, entries, context),
        )
    }
}
