/*
 * Draws a search form as a callable object whose constructor captures caller-owned state holders,
 * a scope and a view model, and whose invoke emits the form into the caller's layout. Typing in
 * the query field clears searchResults and fts, so stale output is not left beside a changed
 * query. While loadNow is true, every button is disabled and a small spinner appears. When
 * currentLocation equals the normalized query, a confirmation field and button appear, and
 * errorMessage, when set, is shown last in the error colour.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.belvito.bridge.AppViewModel
import app.locale2.TextResource
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * This class holds no state of its own: the MutableState holders passed in belong to the caller
 * and are written directly by the field callbacks.
 */
class SearchFormLambda(
    val tabSubtitle: String,
    val loadNow: State<Boolean>,
    val scope: CoroutineScope,
    val model: AppViewModel,
    val context: Resources,
    val tn: MutableState<String?>,
    val query: MutableState<String>,
    val searchResults: MutableState<String>,
    val fts: MutableState<String?>,
    val barHidden: SoftwareKeyboardController?,
    val currentLocation: State<String?>,
    val errorMessage: State<TextResource?>,
) {

    @Composable
    operator fun invoke() {
        Text(
            tabSubtitle,
            style = MaterialTheme.typography.bodyMedium
        )

        // The saved-entry heading and button exist only while tn holds a value, and that value is
        // what the button hands to useSavedEntry.
        tn.value?.let {
            Text(
                context.getString(2131756066),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
            Button(
                onClick = { useSavedEntry(it, tn, scope, model) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loadNow.value,
            ) {
                SavedEntryButtonLabel(context)
            }
        }

        // Each edit resets searchResults to empty and fts to null, which hides the fts line below
        // and empties the confirmation field.
        OutlinedTextField(
            value = query.value,
            onValueChange = {
                query.value = it
                searchResults.value = ""
                fts.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = { QueryFieldLabel(context) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { submitFromKeyboard(loadNow, query, scope, model) }),
            singleLine = true,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedButton(
                onClick = { onSecondaryClick(context, barHidden, fts, query, searchResults, scope, model) },
                enabled = !loadNow.value,
            ) {
                SecondaryButtonLabel(context)
            }
            // Submitting needs a non-blank query, so a query of only spaces keeps this button
            // disabled.
            Button(
                onClick = { submitQuery(query, scope, model) },
                modifier = Modifier.weight(1f),
                enabled = !loadNow.value && query.value.isNotBlank(),
            ) {
                SubmitButtonLabel(context, query, currentLocation)
            }
            if (loadNow.value) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            }
        }

        // The fts message is shown only until the next edit of the query clears it.
        fts.value?.let {
            Text(
                it,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Confirmation step, shown once the entered value matches the pending one
        if (currentLocation.value != null &&
            currentLocation.value == query.value.trim().lowercase(Locale.ROOT)
        ) {
            // The query is trimmed and lowercased with Locale.ROOT before comparing, so " Ab "
            // matches a stored "ab", while a stored value containing capitals can never match.
            Text(
                context.getString(2131756138),
                style = MaterialTheme.typography.bodyMedium
            )
            // Autocorrect is off and the keyboard is set to ASCII, so the keyboard does not
            // rewrite the typed value.
            OutlinedTextField(
                value = searchResults.value,
                onValueChange = { searchResults.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { ConfirmFieldLabel(context) },
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Ascii),
                singleLine = true,
            )
            // Confirming needs a non-blank value and no load in progress.
            Button(
                onClick = { confirmEntry(scope, model, searchResults) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loadNow.value && searchResults.value.isNotBlank(),
            ) {
                ConfirmButtonLabel(context)
            }
        }

        // The error is resolved through the active composer and always appears below every other
        // element.
        errorMessage.value?.let {
            Text(
                it.resolveComposable(currentComposer),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
