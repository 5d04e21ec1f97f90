/*
 * Renders a language picker offering the system default, English and pt-PT, and asks for
 * confirmation before switching. Picking a language other than the applied one stores it in
 * pendingTag, which opens an AlertDialog. Confirming runs ConfirmButtonContent, which may first
 * copy the tag into the speech settings through SettingsStore and then calls setLocaleTag. The
 * remembered states are shared: expanded drives the dropdown, pendingTag drives the dialog,
 * sampleContent serves as a busy flag that locks the dialog while the coroutine runs, and
 * selectedArgStr holds the speech checkbox.
 */
package app.locale2

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import app.settings.SettingsStore
import app.ui.ActionCallback
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycle.LazyValueSupplier
import java.util.Locale

@Composable
fun showLanguageSettings(settings: SettingsStore) {
    // The composer is captured once so the hand-written remember blocks below can read and store
    // slot values directly; each rememberedValue miss is followed by updateRememberedValue, and
    // these calls must keep the same order on every recomposition.
    val composer = currentComposer
    run {
        val scope = rememberCoroutineScope()
        val empty = Composer.Empty
        val configuration = LocalConfiguration.current
        // The empty tag stands for following the system language; languageName shows it with the
        // system label, and the confirm step leaves speech settings alone for it.
        val langs = listOf("", "en", "pt-PT")
        // Tag of the first app-specific locale, or empty when none is set; a locale list holding
        // pt-PT gives "pt-PT".
        val applied = AppCompatDelegate.getApplicationLocales().get(0)?.toLanguageTag() ?: ""
        val expanded = rememberSaveable { mutableStateOf(false) }
        // The cached initializer is rebuilt on the first composition and whenever applied differs
        // from the value seen on the previous one.
        val appliedChanged = composer.changed(applied)
        var displayTagInit = composer.rememberedValue()
        if (appliedChanged || displayTagInit === empty) {
            displayTagInit = LazyValueSupplier(applied, 1)
            composer.updateRememberedValue(displayTagInit)
        }
        val displayTag = rememberSaveable(init = displayTagInit as () -> MutableState<Boolean>)
        // A tag here means a switch awaits confirmation and the dialog is shown; cancel, dismiss
        // and confirm all set it back to null.
        val pendingTag = rememberSaveable { mutableStateOf<String?>(null) }
        var sampleContentValue = composer.rememberedValue()
        // This is plain remembered state rather than saveable state, so it starts as false again
        // after the activity is recreated; it is passed to ConfirmButtonContent as busy.
        if (sampleContentValue === empty) {
            sampleContentValue = mutableStateOf(false)
            composer.updateRememberedValue(sampleContentValue)
        }
        val sampleContent = sampleContentValue as MutableState<Boolean>
        // Speech checkbox; it starts unchecked and survives configuration changes.
        val selectedArgStr = rememberSaveable { mutableStateOf(false) }

        // Column holding the screen's content
        Column {
        val heading = stringResource(2131755148)
        Text(heading, style = MaterialTheme.typography.titleMedium)
        // The callback that opens the menu is cached and rebuilt only when the expanded state
        // object changes, so the button keeps the same lambda across recompositions.
        val openChanged = composer.changed(expanded)
        var openMenu = composer.rememberedValue()
        if (openChanged || openMenu === empty) {
            openMenu = ActionCallback(7, expanded)
            composer.updateRememberedValue(openMenu)
        }
        Column {
        OutlinedButton(openMenu as () -> Unit) { Text(languageName(applied)) }
        val expandedValue = expanded.value as Boolean
        // Same caching as openMenu, for the callback DropdownMenu calls when dismissed by an
        // outside tap or back.
        val dismissChanged = composer.changed(expanded)
        var dismissMenu = composer.rememberedValue()
        if (dismissChanged || dismissMenu === empty) {
            dismissMenu = ActionCallback(8, expanded)
            composer.updateRememberedValue(dismissMenu)
        }
        DropdownMenu(expandedValue, dismissMenu as () -> Unit) {
            // Picking another language asks first; picking the one in use only closes the menu.
            langs.forEach { tag ->
                DropdownMenuItem(text = { Text(languageName(tag)) }, onClick = {
                    expanded.value = false
                    if (tag != applied) pendingTag.value = tag
                })
            }
        }
        }
        val origLocale = configuration.locales.get(0)
        // Note shown when the system language is a supported non-English one
        if (origLocale.getLanguage() == "en" || !langs.contains(origLocale.toLanguageTag()) && !langs.contains(origLocale.getLanguage())) {
            // Each branch opens a replace group with its own key, so the note's Text slots are
            // never taken over by the empty branch; endReplaceGroup below closes whichever was
            // opened.
            composer.startReplaceGroup(-946304761)
        } else {
            composer.startReplaceGroup(-943442097)
            Text(stringResource(2131756622), style = MaterialTheme.typography.bodySmall)
        }
        composer.endReplaceGroup()
        // This closes the column. The dialog below is therefore outside the column.
        }
        val argStrValue = pendingTag.value as String?
        if (argStrValue == null) {
            // The null branch opens and closes an empty group, so the dialog's slots live only
            // under the other key.
            composer.startReplaceGroup(-2132361401)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2132361400)
            // While the change is being applied the dialog stays open.
            val dismissDialog = { if (!sampleContent.value) pendingTag.value = null }
            AlertDialog(
                dismissDialog,
                confirmButton = {
                    ConfirmButtonContent(selectedArgStr, scope, settings, argStrValue, pendingTag, sampleContent)
                },
                dismissButton = {
                    TextButton(onClick = { pendingTag.value = null }, enabled = !sampleContent.value) {
                        Text(stringResource(R.string.language_cancel))
                    }
                },
                title = { Text(stringResource(R.string.language_switch_title, languageName(argStrValue))) },
                text = {
                    // Speech can follow the new language too; the system entry has no tag to
                    // follow.
                    if (argStrValue.isNotEmpty()) {
                        // The whole row is the toggle target and the Checkbox gets no click
                        // handler, so one tap flips selectedArgStr exactly once.
                        Row(
                            Modifier.toggleable(selectedArgStr.value, role = Role.Checkbox) { selectedArgStr.value = it },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(selectedArgStr.value, null)
                            Text(stringResource(R.string.language_speech_too))
                        }
                    }
                },
            )
            composer.endReplaceGroup()
        }
    }
}

