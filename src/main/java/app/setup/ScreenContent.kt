/*
 * Renders one setup screen in one of two states, chosen by valueState. The finished state shows
 * textState in the success colour and one button backed by SessionNavigateAction. The entry state
 * shows a masked input bound to busyState. When pageState holds text, a tinted panel shows it
 * trimmed, with a button backed by SubmitFeedbackAction. When pageState is null, a secondary
 * button is backed by ReadClipboardAction, which receives pageState, scrollState, busyState and
 * textState. While flagState is set, every button in the entry state is disabled, and the submit
 * and confirm labels switch to one shared alternate string.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import icons.pendingIcon
import kotlinx.coroutines.CoroutineScope
import ai.anthropic.AiProvider
import app.ui.theme.successColor
import app.belvito.bridge.AppViewModel
import widgets.FieldLabel
import app.ui6.PrimaryButton
import app.ui6.SecondaryButton

@Composable
fun ScreenContent(
    resources: Resources,
    preferences: NavController,
    session: AppViewModel,
    device: GuideData,
    navigator: ClipboardManager,
    retryCount: Int,
    config: AiProvider,
    scope: CoroutineScope,
    context: Context,
    valueState: MutableState<Boolean>,
    textState: MutableState<String?>,
    pageState: MutableState<String?>,
    flagState: MutableState<Boolean>,
    busyState: MutableState<String>,
    scrollState: MutableIntState,
) {
    // While valueState is set, none of the entry controls below are drawn.
    if (valueState.value) {
        // A null message is drawn as empty text instead of hiding the line.
        val error = textState.value ?: ""
        Text(
            text = error,
            color = MaterialTheme.colorScheme.successColor(),
            style = MaterialTheme.typography.bodyLarge,
        )
        val notifySim = resources.getString(2131755138)
        // The action is remembered on preferences and session, so the same object survives
        // recompositions until one of those two changes.
        val onDone = remember(preferences, session) { SessionNavigateAction(0, session, preferences) }
        PrimaryButton(text = notifySim, onClick = onDone)
    } else {
        val label = resources.getString(2131755117, providerDisplayName(context, device.provider))
        Text(label, style = MaterialTheme.typography.bodyLarge)
        // Reading pageState once gives a non-null local value for the panel; the check further
        // down reads the state again.
        val step = pageState.value
        if (step != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.14f), RoundedCornerShape(14.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(pendingIcon(), null, tint = MaterialTheme.colorScheme.primary)
                    Text(
                        resources.getString(2131755112, step.trim()),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                val submitLabel = if (flagState.value) {
                    resources.getString(2131755218)
                } else {
                    resources.getString(2131755142)
                }
                // step is a remember key, so a new pageState value builds a new action that
                // carries it. The MutableState objects are passed as holders and read when
                // clicked, so they need no key.
                val onSubmit = remember(session, config, scope, resources, navigator, context, step) {
                    SubmitFeedbackAction(
                        navigator, session, config, context, resources, flagState, textState, valueState,
                        pageState, busyState, scope, step,
                    )
                }
                // The remembered value is cast to () -> Unit to match onClick, and the button
                // stays disabled while flagState is set.
                PrimaryButton(text = submitLabel, enabled = !flagState.value, onClick = onSubmit as () -> Unit)
            }
        }
        // This button is shown only while pageState is null, so the request button and the step
        // panel never appear together.
        if (pageState.value == null) {
            val requestLabel = resources.getString(2131755038)
            // retryCount is a key, so a changed count yields a fresh action built with the new
            // value.
            val onRequest = remember(navigator, device, retryCount, resources) {
                ReadClipboardAction(resources, device, retryCount, navigator, pageState, scrollState, busyState, textState)
            }
            SecondaryButton(text = requestLabel, enabled = !flagState.value, onClick = onRequest as () -> Unit)
        }
        // Each keystroke goes straight into busyState, which also decides below whether the
        // confirm button exists.
        OutlinedTextField(
            value = busyState.value,
            onValueChange = { busyState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { FieldLabel(resources, 4) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        // The confirm button shows only while the input holds more than whitespace.
        if (!busyState.value.isBlank()) {
            val confirmLabel = if (flagState.value) {
                resources.getString(2131755218)
            } else {
                resources.getString(2131755267)
            }
            // busyState is passed as a holder rather than used as a key, so the action reads the
            // text as it stands at click time.
            val onConfirm = remember(session, config, scope, resources, navigator, context) {
                ConfirmCodeAction(
                    busyState, session, config, scope, flagState, textState, resources, valueState, pageState,
                    navigator, context,
                )
            }
            PrimaryButton(text = confirmLabel, enabled = !flagState.value, onClick = onConfirm as () -> Unit)
        }
        // In this branch textState is drawn in the error colour, while the finished branch draws
        // the same state in the success colour.
        val message = textState.value
        if (message != null) {
            Text(
                message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
