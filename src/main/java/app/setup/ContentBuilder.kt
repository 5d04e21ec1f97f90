/*
 * Builds the setup screen as a scrolling column, padded by 16 dp with 12 dp gaps, whose rows are
 * filled by a LazyListBuilder given the screen's states. It also defines a row of three settings
 * buttons. The box's available width sets the track width passed to the rows.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.launch.ResultLauncher
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Needs a BoxWithConstraints scope because the track width depends on maxWidth.
 */
@Composable
private fun BoxWithConstraintsScope.ContentBuilder(
    graph: AppViewModel,
    context: Context,
    resources: Resources,
    page: MutableState<MediaPage?>,
    numPages: MutableState<Int>,
    pageIndices: MutableState<IntArray?>,
    history: MutableState<DateEntryInfo?>,
    adapter: MutableState<List<String>?>,
    media: MutableState<List<House2>>,
    scope: CoroutineScope,
) {
    // The track width is 45% of the width the box allows, so a 400 dp box gives 180 dp.
    val trackWidth = maxWidth * 0.45f
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = LazyListBuilder(
            trackWidth,
            resources,
            scope,
            graph,
            page,
            numPages,
            pageIndices,
            history,
            adapter,
            media,
            context,
        ),
    )
}

/**
 * Shows check, launcher and reset buttons in a flow row; only the reset button receives the four
 * input states.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.SettingsActions(
    settings: UserSettings,
    graph: AppViewModel,
    context: Context,
    launcher: ResultLauncher,
    update: (Function1<UserSettings, UserSettings>) -> Unit,
    resources: Resources,
    firstInput: MutableState<*>,
    secondInput: MutableState<*>,
    thirdInput: MutableState<*>,
    fourthInput: MutableState<*>,
) {
    // Checking stays disabled until an API key is entered; a blank or whitespace-only key keeps it
    // off.
    Button(
        onClick = SettingsCheckAction(graph, context, settings),
        enabled = settings.apiKey.isNotBlank(),
    ) {
        ButtonLabel(resources, 9)
    }
    // The launcher action is built from the launcher and the value 23.
    OutlinedButton(onClick = LauncherAction(launcher, 23)) {
        ButtonLabel(resources, 10)
    }
    OutlinedButton(
        onClick = SettingsResetAction(graph, update, resources, firstInput, secondInput, thirdInput, fourthInput, 5),
    ) {
        ButtonLabel(resources, 11)
    }
}