/** A language's own name, or the system-default label for the empty tag. */
@Composable
private fun languageName(tag: String): String =
    if (tag.isEmpty()) stringResource(R.string.language_system) else Locale.forLanguageTag(tag).let { it.getDisplayName(it) }

/**
 * The dialog's confirm button: applies [tag] as the app's language, and with [speechToo] set also
 * as the speech language, then closes the dialog.
 */
@Composable
private fun ConfirmButtonContent(
    speechToo: MutableState<Boolean>,
    scope: CoroutineScope,
    settings: SettingsStore,
    tag: String,
    pendingTag: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    // busy is set before the coroutine starts, which disables this button and Cancel at once, so a
    // second tap cannot launch another switch.
    TextButton(enabled = !busy.value, onClick = {
        busy.value = true
        scope.launch {
            // For the system entry the tag is empty, so speech settings stay unchanged even with
            // the box checked; otherwise speech and voice language both take the tag.
            if (speechToo.value && tag.isNotEmpty()) {
                settings.update { it.copy(speechLanguage = tag, voiceLanguage = tag) }
            }
            // The busy flag and pendingTag are reset only after the settings update returns, and
            // before setLocaleTag is called.
            busy.value = false
            pendingTag.value = null
            setLocaleTag(tag)
        }
    }) { Text(stringResource(R.string.language_switch)) }
}
