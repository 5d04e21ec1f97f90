package app.setup

import ai.anthropic.AiProvider
import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ca.weltatec.belvito.R

@Composable
fun EndpointUrlLabel(resources: Resources) = Text(resources.getString(R.string.provider_endpoint_label))

@Composable
fun EndpointUrlPlaceholder(resources: Resources) = Text(resources.getString(R.string.provider_endpoint_placeholder))

@Composable
fun ChangeProviderLabel(resources: Resources) = Text(resources.getString(R.string.provider_change))

@Composable
fun KeyVisibilityToggle(showKey: MutableState<Boolean>, resources: Resources) =
    TextButton(onClick = { showKey.value = !showKey.value }) {
        Text(resources.getString(if (showKey.value) R.string.provider_key_hide else R.string.provider_key_show))
    }

@Composable
fun CustomUrlLabel(resources: Resources) = Text(resources.getString(R.string.provider_custom_url_label))

@Composable
fun DefaultUrlPlaceholder(provider: AiProvider) = Text(provider.defaultEndpoint())

@Composable
fun CustomUrlButtonLabel(resources: Resources) = Text(resources.getString(R.string.provider_custom_url_button))

@Composable
fun TestKeyLabel(resources: Resources) = Text(resources.getString(R.string.provider_test_key))

/** Gemini's note on what Google keeps of the requests. */
@Composable
fun CachedOutputs() = Text(stringResource(R.string.provider_gemini_cache_note), style = MaterialTheme.typography.bodySmall)

/** The key field's label; a custom endpoint may not need a key. */
@Composable
fun ApiKeyLabel(isCustomEndpoint: Boolean, resources: Resources, context: Context, provider: AiProvider) =
    Text(if (isCustomEndpoint) resources.getString(R.string.provider_key_label_optional)
        else resources.getString(R.string.provider_key_label, providerDisplayName(context, provider)))
