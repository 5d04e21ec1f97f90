/*
 * Builds a four-step setup screen for an API key and a voice choice. Steps one and two open
 * external pages in a Custom Tab. Step three takes a key typed in or offered from the clipboard
 * and hands it to verifyApiKey, and step four loads voices with loadVoices and shows a picker.
 * ApiKeyContent keeps all screen state in remembered MutableStates and passes those holders into
 * the top-level functions, which write back into them so the screen recomposes. A lifecycle
 * observer counts resumes so the clipboard is read again whenever the user returns, and StepCard
 * decides for each step whether its body shows and whether its header is marked done.
 */
@file:JvmName("ApiKeyScreen")

package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import app.speech.SpeechClient.toErrorResource
import app.speech.Voice
import app.speech.VoiceListFetcher
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.PrimaryButton
import app.ui.common.ScreenTopBar
import app.ui.common.StepHeader
import app.ui.common.VoicePicker
import app.ui.theme.successColor
import ca.weltatec.belvito.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Key pattern for API keys. */
val KEY_PATTERN = Regex("^(sk_[0-9a-fA-F]{32,}|[0-9a-f]{32})$")

@Composable
fun ApiKeyContent(nav: NavController, padding: PaddingValues) {
    val context = LocalContext.current
    val resources = context.resources
    val container = LocalAppGraph.current
    val activity = LocalMainActivity.current
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    val settingsRepository = container.settingsStore
    val secureStore = container.apiKeys
    val settings = settingsRepository.settings.collectAsState(initial = UserSettings())
    // keyStoredAtStart is read once and never updated, so it records whether a key existed when
    // the screen opened. keyStored and accountCreated start from the same lookup but change later.
    // loadVoices reads the same key name, so both places must use the same string.
    val keyStoredAtStart = remember { secureStore.hasKey("elevenlabs_api_key") }
    // Starting accountCreated as true when a key already exists marks step one done and hides its
    // sign-up button.
    val accountCreated = remember { mutableStateOf(secureStore.hasKey("elevenlabs_api_key")) }
    val keyStored = remember { mutableStateOf(secureStore.hasKey("elevenlabs_api_key")) }
    val voices = remember { mutableStateOf(emptyList<Voice>()) }
    val loadState = remember { mutableStateOf(LoadState.LOADING) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val clipboardKey = remember { mutableStateOf<String?>(null) }
    val keyInput = remember { mutableStateOf("") }
    val status = remember { mutableStateOf<String?>(null) }
    val statusSuccess = remember { mutableStateOf(false) }
    val verifying = remember { mutableStateOf(false) }
    val voicePickerOpen = remember { mutableStateOf(false) }
    val clipboardKeyDismissed = remember { mutableStateOf(false) }
    // Bumped on every resume so the clipboard is looked at again after returning to the app.
    val resumeCount = remember { mutableIntStateOf(0) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The observer is added and removed with this effect, and the effect restarts if the lifecycle
    // changes, so no observer outlives the composition.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) resumeCount.intValue++
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Runs on first composition and again after each resume. It gives up when a key was stored at
    // start, a key has since been verified, or the user already used the clipboard offer. Only
    // trimmed clipboard text that fully matches KEY_PATTERN is offered, for example "sk_" followed
    // by 32 or more hex digits, or exactly 32 lowercase hex digits. clipboardKey is not cleared
    // here if the clipboard later holds something else.
    LaunchedEffect(resumeCount.intValue) {
        if (keyStoredAtStart || keyStored.value || clipboardKeyDismissed.value) return@LaunchedEffect
        val text = clipboard.getText()?.text?.trim() ?: return@LaunchedEffect
        if (KEY_PATTERN.matches(text)) clipboardKey.value = text
    }

    // Fetches voices once when the screen opens with a key already stored. Without a key,
    // loadState stays LOADING, so step four shows the progress indicator until a key is verified.
    LaunchedEffect(Unit) {
        if (keyStored.value) {
            loadVoices(container, resources, context, loadState, loadError, voices)
        }
    }

    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        ScreenTopBar(title = resources.getString(2131755068), onBack = { nav.popBackStack() })
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(
                text = resources.getString(2131755056),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Step one's header is marked done once accountCreated is true, and then its body with
            // the sign-up button is hidden. Tapping the button sets that flag right after opening
            // the page, whether or not an account was actually made.
            StepCard(1, resources.getString(2131755047), accountCreated.value) {
                PrimaryButton(
                    text = resources.getString(2131755046),
                    onClick = {
                        openExternalLink(activity, "https://elevenlabs.io/app/sign-up")
                        accountCreated.value = true
                    },
                )
            }
            // Passing enabled = true keeps the step two header from ever showing done. Its body is
            // hidden once a key is stored.
            StepCard(2, resources.getString(2131755050), keyStored.value, enabled = true) {
                PrimaryButton(
                    text = resources.getString(2131755049),
                    onClick = { openExternalLink(activity, "https://elevenlabs.io/app/settings/api-keys") },
                )
            }
            // Step three's header shows done once a key is stored. Its body stays visible when the
            // key was already there at start, so the key can be replaced, but it hides after a key
            // is verified in this session. The title resource also switches on keyStoredAtStart.
            StepCard(
                3,
                resources.getString(if (keyStoredAtStart) 2131755109 else 2131755268),
                keyStored.value,
                done = keyStoredAtStart,
            ) {
                val offeredKey = clipboardKey.value
                // The clipboard button sets clipboardKeyDismissed before verifying. The offer then
                // disappears and is not made again on this screen, even if verification fails.
                if (offeredKey != null && !clipboardKeyDismissed.value) {
                    PrimaryButton(
                        text = resources.getString(2131755176),
                        enabled = !verifying.value,
                        onClick = {
                            clipboardKeyDismissed.value = true
                            verifyApiKey(
                                clipboard, container, context, resources, verifying, status, loadState,
                                loadError, keyStored, accountCreated, voices, keyInput, statusSuccess,
                                clipboardKey, settings, scope, offeredKey,
                            )
                        },
                    )
                }
                OutlinedTextField(
                    value = keyInput.value,
                    onValueChange = { keyInput.value = it },
                    enabled = !verifying.value,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Uses the field's current text; verifyApiKey trims it and ignores blank input.
                PrimaryButton(
                    text = resources.getString(2131755270),
                    enabled = !verifying.value,
                    onClick = {
                        verifyApiKey(
                            clipboard, container, context, resources, verifying, status, loadState,
                            loadError, keyStored, accountCreated, voices, keyInput, statusSuccess,
                            clipboardKey, settings, scope, keyInput.value,
                        )
                    },
                )
            }
            // Step four's header shows done only when a key is stored, cloud voice is on and a
            // voice id is set. Its body is always shown: if that condition holds, keyStored is
            // true and so done is true; otherwise onBoarding is false.
            StepCard(
                4,
                resources.getString(2131755071),
                keyStored.value && settings.value.cloudVoiceEnabled && !settings.value.elevenVoiceId.isBlank(),
                done = keyStored.value,
            ) {
                // LOADED falls into the else branch and shows the picker with the current voice
                // list.
                when (loadState.value) {
                    LoadState.LOADING -> CircularProgressIndicator()
                    LoadState.FAILED -> {
                        Text(
                            text = loadError.value.orEmpty(),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        PrimaryButton(
                            text = resources.getString(2131755236),
                            onClick = {
                                scope.launch {
                                    // Retry runs the same loader as the first load and reads the
                                    // stored key again.
                                    loadVoices(container, resources, context, loadState, loadError, voices)
                                }
                            },
                        )
                    }
                    else -> VoicePicker(
                        voices = voices.value,
                        selectedVoiceId = settings.value.elevenVoiceId,
                        expanded = voicePickerOpen,
                        onSelect = { voice -> ActionLambda(scope, voicePickerOpen, container, voice, 0)() },
                    )
                }
            }
            // verifyApiKey sets status to null at the start, so the message line disappears while
            // verifying. statusSuccess picks the success color or the error color.
            val statusText = status.value
            if (statusText != null) {
                Text(
                    text = statusText,
                    color = if (statusSuccess.value) {
                        MaterialTheme.colorScheme.successColor()
                    } else {
                        MaterialTheme.colorScheme.error
                    },
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The finish button appears only after a key is stored and cloud voice is enabled.
            // Both values come from state, so the button appears as soon as they change.
            if (keyStored.value && settings.value.cloudVoiceEnabled) {
                PrimaryButton(text = resources.getString(2131755234), onClick = { nav.navigateUp() })
            }
            Text(
                text = resources.getString(2131755061),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            TextButton(
                onClick = { openExternalLink(activity, "https://elevenlabs.io/privacy") },
                modifier = Modifier.padding(bottom = 24.dp),
            ) {
                Text(text = resources.getString(2131755062))
            }
        }
    }
}

/** Opens [url] in a Custom Tab, falling back to a plain browser intent. */
fun openExternalLink(activity: MainActivity, url: String) {
    // Any exception from launching the Custom Tab, such as no app being able to handle it,
    // triggers a plain ACTION_VIEW intent instead. An exception from that second attempt is also
    // caught and dropped, so the tap then does nothing.
    runCatching {
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
            .launchUrl(activity, Uri.parse(url))
    }.onFailure {
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/**
 * Starts verification of a key using the screen's state holders. If the input is blank after
 * trimming, it returns without touching any state. Otherwise it sets verifying, which disables the
 * key field and buttons, clears the old status and error, marks voices as loading, and launches
 * VoiceLoadCoroutine in scope with the trimmed key and all the holders.
 */
fun verifyApiKey(
    clipboard: ClipboardManager,
    container: AppViewModel,
    context: Context,
    resources: Resources,
    verifying: MutableState<Boolean>,
    status: MutableState<String?>,
    loadState: MutableState<LoadState>,
    loadError: MutableState<String?>,
    keyStored: MutableState<Boolean>,
    accountCreated: MutableState<Boolean>,
    voices: MutableState<List<Voice>>,
    keyInput: MutableState<String>,
    statusSuccess: MutableState<Boolean>,
    clipboardKey: MutableState<String?>,
    settings: State<UserSettings>,
    scope: CoroutineScope,
    enteredKey: String,
) {
    val trimmed = enteredKey.trim()
    if (trimmed.isEmpty()) return
    verifying.value = true
    status.value = null
    loadState.value = LoadState.LOADING
    loadError.value = null
    scope.launch {
        VoiceLoadCoroutine(
            trimmed, container, resources, keyStored, accountCreated, voices, loadState, clipboardKey, keyInput,
            clipboard, settings, statusSuccess, status, context, loadError, verifying,
        ).load()
    }
}

/** Loads the voice list for the stored ElevenLabs key, mapping failures to an error message. */
suspend fun loadVoices(
    container: AppViewModel,
    resources: Resources,
    context: Context,
    loadState: MutableState<LoadState>,
    error: MutableState<String?>,
    voices: MutableState<List<Voice>>,
) {
    // With no stored key it returns at once and leaves loadState and error as they were.
    val apiKey = container.apiKeys.get("elevenlabs_api_key") ?: return
    loadState.value = LoadState.LOADING
    error.value = null
    try {
        voices.value = VoiceListFetcher(apiKey).fetch()
        loadState.value = LoadState.LOADED
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        loadState.value = LoadState.FAILED
        error.value = resources.getString(2131755235, e.toErrorResource().resolveText(context))
    }
}

/**
 * One numbered step of the setup guide. The header shows the step as done when [onBoarding] is set
 * and [enabled] is not; the body is hidden when [onBoarding] is set and [done] is not.
 */
@Composable
fun StepCard(
    number: Int,
    title: String,
    onBoarding: Boolean,
    enabled: Boolean = false,
    done: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Example: StepCard(2, ..., onBoarding = true, enabled = true) gets a header that is not
        // marked done, and because done is false its body is hidden.
        StepHeader(number, title, onBoarding && !enabled, null)
        if (!onBoarding || done) {
            Column(
                modifier = Modifier.padding(start = 38.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                content()
            }
        }
    }
}
