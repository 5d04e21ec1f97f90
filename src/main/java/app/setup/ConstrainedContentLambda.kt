/*
 * Connects a BoxWithConstraints scope to a LazyColumn. invoke reads the box's width limit, derives
 * the width handed to ChatListContent, and passes that object to the column as its content. All
 * eighteen constructor values go unchanged to ChatListContent, and the class keeps no other state.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.export.EffectiveSettings
import app.export.RecordingState
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of a BoxWithConstraints; hands 45% of the maximum width to the list content.
 */
class ConstrainedContentLambda(
    val selectedState: State<RecordingState>,
    val viewModel: AppViewModel,
    val resources: Resources,
    val nameState: State<Boolean>,
    val modeState: State<Int>,
    val enabledState: MutableState<UserSettings>,
    val devicesState: State<Int>,
    val statusState: State<Boolean>,
    val countState: State<String>,
    val urlState: State<Boolean>,
    val navigator: NavHostController,
    val cameraSettings: EffectiveSettings,
    val scope: CoroutineScope,
    val flagState: State<List<*>>,
    val context: Context,
    val onConnect: MutableState<String>,
    val onDisconnect: MutableState<String>,
    val onRetry: MutableState<String?>,
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // This is the width limit in dp as a plain Float; an unbounded box gives
        // Float.POSITIVE_INFINITY, and the derived width is then infinite too.
        val maxWidth = boxScope.maxWidth.value

        // For example, a 400 dp limit gives 180 dp.
        val availableWidth = maxWidth * 0.45f
        val padding = 16f
        // The same 16 dp is applied on all four sides.
        val contentPadding = PaddingValues(padding.dp, padding.dp, padding.dp, padding.dp)

        // Places a 12 dp gap between neighbouring items, with none before the first item or after
        // the last.
        val arrangement = Arrangement.spacedBy(12f.dp)

        // The list content is rebuilt only when one of its inputs changed.
        // Any input added to ConstrainedListContent needs a matching key here. Without it,
        // the stored instance keeps the old value.
        val bodyContent = remember(
            availableWidth, selectedState, viewModel, resources, nameState, modeState, enabledState, devicesState,
            statusState, countState, urlState, navigator, cameraSettings, scope, flagState, context,
            onConnect, onDisconnect, onRetry,
        ) {
            // Several arguments share a type, such as State<Boolean> and MutableState<String>, so
            // swapping two of them still compiles; check the order against ChatListContent's
            // parameters.
            ChatListContent(
                availableWidth,
                resources,
                viewModel,
                urlState,
                navigator,
                cameraSettings,
                scope,
                selectedState,
                nameState,
                modeState,
                enabledState,
                onConnect,
                onDisconnect,
                devicesState,
                statusState,
                countState,
                flagState,
                context,
                onRetry,
            )
        }

        // bodyContent is passed as the column's content lambda, so ChatListContent must fit that
        // parameter's type.
        LazyColumn(contentPadding = contentPadding, verticalArrangement = arrangement, content = bodyContent)
    }

}
