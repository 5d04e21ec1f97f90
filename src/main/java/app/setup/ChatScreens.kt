package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.format.DateUtils
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.UiStateAction
import app.components.DismissibleError
import app.billing2.BannerMessage
import app.chat.ChatState
import app.chat.Turn
import app.preview.StreamScreen
import app.settings.HistoryTurn
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import ca.weltatec.belvito.R
import ca.weltatec.belvito.features.record.Recording
import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object ChatScreens {
    /** The home tab: what is set up, over the chat with the AI. */
    @Composable
    fun showChatScreen(navigator: NavHostController, padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding)) {
            Box(Modifier.weight(1f)) { HomeScreen(navigator, PaddingValues()) }
            ChatPanel(navigator, Modifier.weight(1.5f))
        }
    }

    /** The tools tab. */
    @Composable
    fun ToolsScreen(navigator: NavHostController, padding: PaddingValues) = ToolsGridScreen(navigator, padding)

    /** The field notes: dictate a note, then its AI summary and PDF export. */
    @Composable
    fun showFieldNotes(navigator: NavHostController, padding: PaddingValues) = FieldNotesScreen(navigator, padding)

    /** First-start setup, the onboarding pager. */
    @Composable
    fun setupScreen(navigator: NavHostController, padding: PaddingValues, permissionResult: SharedFlow<Map<String, Boolean>>) =
        OnboardingScreen(navigator, padding, permissionResult)

    /** The boolean held in [state]. */
    @JvmStatic
    fun getBooleanValue(state: State<*>): Boolean = state.value as Boolean

    /** Opens [plan]'s web checkout and logs that it was opened. */
    @JvmStatic
    fun openCheckout(viewModel: AppViewModel, resources: Resources, activity: Context, plan: String) {
        viewModel.analytics.track("checkout_opened", plan)
        openUrl(activity, resources, viewModel.membership.checkoutUrl(plan, "membership"))
    }

    /** Opens [url] in the browser; a failure shows a toast. */
    @JvmStatic
    fun openUrl(context: Context, resources: Resources, url: String) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { Toast.makeText(context, resources.getString(2131755230), Toast.LENGTH_LONG).show() }
    }

    /**
     * Hands [question] to home's chat (with a photo from the glasses when [withPhoto]) and clears
     * [input]; with [openRoute], [route] (home, where the answer shows) opens. The chat shows the
     * question it asks; [displayText], its wording in the app's language, is not shown.
     */
    @JvmStatic
    fun submitQuestion(openRoute: Boolean, navigator: NavHostController, route: String, viewModel: AppViewModel,
                       input: MutableState<String>, question: String, withPhoto: Boolean, displayText: String) {
        if (withPhoto) viewModel.chat.lookAndAsk(question) else viewModel.chat.submitQuestion(question)
        input.value = ""
        if (openRoute) navigator.navigate(route) { launchSingleTop = true }
    }

    /** Redeems [value] at once, as an e-mail or a code. */
    @JvmStatic
    fun dispatchValue(scope: CoroutineScope, viewModel: AppViewModel, value: String?) {
        if (!value.isNullOrBlank()) scope.launch { LookupCoroutine(viewModel, value.trim()).run() }
    }

    /** Turns the ElevenLabs voice on, then with [openSetup] opens its setup; [busy] holds until that ends. */
    @JvmStatic
    fun toggle(scope: CoroutineScope, busy: MutableState<Boolean>, viewModel: AppViewModel, navigator: NavHostController,
               snackbar: SnackbarHostState, resources: Resources, openSetup: Boolean) {
        busy.value = true
        scope.launch { SetupCheckLambda(viewModel, openSetup, navigator, snackbar, resources, busy)(this) }
    }

    /** Finishes the setup once: marks it done and opens home; [finishing] holds until that ends, a failure shows in [error]. */
    @JvmStatic
    fun launchSharingOnce(viewModel: AppViewModel, scope: CoroutineScope, error: MutableState<String?>, finishing: MutableState<Boolean>,
                          navigator: NavController, resources: Resources) {
        if (finishing.value) return
        finishing.value = true
        scope.launch { GoHomeOnFailure(viewModel, navigator, resources, error, finishing) }
    }

    /**
     * The conversation (while it is empty, the suggestion chips), a question field with ask and
     * ask-with-photo, sharing the conversation, and the saved conversations. An error stays until the
     * next question or its Dismiss.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ChatPanel(navigator: NavHostController, modifier: Modifier) {
        val graph = LocalAppGraph.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val chat = graph.chat
        val turns by chat.messagesState.collectAsState()
        val state by chat.stateFlow.collectAsState()
        val error by chat.errorState.collectAsState()
        val notice by chat.noticeState.collectAsState()
        val session by graph.glasses.sessionState.collectAsState()
        val question = rememberSaveable { mutableStateOf("") }
        val history = remember { mutableStateOf(false) }
        val settings = remember { mutableStateOf(UserSettings()) }
        settings.value = graph.settingsStore.settings.collectAsState(UserSettings()).value
        val sharing = remember { mutableStateOf(false) }
        val shareError = remember { mutableStateOf<String?>(null) }
        val shared = remember { mutableStateOf<List<Any?>>(emptyList()) }
        shared.value = turns
        Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.chat_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                TextButton(remember(graph, context) { LaunchCoroutineAction(scope, sharing, graph, context, context.resources, shared, shareError) as () -> Unit },
                    enabled = turns.isNotEmpty() && !sharing.value) { Text(stringResource(R.string.share_conversation_title)) }
                TextButton(onClick = { history.value = !history.value }) {
                    Text(stringResource(if (history.value) R.string.chat_back else R.string.chat_history))
                }
                val newChat = remember(graph) { UiStateAction(graph, 17) as () -> Unit }
                TextButton(onClick = { newChat(); history.value = false }) { Text(stringResource(R.string.chat_new)) }
            }
            if (history.value) {
                HistoryList(graph, navigator, Modifier.weight(1f)) { history.value = false }
            } else {
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (turns.isEmpty()) FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        SettingsRowsContent(context.resources, session == DeviceSessionState.STARTED, state == ChatState.IDLE, navigator, "home",
                            graph, context, question, settings)
                    }
                    turns.forEach { TurnRow(it) }
                }
            }
            error?.let { DismissibleError(it, remember(graph) { UiStateAction(graph, 15) as () -> Unit }) }
            shareError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            notice?.let { Text(it) }
            OutlinedTextField(question.value, { question.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.chat_question_label)) })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val idle = state == ChatState.IDLE
                Button(remember(idle, navigator, graph) { SaveTextAction(question, idle, navigator, "home", graph) as () -> Unit },
                    enabled = idle && question.value.isNotBlank()) { Text(stringResource(R.string.chat_ask)) }
                OutlinedButton({ showCurrentOrLocalizedMessage(question, context, context.resources, idle, navigator, "home", graph) },
                    enabled = idle) { Text(stringResource(R.string.chat_ask_photo)) }
                if (state != ChatState.IDLE) TextButton(onClick = { chat.stopSession() }) { Text(stringResource(R.string.chat_stop)) }
            }
        }
    }

    @Composable
    private fun TurnRow(turn: Turn) {
        Column {
            Text(stringResource(if (turn.role == "user") R.string.chat_you else R.string.chat_assistant), style = MaterialTheme.typography.labelSmall)
            turn.photo?.let { Image(it.asImageBitmap(), null, Modifier.size(96.dp)) }
            Text(if (turn.streaming) turn.text + "…" else turn.text)
        }
    }

    /**
     * The saved conversations, newest first; one opens again where it was left. Clear deletes them
     * all; the list is read again when that ends.
     */
    @Composable
    private fun HistoryList(graph: AppViewModel, navigator: NavHostController, modifier: Modifier, onResume: () -> Unit) {
        val scope = rememberCoroutineScope()
        val resources = LocalContext.current.resources
        val clearing = remember { mutableStateOf(false) }
        val clearError = remember { mutableStateOf<String?>(null) }
        val cleared = remember { mutableStateOf(0) }
        val turns by produceState(emptyList<HistoryTurn>(), cleared.value) { value = graph.shareRepository.historyDao.search("") }
        val conversations = turns.groupBy { it.conversationId }.values.toList()
        Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { clearing.value = true; scope.launch { ConnectTimeoutTask(graph, null, resources, clearError, clearing)(this); cleared.value++ } },
                enabled = !clearing.value) { Text(stringResource(R.string.clear)) }
            clearError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (conversations.isEmpty()) Text(stringResource(R.string.chat_history_empty))
            conversations.forEach { conversation ->
                val opening = conversation.lastOrNull { it.role == "user" } ?: conversation.last()
                Column(Modifier.fillMaxWidth().clickable { StartThinkingAndGoHome(graph, opening, navigator)(); onResume() }) {
                    Text(opening.text, maxLines = 2)
                    Text(stringResource(R.string.chat_history_item,
                        DateUtils.getRelativeTimeSpanString(conversation.first().createdAt), conversation.size),
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    // recording
    /** The recordings screen: record or arm the replay from the glasses, then the recordings. */
    @Composable
    fun RecordScreen(navigator: NavHostController, padding: PaddingValues) = RecordingsScreen(navigator, padding)

    /** One recording of the list: its AI title, summary and chapters, share, save and delete. */
    @Composable
    fun RecordingDetails(recording: Recording, onShare: () -> Unit, onSave: () -> Unit, onChapters: () -> Unit, onDelete: () -> Unit) =
        RecordingRow(recording, onShare, onSave, onChapters, onDelete)

    /** The folder that saved videos go to, and a button that picks another. */
    @Composable
    fun FolderPicker(folderUri: String, onPick: (String) -> Unit) = RecordingFolderPicker(folderUri, onPick)

    // shell
    /** The membership screen ("pro", "membership"): the member state, the plans, checkout and activation. */
    @Composable
    fun BillingContent(navigator: NavHostController, padding: PaddingValues) = PaywallScreen(navigator, padding)

    /** The phone's runtime permissions, each with its state and a way to grant it. */
    @Composable
    fun PermissionScreen(navigator: NavHostController, padding: PaddingValues) = RuntimePermissionsScreen(navigator, padding)

    // device
    /** The glasses' session: its state with start and stop, and the linked glasses (route "device"). */
    @Composable
    fun DeviceSessionScreen(navigator: NavHostController, padding: PaddingValues) = GlassesDeviceScreen(navigator, padding)

    /** The live stream to an RTMP server (route "stream"). */
    @Composable
    fun NavigationScaffold(navigator: NavHostController, padding: PaddingValues) = StreamScreen(navigator, padding)

    // livelook
    /** A members-only screen with [message]'s banner over [content] for a user without membership. */
    @Composable
    fun ScreenWithBanner(navigator: NavHostController, padding: PaddingValues, message: BannerMessage, content: @Composable () -> Unit) =
        BannerScreen(navigator, padding, message, content)

    /** Live look: the glasses' view described by the AI, frame by frame. */
    @Composable
    fun drawLiveLookRoute(navigator: NavHostController, padding: PaddingValues) = LiveLookScreen(padding)

    // translate
    /** Live translation of speech or of the text in front of the glasses. */
    @Composable
    fun TranslateScreen(navigator: NavHostController, padding: PaddingValues) = LiveTranslateScreen(padding)

    /** The voice settings: the speech engine, the wake word, the cloud voice and its setup, and the speaking speed. */
    @Composable
    fun SettingsContent(navigator: NavHostController, settings: UserSettings, onChange: (Any?) -> Unit) =
        SpeechSettingsContent(navigator, settings, onChange)

    /** One field note: its summary and transcript, its PDF export and share, and delete. */
    @Composable
    fun showFieldNoteDetail(navigator: NavHostController, padding: PaddingValues, id: String) = FieldNoteDetailScreen(navigator, padding, id)
}
