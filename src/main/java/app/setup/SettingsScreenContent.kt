/*
 * Renders the model-selection area of a settings screen for one AI provider. The selected model
 * comes from UserSettings, while the option list and load state come from shared MutableState
 * holders that other code can update. These values go to VoiceStatusSection along with a
 * remembered SelectionHandler. When the load state is FAILED, a button is shown that runs a
 * LaunchSyncAction built over the same state holders and scope. Below that, the view model's AI
 * service decides what is shown: a web-search toggle wired through SettingChange(2, onSelect), or
 * a plain note.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ai.anthropic.AiProvider
import callbacks.SettingChange
import kotlinx.coroutines.CoroutineScope
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

class SettingsScreenContent(
    private val repository: AppViewModel,
    private val provider: AiProvider,
    private val settings: UserSettings,
    private val context: Context,
    private val resources: Resources,
    private val loadState: MutableState<LoadState>,
    private val options: MutableState<List<*>>,
    private val status: MutableState<*>,
    private val scope: CoroutineScope,
    private val onSelect: (Any?) -> Unit,
    private val isExpanded: Boolean,
) {

    @Composable
    operator fun invoke() {
        val selectedId = settings.model
        val optionList = options.value
        // The state is read once here for VoiceStatusSection, and the FAILED check below reads
        // loadState.value again.
        val state = loadState.value

        // The handler is keyed on onSelect and the provider's ordinal, so it is rebuilt only when
        // one of those changes and otherwise survives recomposition.
        val selectionHandler = remember(onSelect, provider.ordinal) {
            SelectionHandler(onSelect, provider)
        }

        VoiceStatusSection(
            statusText = selectedId,
            models = optionList,
            onSelect = selectionHandler,
            isExpanded = isExpanded,
            loadState = state
        )

        // Offered only when loading failed and the provider can be used here
        if (loadState.value == LoadState.FAILED && (isExpanded || repository.apiKeys.hasKey(
                provider.keyName()
            ))
        ) {
            // The action is remembered against every value LaunchSyncAction captures, so a change
            // to any of them yields a fresh action instead of one holding stale references.
            val launchSync = remember(
                scope,
                loadState,
                options,
                repository,
                provider,
                status,
                resources,
                isExpanded,
                settings,
                onSelect,
                context
            ) {
                LaunchSyncAction(
                    repository,
                    provider,
                    settings,
                    context,
                    resources,
                    loadState,
                    options,
                    status,
                    scope,
                    onSelect,
                    isExpanded
                )
            }

            // A click only calls the remembered action, and the label comes from
            // StringButtonContent with the argument 25.
            TextButton(
                onClick = { launchSync() },
                content = { StringButtonContent(resources, 25) }
            )
        }
        val aiService = repository.aiService
        // The toggle appears only when this provider's chats can search the web; otherwise a
        // note replaces it.
        if (aiService.searchesWeb(provider)) {
            val enableLabel = resources.getString(2131756452)
            // Gemini gets its own description string, and every other provider whose chats search
            // the web shares the second one.
            val toolDescription = if (provider == AiProvider.GEMINI) {
                resources.getString(2131756351)
            } else {
                resources.getString(2131756319)
            }

            // The handler is remembered on onSelect alone, so the toggle keeps one
            // SettingChange(2, onSelect) instance until the callback itself changes.
            val switchHandler = remember(onSelect) { SettingChange(2, onSelect) }

            SettingsToggle(
                title = enableLabel,
                isChecked = settings.webSearchEnabled,
                description = toolDescription,
                onCheckedChange = switchHandler
            )
        } else {
            // The expanded layout shows a fixed note; otherwise the note is formatted with
            // providerDisplayName(context, provider).
            if (isExpanded) {
                Text(
                    text = resources.getString(2131756447),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                Text(
                    text = resources.getString(2131756242, providerDisplayName(context, provider)),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
