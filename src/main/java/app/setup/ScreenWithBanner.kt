package app.setup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.billing2.BannerMessage
import app.ui6.LocalAppGraph

/** A members-only screen: without a membership, [message]'s banner with the way to the upgrade sits over [content]. */
@Composable
internal fun BannerScreen(navigator: NavHostController, padding: PaddingValues, message: BannerMessage, content: @Composable () -> Unit) {
    val member by LocalAppGraph.current.license.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        if (!member) {
            Card(Modifier.fillMaxWidth().padding(top = padding.calculateTopPadding()).padding(16.dp)) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(message.text), Modifier.weight(1f))
                    TextButton(onClick = { navigator.showUpgrade() }) { UpgradeButtonLabel(LocalContext.current.resources) }
                }
            }
        }
        Box(Modifier.weight(1f)) { content() }
    }
}
