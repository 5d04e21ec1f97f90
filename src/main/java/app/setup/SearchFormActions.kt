package app.setup

import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The actions and labels of SearchFormLambda, the form that activates a membership by e-mail or code.

/** An e-mail goes to activation, anything else is redeemed as a code. */
internal fun submitQuery(query: MutableState<String>, scope: CoroutineScope, model: AppViewModel) {
    ValueDispatchAction(query, scope, model)()
}

/** The keyboard's Done key submits too, unless a request is running or the field is blank. */
internal fun submitFromKeyboard(loadNow: State<Boolean>, query: MutableState<String>, scope: CoroutineScope, model: AppViewModel) {
    if (!loadNow.value && query.value.isNotBlank()) submitQuery(query, scope, model)
}

/** Redeems the saved e-mail (ActionLambda kind 3); the saved-entry section closes. */
internal fun useSavedEntry(entry: String, saved: MutableState<String?>, scope: CoroutineScope, model: AppViewModel) {
    ActionLambda(entry, saved, scope, model)()
}

/** Redeems the code that the membership e-mail carried. */
internal fun confirmEntry(scope: CoroutineScope, model: AppViewModel, code: MutableState<String>) {
    ValueDispatchAction(scope, model, code)()
}

/** Restores a membership already tied to this device: the form is cleared and the device claimed. */
internal fun onSecondaryClick(
    resources: Resources,
    keyboard: SoftwareKeyboardController?,
    info: MutableState<String?>,
    query: MutableState<String>,
    code: MutableState<String>,
    scope: CoroutineScope,
    model: AppViewModel,
) {
    keyboard?.hide()
    query.value = ""
    code.value = ""
    info.value = resources.getString(R.string.membership_restore_checking)
    scope.launch { sequence(model) }
}

@Composable
internal fun SavedEntryButtonLabel(resources: Resources) = Text(resources.getString(R.string.membership_use_saved_email))

@Composable
internal fun QueryFieldLabel(resources: Resources) = Text(resources.getString(R.string.membership_email_or_code))

@Composable
internal fun SecondaryButtonLabel(resources: Resources) = Text(resources.getString(R.string.membership_restore))

/** "Activate" for an e-mail, "Redeem code" otherwise; "Send again" for the e-mail that awaits its code. */
@Composable
internal fun SubmitButtonLabel(resources: Resources, query: State<String>, pending: State<String?>) {
    val input = query.value.trim().lowercase()
    val id = when {
        pending.value != null && pending.value == input -> R.string.membership_send_again
        '@' in input -> R.string.membership_activate
        else -> R.string.membership_redeem_code
    }
    Text(resources.getString(id))
}

@Composable
internal fun ConfirmFieldLabel(resources: Resources) = Text(resources.getString(R.string.membership_code_from_email))

@Composable
internal fun ConfirmButtonLabel(resources: Resources) = Text(resources.getString(R.string.membership_confirm))
