/*
 * Renders the provider setup form from state holders owned by the caller, so each edit writes
 * straight into shared MutableState objects that the save and test actions later read. The top
 * section depends on isCustomEndpoint: either an endpoint URL field with an http warning, or a
 * summary line of provider and model with a button that navigates to the API keys route. Below
 * that come a masked key field, an optional base URL override for built-in providers, a save
 * button, and a test button that appears once a key is typed. Save and test are blocked while
 * status is LOADING, and the latest message is shown last.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.navigation.NavHostController
import app.components.ActionButton
import app.belvito.bridge.AppViewModel
import app.ui6.NavRoutes
import kotlinx.coroutines.CoroutineScope
import ai.anthropic.AiProvider
import app.settings.UserSettings

/**
 * Settings body for one provider: either the custom endpoint field or a summary of the selected
 * provider and model, the API key field, an optional base URL override, the save and test
 * buttons and the last status message.
 */
@Composable
fun ProviderSettingsContent(
    isCustomEndpoint: Boolean,
    endpointUrl: MutableState<String>,
    resources: Resources,
    apiKey: MutableState<String>,
    message: MutableState<String?>,
    context: Context,
    customUrl: MutableState<String>,
    repository: AppViewModel,
    provider: AiProvider,
    hasStoredKey: MutableState<Boolean>,
    scope: CoroutineScope,
    status: MutableState<LoadState>,
    keyVerified: MutableState<List<*>>,
    settings: UserSettings,
    onSaved: (Any?) -> Unit,
    showCustomUrl: MutableState<Boolean>,
    navigator: NavHostController,
) {
    if (isCustomEndpoint) {
        OutlinedTextField(
            value = endpointUrl.value,
            onValueChange = { endpointUrl.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { EndpointUrlLabel(resources) },
            placeholder = { EndpointUrlPlaceholder(resources) },
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Uri),
            singleLine = true,
        )
        Text(text = resources.getString(2131756437), style = MaterialTheme.typography.bodySmall)
        // Warn when the endpoint uses plain http
        if (endpointUrl.value.trim().startsWith("http://", ignoreCase = true)) {
            Text(
                text = resources.getString(2131756310),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    } else {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The model label is chosen by provider.ordinal, so the mapping follows the enum's
            // declaration order, and reordering AiProvider constants would swap labels. Ordinals 0
            // to 4 each map to a string; for example, ordinal 2 picks 2131755042, and any other
            // ordinal throws NoWhenBranchMatchedException.
            val providerName = providerDisplayName(context, provider)
            val modelRes = when (provider.ordinal) {
                0 -> 2131755040
                1 -> 2131755044
                2 -> 2131755042
                3 -> 2131755043
                4 -> 2131755041
                else -> throw NoWhenBranchMatchedException()
            }
            // The format string takes two arguments: the provider display name and the resolved
            // model string. weight(1f) lets the text take the width left over after the button is
            // measured.
            Text(
                text = resources.getString(2131756301, providerName, resources.getString(modelRes)),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Changing the provider leaves this screen through navigation; no state passed in here
            // is changed.
            TextButton(onClick = { navigator.navigate(NavRoutes.apiKeysRoute) }) {
                ChangeProviderLabel(resources)
            }
        }
    }
    // Key visibility is local remembered state, so it resets when this composable leaves
    // composition, unlike the hoisted states passed in.
    val showKey = remember { mutableStateOf(false) }
    // Shared by the keyboard Done action and the save button so both paths pass the same state to
    // RedeemCodeAction.
    val save: () -> Unit = {
        RedeemCodeAction(
            isCustomEndpoint, context, resources, repository, provider, scope, apiKey, endpointUrl,
            message, customUrl, hasStoredKey, settings, status, keyVerified, onSaved,
        )()
    }
    // The Done action checks LOADING itself because a keyboard action has no enabled flag. This
    // mirrors the save button, so a request in flight cannot be started twice from the keyboard.
    OutlinedTextField(
        value = apiKey.value,
        onValueChange = { apiKey.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { ApiKeyLabel(isCustomEndpoint, resources, context, provider) },
        trailingIcon = { KeyVisibilityToggle(showKey, resources) },
        visualTransformation = if (showKey.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { if (status.value != LoadState.LOADING) save() }),
        singleLine = true,
    )
    // The base URL override exists only for built-in providers. It stays hidden until the button
    // at the bottom of this block sets showCustomUrl to true, and nothing here sets it back to
    // false.
    if (!isCustomEndpoint) {
        if (showCustomUrl.value) {
            OutlinedTextField(
                value = customUrl.value,
                onValueChange = { customUrl.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { CustomUrlLabel(resources) },
                placeholder = { DefaultUrlPlaceholder(provider) },
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Uri),
                singleLine = true,
            )
            // The hint is formatted with the provider's display name and its defaultEndpoint()
            // value.
            Text(
                text = resources.getString(2131756243, providerDisplayName(context, provider), provider.defaultEndpoint()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // This is the same case-insensitive, trimmed http check, applied to the override value
            // instead of the custom endpoint.
            if (customUrl.value.trim().startsWith("http://", ignoreCase = true)) {
                Text(
                    text = resources.getString(2131756310),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        } else {
            TextButton(onClick = { showCustomUrl.value = true }) {
                CustomUrlButtonLabel(resources)
            }
        }
    }
    // The label switches between two strings on hasStoredKey. The button is disabled for the whole
    // time status is LOADING.
    ActionButton(
        text = resources.getString(if (hasStoredKey.value) 2131755218 else 2131755267),
        enabled = status.value != LoadState.LOADING,
        onClick = { save() },
    )
    // The test button is hidden while the key is empty or only whitespace, so "   " hides it.
    // Otherwise it passes the typed key state together with keyVerified, status and message to
    // testProviderKey.
    if (!apiKey.value.isBlank()) {
        TextButton(
            onClick = { testProviderKey(repository, provider, resources, apiKey, keyVerified, status, message) },
            enabled = status.value != LoadState.LOADING,
        ) {
            TestKeyLabel(resources)
        }
    }
    // A null message shows nothing, while any non-null value, even an empty string, adds a Text.
    message.value?.let {
        Text(text = it, style = MaterialTheme.typography.bodyMedium)
    }
    // CachedOutputs is appended for this one provider constant only, after all other content.
    if (provider == AiProvider.GEMINI) {
        CachedOutputs()
    }
}
