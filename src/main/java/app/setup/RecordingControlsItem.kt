/*
 * Renders one lazy-list item that controls a screen recording. It shows a preview panel, a start
 * or stop button, replay controls and an error line, and while idle it also shows the mode and
 * quality settings. The class is built with the Compose states and dependencies it needs, then
 * drawn by calling invoke from a lazy item scope. Reading each State's value during composition
 * ties this item to those states, so any change to them recomposes it and changes which controls
 * appear. Clicks go out to viewModel, viewModel.recorder, navigator or the mutable states, and
 * quality, frame-rate and folder changes run in coroutines launched on listener.
 */
package app.setup

import android.content.res.Resources
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.settings.UserSettings
import app.components.ActionButton
import app.export.EffectiveSettings
import app.export.RecordingState
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own. Each field is a State it reads, a MutableState it writes on
 * selection, or a dependency it passes clicks to. horizontalPadding is used as the preview's
 * maximum width in dp.
 */
class RecordingControlsItem(
    val horizontalPadding: Float,
    val resources: Resources,
    val viewModel: AppViewModel,
    val qualityState: State<Boolean>,
    val navigator: NavController,
    val recordingInfo: EffectiveSettings,
    val listener: CoroutineScope,
    val recordingState: State<RecordingState>,
    val replayEnabledState: State<Boolean>,
    val elapsedSeconds: State<Int>,
    val settingsState: MutableState<UserSettings>,
    val replayModeState: MutableState<String>,
    val durationState: MutableState<String>,
    val remainingCount: State<Int>,
    val isStoppedState: State<Boolean>,
    val errorMessageState: State<String>,
) {
    /**
     * Because invoke is an operator, an instance is drawn by calling it like a function with the
     * lazy item scope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Preview area: a status text while not recording, the live preview with an elapsed-time overlay otherwise
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .widthIn(max = horizontalPadding.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // STARTING counts as live alongside RECORDING, so the preview replaces the status
                // text as soon as a start is under way. Every other state, IDLE included, shows
                // text instead.
                if (recordingState.value != RecordingState.RECORDING && recordingState.value != RecordingState.STARTING) {
                    // Only IDLE chooses between two strings, based on recordAiChapters. Any other
                    // non-live state uses the single fallback string.
                    val statusText = when (recordingState.value) {
                        RecordingState.IDLE -> resources.getString(
                            if (settingsState.value.recordAiChapters) 2131756166 else 2131755306
                        )
                        else -> resources.getString(2131756168)
                    }
                    Text(statusText, color = MaterialTheme.colorScheme.onSurfaceVariant)
                } else {
                    // The factory runs when this branch enters composition. Leaving RECORDING or
                    // STARTING removes the view, and the next start calls createPreviewView again.
                    AndroidView(
                        factory = { context -> viewModel.createPreviewView(context) },
                        modifier = Modifier.fillMaxSize(),
                    )
                    val modeText = resources.getString(if (replayEnabledState.value) 2131756189 else 2131756183)
                    // formatElapsedTime turns seconds into clock text, so 75 becomes 01:15 and
                    // 3725 becomes 1:02:05. That text is then combined with the mode label in one
                    // formatted string.
                    Text(
                        text = resources.getString(
                            2131756228,
                            modeText,
                            DateUtils.formatElapsedTime(elapsedSeconds.value.toLong()),
                        ),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(12.dp)
                            .background(
                                MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
                                RoundedCornerShape(8.dp),
                            )
                            .padding(6.dp),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }

            // Any state other than IDLE or RECORDING, such as STARTING, shows a disabled button
            // with an empty handler, so no action runs until the state settles.
            when (recordingState.value) {
                // The click passes the raw option keys, for example "replay" and "15", straight to
                // startRecording without parsing them.
                RecordingState.IDLE -> ActionButton(
                    text = resources.getString(if (replayModeState.value == "replay") 2131756215 else 2131756216),
                    onClick = { viewModel.startRecording(replayModeState.value, durationState.value) },
                )
                // Stopping goes directly to viewModel.recorder rather than through a viewModel
                // method.
                RecordingState.RECORDING -> ActionButton(
                    text = resources.getString(2131755315),
                    onClick = { viewModel.recorder.stop() },
                )
                else -> ActionButton(
                    text = resources.getString(2131755333),
                    enabled = false,
                    onClick = {},
                )
            }

            // This block depends only on replayEnabledState, not on recordingState, so it can
            // appear in any recording state.
            if (replayEnabledState.value) {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. For example, 3 selects the plural form for three and also fills in the
                // number 3.
                Text(
                    resources.getQuantityString(2131623954, remainingCount.value, remainingCount.value),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The button is enabled only while not stopped and with at least one remaining. At
                // remainingCount 0 it stays visible but disabled.
                ActionButton(
                    text = resources.getString(if (isStoppedState.value) 2131756209 else 2131756203),
                    enabled = !isStoppedState.value && remainingCount.value > 0,
                    onClick = { viewModel.recorder.startReplay() },
                )
            }

            // An empty or whitespace-only message hides this line.
            if (!errorMessageState.value.isBlank()) {
                Text(errorMessageState.value, style = MaterialTheme.typography.bodySmall)
            }

            // Mode and quality settings are only editable while idle
            if (recordingState.value == RecordingState.IDLE) {
                // The mode option keys are "record" and "replay". Replay is reported locked when
                // qualityState is false, and the locked handler opens the upgrade screen through
                // navigator.
                SettingSelector(
                    title = resources.getString(2131756174),
                    options = listOf(
                        "record" to resources.getString(2131755298),
                        "replay" to resources.getString(2131756170),
                    ),
                    selected = replayModeState.value,
                    isLocked = { option -> option == "replay" && !qualityState.value },
                    onLockedClick = { navigator.showUpgrade() },
                    onSelect = { replayModeState.value = it },
                )

                // The sub-blocks compare exact keys, so a replayModeState value other than
                // "replay" or "record" shows neither of them.
                if (replayModeState.value == "replay") {
                    // Duration keys "15" and "30" are stored as strings in durationState and later
                    // handed to startRecording as they are.
                    SettingSelector(
                        title = resources.getString(2131756210),
                        options = listOf(
                            "15" to resources.getString(2131756150),
                            "30" to resources.getString(2131756151),
                        ),
                        selected = durationState.value,
                        isLocked = { false },
                        onLockedClick = {},
                        onSelect = { durationState.value = it },
                    )
                    Text(resources.getString(2131756173), style = MaterialTheme.typography.bodySmall)
                    Text(
                        resources.getString(2131756157),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                if (replayModeState.value == "record") {
                    // The selected value comes from recordingInfo, a constructor value, so the
                    // highlight reflects the quality this instance was built with, not the latest
                    // setQuality call.
                    SettingSelector(
                        title = resources.getString(2131756182),
                        options = listOf(
                            "LOW" to resources.getString(2131755280),
                            "MEDIUM" to resources.getString(2131755281),
                            "HIGH" to resources.getString(2131755261),
                        ),
                        selected = recordingInfo.quality,
                        isLocked = { option -> option == "HIGH" && !qualityState.value },
                        onLockedClick = { navigator.showUpgrade() },
                        onSelect = { quality -> listener.launch { viewModel.setQuality(quality) } },
                    )
                    // fps is converted to text to match the option keys, so 24 becomes "24", and
                    // the chosen key is parsed back with toInt before setFrameRate. The "30"
                    // option is reported locked whatever qualityState holds.
                    SettingSelector(
                        title = resources.getString(2131755240),
                        options = listOf(
                            "24" to resources.getString(2131755206),
                            "30" to resources.getString(2131755207),
                        ),
                        selected = recordingInfo.fps.toString(),
                        isLocked = { option -> option == "30" },
                        onLockedClick = { navigator.showUpgrade() },
                        onSelect = { frameRate -> listener.launch { viewModel.setFrameRate(frameRate.toInt()) } },
                    )

                    // The audio and screen labels each choose between two strings from the current
                    // settingsState flags.
                    val audioText = resources.getString(if (settingsState.value.recordAudio) 2131756155 else 2131756180)
                    val screenText = resources.getString(if (settingsState.value.keepScreenOn) 2131756179 else 2131756178)
                    // maxSec is shown in whole minutes using integer division, so 600 gives 10 and
                    // 90 gives 1. A null maxSec uses the fallback string instead.
                    val limitText = recordingInfo.maxSec?.let { resources.getString(2131756226, it / 60) }
                        ?: resources.getString(2131756175)
                    // The audio, screen and limit texts are merged into a single summary line.
                    Text(
                        resources.getString(2131756156, audioText, screenText, limitText),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )

                    // The current folder URI is shown, and a picked folder is saved through
                    // setOutputFolder in a coroutine on listener.
                    ChatScreens.FolderPicker(settingsState.value.saveFolderUri) { folder ->
                        listener.launch { viewModel.setOutputFolder(folder) }
                    }

                    // This row is shown only when qualityState is false. The count 5 is fixed, and
                    // it both chooses the plural form and fills in the number.
                    if (!qualityState.value) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                resources.getQuantityString(2131623948, 5, 5),
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The button's label is drawn by UpgradeButtonLabel from the same
                            // resources, and clicking it opens the upgrade screen through
                            // navigator.
                            Button(onClick = { navigator.showUpgrade() }) {
                                UpgradeButtonLabel(resources)
                            }
                        }
                    }
                }
            }
        }
    }
}
