/*
 * Composes three home-screen rows for AI speech, the glasses and the membership entry. Each row's
 * strings come from Resources and depend on the current values of the passed MutableState objects,
 * so the rows recompose when those states change. Each click goes through a NavigationFunction
 * built on the shared NavController with its own number. The star icon is read from AppIcons, or
 * built and stored there if it is missing.
 */
package app.setup


import ca.weltatec.belvito.R
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ai.anthropic.AiProvider
import app.ui6.TitledListItem
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.RegistrationState

internal class HomeScreenContent(
    private val resources: Resources,
    private val useDeviceLabel: Boolean,
    private val context: Context,
    private val callbacks: NavController,
    private val deviceState: MutableState<AiSelection>,
    private val registrationState: MutableState<RegistrationState>,
    private val sessionState: MutableState<DeviceSessionState>,
    private val isAvailable: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val aiIcon = AiIcons.aiIcon()
        val deviceSource = DeviceType2.AI
        val aiTitle = resources.getString(R.string.home_ai_speech_title)
        // With useDeviceLabel, the subtitle formats the provider's display name together with the
        // selection label. Otherwise it only says whether the provider is CUSTOM (connected) or
        // not connected.
        val aiSubtitle = if (useDeviceLabel) resources.getString(R.string.settings_ai_device_subtitle, providerDisplayName(context, deviceState.value.provider), deviceState.value.label) else resources.getString(
            if (deviceState.value.provider == AiProvider.CUSTOM) R.string.home_custom_connected else R.string.home_not_connected
        )
        // The status line appears only when no device label is shown.
        val aiStatus = if (useDeviceLabel) null else resources.getString(R.string.visual_assist_always_on)
        // Because remember is keyed on callbacks, the handler is kept across recompositions and
        // rebuilt only when a different NavController arrives.
        val onAiClick = remember(callbacks) { NavigationFunction(callbacks, 11) }
        TitledListItem(aiIcon, aiTitle, aiSubtitle, aiStatus, onAiClick)
        val glassesIcon = GlassesIcons.glassesIcon()
        val glassesTitle = resources.getString(R.string.home_mwdat_glasses_title)
        // The registration state's ordinal indexes a lookup table. Only entry 1 shows session
        // status (active when STARTED, else idle), and every other entry reads as not registered.
        val glassesSubtitle = when (EnumOrdinalMaps.`$SwitchMap$com$meta$wearable$dat$core$types$RegistrationState`[registrationState.value.ordinal]) {
            1 -> resources.getString(
                if (sessionState.value == DeviceSessionState.STARTED) R.string.home_session_active else R.string.home_idle
            )
            else -> resources.getString(R.string.home_not_registered)
        }
        val onGlassesClick = remember(callbacks) { NavigationFunction(callbacks, 12) }
        TitledListItem(glassesIcon, glassesTitle, glassesSubtitle, null, onGlassesClick)
        // The star icon is built once and cached for later compositions
        val starIcon = AppIcons.star
            ?: ImageVector.Builder("Filled.Star", 24.dp, 24.dp, 24f, 24f).apply {
                val fill = SolidColor(Color.Black)
                val path = PathBuilder().apply {
                    // The path spans a 24 by 24 viewport and passes through ten points of a
                    // five-pointed star. A relative step adds to the previous point, so (18.18,
                    // 21) plus (-1.64, -7.03) gives (16.54, 13.97).
                    moveTo(12f, 17.27f)
                    lineTo(18.18f, 21f)
                    lineToRelative(-1.64f, -7.03f)
                    lineTo(22f, 9.24f)
                    lineToRelative(-7.19f, -0.61f)
                    lineTo(12f, 2f)
                    lineTo(9.19f, 8.63f)
                    lineTo(2f, 9.24f)
                    lineToRelative(5.46f, 4.73f)
                    lineTo(5.82f, 21f)
                    close()
                }
                addPath(path.nodes, fill = fill)
            }.build().also { AppIcons.star = it }
        val plusTitle = resources.getString(R.string.home_belvito_plus_title)
        // The subtitle shows active membership when isAvailable is true, and the type-code string
        // otherwise.
        val plusSubtitle = resources.getString(if (isAvailable.value) R.string.home_membership_active else R.string.home_type_code)
        val onPlusClick = remember(callbacks) { NavigationFunction(callbacks, 13) }
        TitledListItem(starIcon, plusTitle, plusSubtitle, null, onPlusClick)
    }
}
