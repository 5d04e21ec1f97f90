package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import app.ui6.AppLauncher
import app.ui6.ClickableRow
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.NavRoutes
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.types.RegistrationState

/**
 * The settings tab: a notice card while something is left to set up, then one tile per settings
 * section.
 */
@Composable
fun SettingsScreen(navigator: NavHostController, padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val activity = LocalMainActivity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val settings = graph.settingsStore.settings.collectAsState(UserSettings())
    val registration = graph.glasses.registrationState.collectAsState()
    val configuration = LocalConfiguration.current
    // Read on each composition, so a permission granted in the system settings shows on return.
    val missing = AppLauncher.missingPermissions(activity)
    val isEnglish = configuration.locales[0].language == "en"
    val isCompact = configuration.screenWidthDp < 360
    // Set up means glasses registered and an AI provider usable.
    val isSetUp = registration.value == RegistrationState.REGISTERED && settings.value.isConfigured(graph.apiKeys)
    LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp)) {
        item {
            SettingsListItems(isSetUp, context.resources, isCompact, navigator, settings.value.lastGlassesName, missing,
                activity, isEnglish, scope, graph, settings, context, registration)(this)
        }
    }
}

/** One tile per settings section; a tap opens that section. */
class SettingsGridContent(
    private val resources: Resources,
    private val isEnglish: Boolean,
    private val isSetUp: Boolean,
    private val navigator: NavController,
    private val deviceName: String,
    private val graph: AppViewModel,
    private val context: Context,
    private val registration: State<*>,
    private val settings: State<UserSettings>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        val tile = Modifier.fillMaxWidth(0.48f)
        val glassesSubtitle = when {
            registration.value != RegistrationState.REGISTERED -> resources.getString(R.string.settings_glasses_not_connected)
            deviceName.isEmpty() -> resources.getString(R.string.settings_glasses_connected)
            else -> deviceName
        }
        val sections = listOf(
            Triple(DeviceType2.AI, Icons.Filled.Face, resources.getString(R.string.settings_ai_subtitle, settings.value.model)),
            Triple(DeviceType2.GLASSES, Icons.Filled.Search, glassesSubtitle),
            Triple(DeviceType2.VOICE, Icons.Filled.Call, resources.getString(R.string.settings_voice_subtitle)),
            Triple(DeviceType2.MESSAGES, Icons.Filled.Email, resources.getString(
                if (settings.value.messagesEnabled) R.string.settings_on else R.string.settings_off)),
            Triple(DeviceType2.CAPTURE, Icons.Filled.PlayArrow, resources.getString(R.string.settings_capture_subtitle)),
            Triple(DeviceType2.KEYBOARD, Icons.Filled.Edit, resources.getString(R.string.settings_keyboard_subtitle)),
            Triple(DeviceType2.ABOUT, Icons.Filled.Info, resources.getString(R.string.settings_about_subtitle)),
        )
        sections.forEach { (section, icon, subtitle) ->
            // The voice tile carries the English-only badge when the phone is in another language.
            val onClick = remember(navigator, section) { { navigator.navigate(NavRoutes.settingsRoute(section)) } }
            ClickableRow(icon, sectionTitle(resources, section), subtitle, section == DeviceType2.VOICE && !isEnglish, tile, onClick)
        }
    }
}

/** The name of a settings section. */
fun sectionTitle(resources: Resources, section: DeviceType2): String = resources.getString(
    when (section) {
        DeviceType2.AI -> R.string.settings_section_ai
        DeviceType2.GLASSES -> R.string.settings_section_glasses
        DeviceType2.KEYBOARD -> R.string.settings_section_keyboard
        DeviceType2.VOICE -> R.string.settings_section_voice
        DeviceType2.MESSAGES -> R.string.settings_section_messages
        DeviceType2.CAPTURE -> R.string.settings_section_capture
        DeviceType2.ABOUT -> R.string.settings_section_about
    },
)
