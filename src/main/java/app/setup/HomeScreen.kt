/*
 * Builds the home tab from three sources in the app graph: the settings store, the glasses manager
 * and the license. Each source is mirrored into a remembered MutableState. The holder object stays
 * the same across recompositions, but its value is rewritten with the newest collected value each
 * time, so HomeScreenContent can keep the holders and still see changes. HomeScreenContent returns
 * a composable, which is invoked at once inside the scrolling column.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import ca.weltatec.belvito.R

/** The home tab: what is set up (the AI, the glasses, the membership), each row opening its settings. */
@Composable
fun HomeScreen(navigator: NavHostController, padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val context = LocalContext.current
    // Before the store's first emission, the rows see a default UserSettings.
    val settings = graph.settingsStore.settings.collectAsState(UserSettings()).value
    // The rows read these holders, so each change of the graph's state redraws them.
    val selection = remember { mutableStateOf(AiSelection(settings.aiProvider, settings.model)) }
    val registration = remember { mutableStateOf(graph.glasses.registrationState.value) }
    val session = remember { mutableStateOf(graph.glasses.sessionState.value) }
    val member = remember { mutableStateOf(graph.license.state.value) }
    // Writing during composition keeps each holder equal to the newest value. The initial values
    // given to remember matter only for the very first frame.
    selection.value = AiSelection(settings.aiProvider, settings.model)
    registration.value = graph.glasses.registrationState.collectAsState().value
    session.value = graph.glasses.sessionState.collectAsState().value
    member.value = graph.license.state.collectAsState().value
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(context.resources.getString(R.string.nav_home), style = MaterialTheme.typography.headlineSmall)
        HomeScreenContent(
            context.resources, settings.isConfigured(graph.apiKeys), context, navigator, selection, registration, session, member,
        )()
    }
}
