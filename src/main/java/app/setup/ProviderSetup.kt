package app.setup

import ai.anthropic.AiProvider
import ai.anthropic.ModelInfo
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import app.ui6.NavRoutes
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The AI provider screens: the list of providers, and one provider's key, address and model. */
object ProviderSetup {
    @JvmStatic
    @Composable
    fun ApiKeysScreen(navigator: NavHostController, padding: PaddingValues) {
        val graph = LocalAppGraph.current
        val context = LocalContext.current
        val settings by graph.settingsStore.settings.collectAsState(UserSettings())
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.provider_choose_title), style = MaterialTheme.typography.titleLarge)
            for (provider in AiProvider.entries) {
                val state = when {
                    provider == settings.aiProvider -> stringResource(R.string.provider_in_use)
                    graph.apiKeys.hasKey(provider.keyName()) -> stringResource(R.string.provider_key_saved)
                    else -> ""
                }
                Row(Modifier.fillMaxWidth().clickable { navigator.navigate(NavRoutes.apiGuideRoute(provider)) }.padding(vertical = 8.dp)) {
                    Text(providerDisplayName(context, provider), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                    Text(state, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ProviderDetailScreen(navigator: NavHostController, padding: PaddingValues, provider: AiProvider) {
        val graph = LocalAppGraph.current
        val context = LocalContext.current
        val settings by graph.settingsStore.settings.collectAsState(UserSettings())
        val scope = rememberCoroutineScope()
        val custom = provider == AiProvider.CUSTOM
        val endpointUrl = remember { mutableStateOf("") }
        val customUrl = remember { mutableStateOf("") }
        val showCustomUrl = remember { mutableStateOf(false) }
        val apiKey = remember { mutableStateOf("") }
        val message = remember { mutableStateOf<String?>(null) }
        val hasStoredKey = remember { mutableStateOf(false) }
        val models = remember { mutableStateOf<List<*>>(emptyList<ModelInfo>()) }
        val loadState = remember { mutableStateOf(LoadState.LOADED) }
        val loadError = remember { mutableStateOf<String?>(null) }
        val onChange: (Any?) -> Unit = remember(graph) {
            { change ->
                @Suppress("UNCHECKED_CAST")
                scope.launch { graph.settingsStore.update(change as (UserSettings) -> UserSettings) }
            }
        }
        // The saved addresses fill the fields, and a usable provider's models are listed at once.
        LaunchedEffect(provider) {
            val saved = graph.settingsStore.settings.first()
            endpointUrl.value = saved.customBaseUrl
            customUrl.value = saved.apiAddresses[provider.name].orEmpty()
            showCustomUrl.value = customUrl.value.isNotEmpty()
            if (custom && saved.customBaseUrl.isNotEmpty() || !custom && graph.apiKeys.hasKey(provider.keyName())) {
                load(graph, provider, context.resources, false, saved, context, loadState, models, loadError, {}, false)
            }
        }
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(providerDisplayName(context, provider), style = MaterialTheme.typography.titleLarge)
            ProviderSettingsContent(custom, endpointUrl, context.resources, apiKey, message, context, customUrl, graph, provider,
                hasStoredKey, scope, loadState, models, settings, {}, showCustomUrl, navigator)
            // The models show once a list is asked for: while it loads, when it failed (with a retry), and once listed.
            if (models.value.isNotEmpty() || loadState.value != LoadState.LOADED) {
                SettingsScreenContent(graph, provider, settings, context, context.resources, loadState, models, loadError, scope, onChange, custom)()
            }
        }
    }

    /**
     * Saves [key] as [provider]'s key through the provider screen's save ([RedeemCodeAction]), keeping
     * the provider's saved address: [busy] is set while the check runs, [message] tells a failure and
     * [verified] is set once the key works; [apiKey] holds the key. Once the key works, the offered
     * [pending] key is dropped and the clipboard that may hold it is cleared, as the ElevenLabs key's is.
     */
    @JvmStatic
    fun saveKey(
        clipboard: ClipboardManager, repository: AppViewModel, provider: AiProvider, context: Context, resources: Resources,
        busy: MutableState<Boolean>, message: MutableState<String?>, verified: MutableState<Boolean>, pending: MutableState<String?>,
        apiKey: MutableState<String>, scope: CoroutineScope, key: String,
    ) {
        apiKey.value = key
        scope.launch {
            val saved = repository.settingsStore.settings.first()
            RedeemCodeAction(provider == AiProvider.CUSTOM, context, resources, repository, provider, scope, apiKey,
                mutableStateOf(saved.customBaseUrl), message, mutableStateOf(saved.apiAddresses[provider.name].orEmpty()),
                busy, saved, mutableStateOf(LoadState.LOADED), mutableStateOf(emptyList<Any>())) {
                verified.value = true
                pending.value = null
                runCatching { clipboard.setText(AnnotatedString("")) }
            }()
        }
    }

    /**
     * Pastes the clipboard's text into [keyInput] when it has the form of [guide]'s keys, and moves
     * [step] on to [nextStep]; false when the clipboard holds no such key.
     */
    @JvmStatic
    fun tryPasteKey(
        guide: GuideData, nextStep: Int, clipboard: ClipboardManager, keyInput: MutableState<String?>, step: MutableIntState,
    ): Boolean {
        val text = runCatching { clipboard.getText()?.text?.trim() }.getOrNull()
        if (text.isNullOrEmpty() || !text.startsWith(guide.keyPrefix) || !guide.keyPattern.matches(text)) return false
        keyInput.value = text
        step.intValue = nextStep
        return true
    }
}
