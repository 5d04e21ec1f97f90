package app.setup

import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.work.WorkManager
import app.locale2.showLanguageSettings
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import app.ui6.PageWrapper
import app.ui6.TitledListItem
import ca.weltatec.belvito.R
import ca.weltatec.belvito.update.UpdateCheckWorker
import callbacks.SettingChange
import kotlinx.coroutines.launch

/**
 * One settings section under a row of tabs for all of them; [initialSection] is the tab shown
 * first. Every control hands its change to the settings store, so it stays after a restart.
 */
@Composable
fun SettingsTabContent(navigator: NavHostController, padding: PaddingValues, initialSection: DeviceType2) {
    val graph = LocalAppGraph.current
    val context = LocalContext.current
    val resources = context.resources
    val scope = rememberCoroutineScope()
    var section by rememberSaveable { mutableStateOf(initialSection) }
    val settings by graph.settingsStore.settings.collectAsState(null)
    val onChange: (Any?) -> Unit = remember(graph) {
        { change ->
            @Suppress("UNCHECKED_CAST")
            scope.launch { graph.settingsStore.update(change as (UserSettings) -> UserSettings) }
        }
    }
    Column(Modifier.fillMaxSize().padding(padding)) {
        PageWrapper(resources.getString(R.string.settings_title), { navigator.navigateUp() })
        ScrollableTabRow(selectedTabIndex = section.ordinal) {
            DeviceType2.entries.forEach { entry ->
                Tab(selected = entry == section, onClick = { section = entry }, text = { Text(sectionTitle(resources, entry)) })
            }
        }
        // Nothing is drawn until the stored settings are read, so no control shows a default first.
        val current = settings ?: return@Column
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (section) {
                DeviceType2.AI -> AiSection(resources, current, onChange, navigator)
                DeviceType2.GLASSES -> GlassesSection(resources, current, onChange, navigator)
                DeviceType2.KEYBOARD -> LinkRow(resources.getString(R.string.settings_keyboard_open), resources.getString(R.string.settings_keyboard_subtitle)) { context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)) }
                DeviceType2.VOICE -> VoiceSection(resources, current, onChange, navigator)
                DeviceType2.MESSAGES -> {
                    SettingsToggle(
                        resources.getString(R.string.settings_messages_toggle), current.messagesEnabled,
                        resources.getString(R.string.settings_messages_toggle_summary),
                    ) { on -> onChange({ s: UserSettings -> s.copy(messagesEnabled = on) }) }
                    // One switch per app that has posted a message, in the order they first posted.
                    val apps by graph.replyController.packageLabels.collectAsState()
                    apps.forEach { (app, label) ->
                        SettingsToggle(label, app in current.messageApps, app) { on ->
                            onChange({ s: UserSettings -> s.copy(messageApps = if (on) s.messageApps + app else s.messageApps - app) })
                        }
                    }
                }
                DeviceType2.CAPTURE -> {
                    SettingsSectionContent2(resources, current, onChange, 2)()
                    SettingsSectionContent2(resources, current, onChange, 0)()
                    SettingsSectionContent2(resources, current, onChange, 1)()
                }
                DeviceType2.ABOUT -> AboutSection(resources, current, onChange, navigator)
            }
        }
    }
}

@Composable
private fun LinkRow(title: String, subtitle: String?, onClick: () -> Unit) {
    TitledListItem(Icons.AutoMirrored.Filled.KeyboardArrowRight, title, subtitle, null, onClick)
}

@Composable
private fun AiSection(resources: Resources, settings: UserSettings, onChange: (Any?) -> Unit, navigator: NavHostController) {
    LinkRow(resources.getString(R.string.settings_ai_keys), resources.getString(R.string.settings_ai_subtitle, settings.model)) {
        navigator.navigate("apikeys")
    }
    ProviderInfoSection(settings, onChange)
    SettingsToggle(
        resources.getString(R.string.settings_web_search), settings.webSearchEnabled,
        resources.getString(R.string.settings_web_search_summary), remember(onChange) { SettingChange(2, onChange) },
    )
    SettingsToggle(
        resources.getString(R.string.settings_auto_photo), settings.autoPhotoOnQuestion,
        resources.getString(R.string.settings_auto_photo_summary),
    ) { on -> onChange({ s: UserSettings -> s.copy(autoPhotoOnQuestion = on) }) }
    SettingsToggle(
        resources.getString(R.string.settings_keep_going), settings.keepConversationGoing,
        resources.getString(R.string.settings_keep_going_summary),
    ) { on -> onChange({ s: UserSettings -> s.copy(keepConversationGoing = on) }) }
}

@Composable
private fun GlassesSection(resources: Resources, settings: UserSettings, onChange: (Any?) -> Unit, navigator: NavHostController) {
    LinkRow(resources.getString(R.string.settings_glasses_connect), settings.lastGlassesName.ifEmpty { null }) {
        navigator.navigate("connect")
    }
    LinkRow(resources.getString(R.string.settings_glasses_device), null) { navigator.navigate("device") }
    SettingsToggle(
        resources.getString(R.string.settings_captions), settings.captionsOnDisplay,
        resources.getString(R.string.settings_captions_summary),
    ) { on -> onChange({ s: UserSettings -> s.copy(captionsOnDisplay = on) }) }
}

@Composable
private fun VoiceSection(resources: Resources, settings: UserSettings, onChange: (Any?) -> Unit, navigator: NavHostController) {
    ChatScreens.SettingsContent(navigator, settings, onChange)
}

@Composable
private fun AboutSection(resources: Resources, settings: UserSettings, onChange: (Any?) -> Unit, navigator: NavHostController) {
    AboutSettingsContent(resources, navigator, 2)()
    // What the start's update check found: a newer build's version.
    val work = WorkManager.getInstance(LocalAppGraph.current.app)
    val checks by remember(work) { work.getWorkInfosForUniqueWorkFlow(UpdateCheckWorker.NAME) }.collectAsState(emptyList())
    checks.firstNotNullOfOrNull { it.outputData.getString("version") }?.let { Text(resources.getString(R.string.update_available, it)) }
    showLanguageSettings(LocalAppGraph.current.settingsStore)
    BackupSettingsContent(resources)
    SettingsToggle(
        resources.getString(R.string.settings_update_notes), settings.updateNotifications,
        resources.getString(R.string.settings_update_notes_summary),
    ) { on -> onChange({ s: UserSettings -> s.copy(updateNotifications = on) }) }
}
