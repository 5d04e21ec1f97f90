/*
 * Builds one lazy-list item: a column holding at most one notice card, then a small heading, then
 * a flow row of setting tiles. When isEnglish is false, a hint line follows. The card is chosen in
 * order: first when isDemo is false, then when the device list is non-empty, then when setup is
 * incomplete. If none of these applies, no card is shown. Each card's callbacks are remembered in
 * composer slots and rebuilt only when the objects they capture are reported changed. The tiles
 * come from SettingsGridContent, which gets the same inputs.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ModeLookup
import app.chat.ToggleOption
import app.ui6.noticeCard
import androidx.navigation.NavController
import app.setup.NavigateAction
import app.settings.UserSettings
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Plain captured inputs. viewModel is typed as a CoroutineScope and actions as an AppViewModel,
 * and the two go together into the setup card's dismiss handler.
 */
class SettingsListItems(
    val isDemo: Boolean,
    val resources: Resources,
    val isCompact: Boolean,
    val appState: NavController,
    val deviceName: String,
    val devices: List<*>,
    val activity: MainActivity,
    val isEnglish: Boolean,
    val viewModel: CoroutineScope,
    val actions: AppViewModel,
    val deviceState: State<UserSettings>,
    val context: Context,
    val stateHolder: State<*>,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val composer = currentComposer
            val isDemo = this.isDemo
            val resources = this.resources
            val appState = this.appState
            val deviceName = this.deviceName
            val isEnglish = this.isEnglish
            val actions = this.actions
            val deviceState = this.deviceState
            // Composer.Empty marks a never-written slot and is the sentinel for every identity
            // check below.
            val empty = Composer.Empty
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val modifier = Modifier
            // Exactly one of the four replace groups opens for the card, each with its own
            // constant. This keeps the slots of different cards apart when the chosen card
            // changes.
            if (!isDemo) {
                composer.startReplaceGroup(1532281952)
                val darkPrivacy = resources.getString(2131755755)
                val isCompact = this@SettingsListItems.isCompact
                // isCompact selects between two string resources for both the subtitle and the
                // privacy text.
                val mapSettingsSubtitle = resources.getString(if (isCompact) 2131755717 else 2131755772)
                val privacy = resources.getString(if (isCompact) 2131755770 else 2131755733)
                // Both ConnectionStatusAction callbacks are rebuilt when either appState or the
                // state they read is reported changed. Because of or, both checks always run.
                val firstChanged = composer.changed(appState) or composer.changed(stateHolder)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    // The two handlers differ in the State they capture and the trailing code:
                    // stateHolder with 0, then deviceState with 1.
                    onFirst = ConnectionStatusAction(appState, stateHolder, 0)
                    composer.updateRememberedValue(onFirst)
                }
                val firstAction = onFirst as Function0<Unit>
                val secondChanged = composer.changed(appState) or composer.changed(deviceState)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = ConnectionStatusAction(appState, deviceState, 1)
                    composer.updateRememberedValue(onSecond)
                }
                // The fifth argument is false for all three cards built here.
                noticeCard(darkPrivacy, mapSettingsSubtitle, privacy, firstAction, false,
                    onSecond as Function0<Unit>)
                composer.endReplaceGroup()
            } else if (!devices.isEmpty()) {
                composer.startReplaceGroup(1532971144)
                val microphoneSubtitle = resources.getString(2131755718)
                val pairedSubtitle = resources.getString(2131755773)
                val notificationListenerSubtitle = resources.getString(2131755210)
                val activity = this@SettingsListItems.activity
                val firstChanged = composer.changed(activity)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === empty) {
                    onFirst = ActivityAction(activity, 14)
                    composer.updateRememberedValue(onFirst)
                }
                val firstAction = onFirst as Function0<Unit>
                val secondChanged = composer.changed(activity)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === empty) {
                    onSecond = ActivityAction(activity, 15)
                    composer.updateRememberedValue(onSecond)
                }
                noticeCard(microphoneSubtitle, pairedSubtitle, notificationListenerSubtitle, firstAction,
                    false, onSecond as Function0<Unit>)
                composer.endReplaceGroup()
            } else if (!deviceState.value.setupComplete) {
                composer.startReplaceGroup(1533409949)
                val speakerSubtitle = resources.getString(if (isEnglish) 2131755786 else 2131755736)
                val englishVoiceSubtitle: String
                if (isEnglish) {
                    // Each stored gesture name is resolved through ModeLookup with a default for
                    // that gesture. The three labels then fill the format arguments in order:
                    // press, hold, double press.
                    val primary = ModeLookup.fromName(deviceState.value.pressAction, ToggleOption.DEFAULT_PRESS)
                    val secondary =
                        ModeLookup.fromName(deviceState.value.holdAction, ToggleOption.DEFAULT_HOLD)
                    val tertiary = ModeLookup.fromName(deviceState.value.doubleAction, ToggleOption.DEFAULT_DOUBLE_PRESS)
                    englishVoiceSubtitle = resources.getString(
                        2131755723,
                        resources.getString(primary.labelRes),
                        resources.getString(secondary.labelRes),
                        resources.getString(tertiary.labelRes),
                    )
                } else {
                    englishVoiceSubtitle = resources.getString(2131755743)
                }
                // In English the card gets neither an action label nor an action handler, and both
                // are passed as null.
                var onAction: Function0<Unit>? = null
                val actionLabel = if (isEnglish) null else resources.getString(2131755270)
                if (isEnglish) {
                    // The English group is opened with nothing inside, so each language path has
                    // its own group key.
                    composer.startReplaceGroup(1534758448)
                } else {
                    composer.startReplaceGroup(1534771252)
                    val navChanged = composer.changed(appState)
                    var onNavigate = composer.rememberedValue()
                    if (navChanged || onNavigate === empty) {
                        onNavigate = NavigationFunction(appState, 27)
                        composer.updateRememberedValue(onNavigate)
                    }
                    onAction = onNavigate as Function0<Unit>
                }
                // This pairs with whichever of the two startReplaceGroup calls ran just above.
                composer.endReplaceGroup()
                val viewModel = this@SettingsListItems.viewModel
                // The handler is rebuilt when either the scope or the AppViewModel is reported
                // changed. Using or keeps both checks, and their slots, running.
                val dismissChanged = composer.changed(viewModel) or composer.changed(actions)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ScopeLaunchAction(viewModel, actions, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                noticeCard(speakerSubtitle, englishVoiceSubtitle, actionLabel, onAction, false,
                    onDismiss as Function0<Unit>)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1511821301)
                composer.endReplaceGroup()
            }
            // Everything from here on runs for every card outcome, including when no card is
            // shown.
            val heading = resources.getString(2131755780)
            val headingStyle = MaterialTheme.typography.labelSmall
            val headingColor = MaterialTheme.colorScheme.onSurfaceVariant
            // The 4 dp of top padding adds to the column's 12 dp spacing above the heading.
            Text(heading, modifier.padding(top = 4.dp), headingColor, style = headingStyle)
            val spacing = 8.dp
            // The same 8 dp separates tiles within a row and between wrapped rows.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
                    // A new SettingsGridContent is created on every composition and invoked at
                    // once, with the FlowRow scope as its argument.
                    SettingsGridContent(resources, isEnglish, isDemo, appState, deviceName, actions, context,
                        stateHolder, deviceState)(this)
            }
            // Both branches reach the shared endReplaceGroup below. The English branch passes
            // 1511821301, the same constant as the no-card branch.
            if (!isEnglish) {
                composer.startReplaceGroup(1537127283)
                // The hint appears only outside English and matches the heading's small label
                // style and muted colour.
                val ensureOpenView = resources.getString(2131755757)
                val hintStyle = MaterialTheme.typography.labelSmall
                Text(ensureOpenView, color = MaterialTheme.colorScheme.onSurfaceVariant, style = hintStyle)
            } else {
                composer.startReplaceGroup(1511821301)
            }
            composer.endReplaceGroup()
        }
    }
}
