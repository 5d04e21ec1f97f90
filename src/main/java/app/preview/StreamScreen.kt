package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.DismissibleError
import app.setup.ActionRunner
import app.setup.ViewModelActions
import app.setup.stateLabel
import app.ui6.LocalAppGraph
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.first
import ui.NavigationScaffold

/**
 * The live stream (route "stream"): the platform, its server address and stream key from the
 * settings, the stream's state, and go live or stop.
 */
@Composable
fun StreamScreen(navigator: NavHostController, padding: PaddingValues) {
    val resources = LocalContext.current.resources
    val graph = LocalAppGraph.current
    val stream = graph.stream
    val status = stream.stateFlow.collectAsState().value as SessionStatus
    val error by stream.errorMessage.collectAsState()
    val platform = rememberSaveable { mutableStateOf(ApiClient.YOUTUBE) }
    val server = rememberSaveable { mutableStateOf("") }
    val key = rememberSaveable { mutableStateOf("") }
    val message = rememberSaveable { mutableStateOf("") }
    val loaded = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (loaded.value) return@LaunchedEffect
        val settings = graph.settingsStore.settings.first()
        platform.value = settings.streamPlatform
        server.value = settings.streamServerUrl
        key.value = graph.apiKeys.get(settings.streamPlatform.keyName()).orEmpty()
        loaded.value = true
    }
    Column(Modifier.fillMaxSize().padding(padding)) {
        NavigationScaffold(resources.getString(R.string.tool_stream)) { navigator.popBackStack() }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ApiClient.entries.forEach { client ->
                    FilterChip(
                        selected = platform.value == client,
                        onClick = {
                            platform.value = client
                            key.value = graph.apiKeys.get(client.keyName()).orEmpty()
                            // The first commit's ActionRunner kind 3: the platform's defaults are saved and the server cleared.
                            ActionRunner(graph, client, resources, server, message).invoke()
                        },
                        label = { Text(resources.getString(client.nameRes)) },
                    )
                }
            }
            if (message.value.isNotEmpty()) Text(message.value, style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(
                server.value, { server.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(resources.getString(R.string.stream_server_label)) },
                placeholder = platform.value.defaultServerUrl?.let { { Text(it) } },
            )
            OutlinedTextField(
                key.value, { key.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(resources.getString(R.string.stream_key_label)) },
                visualTransformation = PasswordVisualTransformation(),
            )
            Text(resources.getString(R.string.stream_state, stateLabel(resources, status.name)))
            // The error stays until the next Go live or its Dismiss (the first commit's ViewModelActions 1).
            error?.let { DismissibleError(it) { ViewModelActions(graph, 1).invoke() } }
            // A stream that is live or starting is stopped; otherwise the settings are saved and it goes live.
            if (status == SessionStatus.LIVE || status == SessionStatus.STARTING) {
                OutlinedButton(onClick = { ViewModelActions(graph, 2).invoke() }) {
                    Text(resources.getString(R.string.stream_stop))
                }
            } else {
                Button(onClick = { ActionRunner(graph.scope, graph, platform.value, server, key).invoke() }) {
                    Text(resources.getString(R.string.stream_go_live))
                }
            }
        }
    }
}
