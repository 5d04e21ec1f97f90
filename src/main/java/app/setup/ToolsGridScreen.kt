/*
 * Builds the tools tab as a title over a two-column grid whose cells come from ActionGridContent.
 * The screen takes the app graph, main activity and context from composition locals and turns the
 * license and settings flows into Compose state. It then hands all of these, a remembered loading
 * flag, the promo title and a lambda that opens the "pro" route to ActionGridContent as one
 * object.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import ca.weltatec.belvito.R

/** The tools tab: a grid of the tools, each opening its screen, and the Plus offer for non-members. */
@Composable
fun ToolsGridScreen(navigator: NavHostController, padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val activity = LocalMainActivity.current
    val context = LocalContext.current
    val resources = context.resources
    val scope = rememberCoroutineScope()
    // The license flow is collected as Compose state, so the grid recomposes whenever membership
    // changes.
    val member = graph.license.state.collectAsState()
    // The settings flow starts from a default UserSettings() value, so the first frame shows
    // default settings until the store emits its stored ones.
    val settings = graph.settingsStore.settings.collectAsState(UserSettings())
    // The loading flag survives recomposition but resets when the tab leaves composition. The grid
    // content receives it as shared, writable state.
    val loading = remember { mutableStateOf(false) }
    // The scaffold's insets in padding are applied first, and the 16dp side margin is added inside
    // them.
    Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        Text(resources.getString(R.string.tools_title), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.headlineSmall)
        // The promo title is resolved here and passed to the grid content as a plain string.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = ActionGridContent(
                resources, member, navigator, settings, graph, context, { navigator.navigate("pro") }, activity, scope,
                loading, resources.getString(R.string.tools_promo_title),
            ),
        )
    }
}
