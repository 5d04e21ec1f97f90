/*
 * Shows one of three Compose layouts, chosen by the variant number: a confirm and dismiss button
 * pair, a themed message with one text button, or three list rows. Every click handler is a
 * NavigationFunction built from the NavController and an integer code. Each handler is stored in
 * the composer's remembered slots and rebuilt only when the composer reports the controller
 * changed. Recomposing with the same controller therefore reuses the same handler objects. The
 * Resources object supplies every string and is handed to the label builders.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui6.TitledListItem
import app.components.DismissLabel
import androidx.navigation.NavController

/**
 * Holds the inputs captured for one composable block. The primary constructor takes resources
 * first, and variant decides which layout invoke emits.
 */
class AboutSettingsContent(
    val resources: Resources,
    val state: NavController,
    val variant: Int,
) {

    /**
     * Reorders the arguments into the primary constructor and fixes variant at 0, so instances
     * made this way always show the two-button layout.
     */
    constructor(state: NavController, resources: Resources) : this(resources, state, 0)

    @Composable
    operator fun invoke() {
        val composer = currentComposer
        val variant = this.variant
        // Composer.Empty marks a slot that has never been written. The identity checks below
        // compare against it to detect the first composition.
        val empty = Composer.Empty
        val state = this.state
        val resources = this.resources
        // Any variant other than 0 or 1, negatives included, falls to the list-row branch. For
        // example, variant 7 shows the three rows.
        when (variant) {
            0 -> {
                run {
                    val confirmChanged = composer.changed(state)
                    var onConfirm = composer.rememberedValue()
                    // A new action is built only when the check on state reports true or the
                    // stored value is still empty. Otherwise the remembered value is used as is.
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = NavigationFunction(state, 25)
                        composer.updateRememberedValue(onConfirm)
                    }
                    TextButton(onConfirm as Function0<Unit>) { ConfirmLabel(resources, 9)() }
                    // The controller is checked again rather than reusing confirmChanged, because
                    // each changed call takes its own slot.
                    val dismissChanged = composer.changed(state)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = NavigationFunction(state, 26)
                        composer.updateRememberedValue(onDismiss)
                    }
                    OutlinedButton(onDismiss as Function0<Unit>) { DismissLabel(resources, 16)() }
                }
            }
            1 -> {
                run {
                    val message = resources.getString(2131756136)
                    val style = MaterialTheme.typography.bodyMedium
                    // The message uses the theme's bodyMedium style and its onSurfaceVariant
                    // colour, so it follows the current MaterialTheme.
                    Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = style)
                    val actionChanged = composer.changed(state)
                    var onAction = composer.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        // This single action uses code 3 of the navigation codes.
                        onAction = NavigationFunction(state, 3)
                        composer.updateRememberedValue(onAction)
                    }
                    TextButton(onAction as Function0<Unit>) { ActionLabel(resources, 9)() }
                }
            }
            else -> {
                run {
                    // Each of the three rows follows the same pattern: icon, title and subtitle
                    // strings, then a remembered handler with its own code (17, 18 and then 19).
                    // That handler is passed last, with null in the fourth argument.
                    val firstIcon = Icons.Outlined.Info
                    val firstTitle = resources.getString(2131756306)
                    val firstSubtitle = resources.getString(2131756414)
                    val firstChanged = composer.changed(state)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst === empty) {
                        onFirst = NavigationFunction(state, 17)
                        composer.updateRememberedValue(onFirst)
                    }
                    TitledListItem(firstIcon, firstTitle, firstSubtitle, null, onFirst as Function0<Unit>)
                    val secondIcon = Icons.Filled.Email
                    val secondTitle = resources.getString(2131755302)
                    val secondSubtitle = resources.getString(2131756393)
                    val secondChanged = composer.changed(state)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = NavigationFunction(state, 18)
                        composer.updateRememberedValue(onSecond)
                    }
                    TitledListItem(secondIcon, secondTitle, secondSubtitle, null, onSecond as Function0<Unit>)
                    // The info icon is the material library's Filled.Info.
                    val infoIcon = Icons.Filled.Info
                    val aboutTitle = resources.getString(2131756233)
                    // The second argument fills the format placeholder in this string resource,
                    // and the result becomes the third row's subtitle.
                    val versionText = resources.getString(2131756405, "1.13.3")
                    val aboutChanged = composer.changed(state)
                    var onAbout = composer.rememberedValue()
                    if (aboutChanged || onAbout === empty) {
                        onAbout = NavigationFunction(state, 19)
                        composer.updateRememberedValue(onAbout)
                    }
                    TitledListItem(infoIcon, aboutTitle, versionText, null, onAbout as Function0<Unit>)
                }
            }
        }
    }
}
