package app.locale2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.node.ComposeNodeFields
import app.recording.FontRepository
import app.settings.DefaultValueProvider
import app.ui.ActionCallback
import app.ui.ActionLambda
import app.ui.content.Alignments
import app.ui.content.ButtonIconContent
import app.ui.content.ColumnLayout
import app.ui.content.ComposeContentLambda
import app.ui.content.ScopeUpdateLambda
import app.ui3.AndroidCompositionLocals
import composable.ComposableLambda
import composable.ComposableLambdaFactory
import coroutines.CoroutineScope
import lifecycle.LazyValueSupplier
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerKt
import runtime.MutableState
import saveable.SavedValues
import text.TextLayoutUtils
import ui.compose.AlertDialogComposable
import ui.compose.DropdownMenuItemKt
import ui.compose.Secrets
import ui.compose.TextKt
import ui.compose.TextStyleLocals
import ui.compose.TextStyles
import ui.viewtree.Alignment
import ui.viewtree.ComposedModifierKt
import ui.viewtree.ModifierCompanion
import java.util.Locale

val screenLambda = ComposableLambda(Secrets(3), false, 227846666)

val dialogLambda = ComposableLambda(Secrets(4), false, -1967382200)

fun showLanguageSettings(settings: FontRepository, composer: Composer, changed: Int) {
    composer.startRestartGroup(672192881)
    // changedInstance adds 4 when settings differs from the last call and 2 when it matches. The
    // body is skipped only when those low bits say "unchanged" and the caller allows skipping.
    val dirty = changed or (if (composer.changedInstance(settings)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // The coroutine scope is created on first composition only and reused afterwards, so work
        // it launches is not restarted by recomposition.
        var scopeValue = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (scopeValue === empty) {
            scopeValue = ComposerKt.createCoroutineScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        val configuration = composer.consume(AndroidCompositionLocals.localConfiguration) as Configuration
        // The empty tag means no per-app locale. setLocaleTag("") clears the list so the app
        // follows the system language.
        val langs = listOf("", "en", "pt-PT")
        // get(0) is null when no per-app locale is set, which maps to the empty entry in langs.
        val applied = AppCompatDelegate.getApplicationLocales().get(0)?.toLanguageTag() ?: ""
        var expandedInit = composer.rememberedValue()
        if (expandedInit === empty) {
            expandedInit = DefaultValueProvider(20)
            composer.updateRememberedValue(expandedInit)
        }
        val expanded = SavedValues.remember(arrayOf(), expandedInit as () -> Any?, composer, 48) as MutableState<*>
        // The initializer is rebuilt when applied changes, so it always carries the current tag.
        val appliedChanged = composer.changed(applied)
        var displayTagInit = composer.rememberedValue()
        if (appliedChanged || displayTagInit === empty) {
            displayTagInit = LazyValueSupplier(applied, 1)
            composer.updateRememberedValue(displayTagInit)
        }
        val displayTag = SavedValues.remember(arrayOf(), displayTagInit as () -> Any?, composer, 0) as MutableState<*>
        var pendingTagInit = composer.rememberedValue()
        if (pendingTagInit === empty) {
            pendingTagInit = DefaultValueProvider(21)
            composer.updateRememberedValue(pendingTagInit)
        }
        val pendingTag = SavedValues.remember(arrayOf(), pendingTagInit as () -> Any?, composer, 48) as MutableState<*>
        var sampleContentValue = composer.rememberedValue()
        if (sampleContentValue === empty) {
            sampleContentValue = ComposerKt.mutableStateOf(false)
            composer.updateRememberedValue(sampleContentValue)
        }
        val sampleContent = sampleContentValue as MutableState<*>
        var selectedInit = composer.rememberedValue()
        if (selectedInit === empty) {
            selectedInit = DefaultValueProvider(22)
            composer.updateRememberedValue(selectedInit)
        }
        val selectedArgStr = SavedValues.remember(arrayOf(), selectedInit as () -> Any?, composer, 48) as MutableState<*>

        // Column node holding the screen's content
        val measurePolicy = ColumnLayout.measurePolicy(Alignments.top, Alignment.start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val modifier = ComposedModifierKt.materializeModifier(composer, ModifierCompanion.instance)
        val nodeConstructor = ComposeNodeFields.nodeConstructor
        composer.startReusableNode()
        // The column node is created on first composition and reused after that. The field updates
        // that follow need the node to already exist.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        ComposerKt.updateNode(composer, measurePolicy, ComposeNodeFields.setMeasurePolicy)
        ComposerKt.updateNode(composer, localMap, ComposeNodeFields.setLocalMap)
        ComposerKt.updateNode(composer, compositeKeyHash, ComposeNodeFields.setKeyHash)
        ComposerKt.applyNode(composer, ComposeNodeFields.nodeCheck)
        ComposerKt.updateNode(composer, modifier, ComposeNodeFields.setModifier)
        val heading = TextLayoutUtils.stringResource(2131755148, composer)
        val textStylesLocal = TextStyleLocals.localTextStyles
        TextKt.text(
            heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(textStylesLocal) as TextStyles).headingStyle,
            composer, 0, 0, 131070,
        )
        // Keyed on the state object, so one callback instance is kept while expanded stays the
        // same object.
        val openChanged = composer.changed(expanded)
        var openMenu = composer.rememberedValue()
        if (openChanged || openMenu === empty) {
            openMenu = ActionCallback(7, expanded)
            composer.updateRememberedValue(openMenu)
        }
        AlertDialogComposable.button(
            openMenu as () -> Unit, null, false, null, null, null,
            ComposableLambdaFactory.create(-644730210, Mp4Writer(applied, 0), composer),
            composer, 805306368, 510,
        )
        // Reading the value here makes the menu recompose when the expanded flag flips.
        val expandedValue = expanded.value as Boolean
        val dismissChanged = composer.changed(expanded)
        var dismissMenu = composer.rememberedValue()
        if (dismissChanged || dismissMenu === empty) {
            dismissMenu = ActionCallback(8, expanded)
            composer.updateRememberedValue(dismissMenu)
        }
        DropdownMenuItemKt.menu(
            expandedValue, dismissMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
            ComposableLambdaFactory.create(
                -546060490,
                ScreenContentLambda(langs, expanded, applied, displayTag, selectedArgStr, pendingTag, 0),
                composer,
            ),
            composer, 0,
        )
        // The note compares the configuration's primary locale with langs. It matches either the
        // full tag (for example "pt-PT") or just the language.
        val origLocale = configuration.locales.get(0)
        // Note shown when the system language is a supported non-English one
        if (origLocale.getLanguage() == "en" || !langs.contains(origLocale.toLanguageTag()) && !langs.contains(origLocale.getLanguage())) {
            // This empty group keeps the group structure the same as in the branch that shows the
            // note.
            composer.startReplaceGroup(-946304761)
        } else {
            composer.startReplaceGroup(-943442097)
            TextKt.text(
                TextLayoutUtils.stringResource(2131756622, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(textStylesLocal) as TextStyles).noteStyle,
                composer, 0, 0, 131070,
            )
        }
        composer.end(false)
        // end(true) closes the column node opened by startReusableNode. The dialog below is
        // therefore outside the column.
        composer.end(true)
        // A non-null pendingTag means a language is waiting for confirmation. The dialog exists
        // only in that case.
        val argStrValue = pendingTag.value as String?
        if (argStrValue == null) {
            composer.startReplaceGroup(-2132361401)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-2132361400)
            // Keyed on both the state and the tag, so the remembered callback always captures the
            // tag now pending.
            val dialogChanged = composer.changed(pendingTag) or composer.changed(argStrValue)
            var dismissDialog = composer.rememberedValue()
            if (dialogChanged || dismissDialog === empty) {
                dismissDialog = ActionLambda(argStrValue, sampleContent, pendingTag, 6)
                composer.updateRememberedValue(dismissDialog)
            }
            AlertDialogComposable.alertDialog(
                dismissDialog as () -> Unit,
                ComposableLambdaFactory.create(
                    -1671577497,
                    ConfirmButtonContent(selectedArgStr, scope, settings, argStrValue, pendingTag, sampleContent),
                    composer,
                ),
                null,
                ComposableLambdaFactory.create(
                    428160933,
                    ComposeContentLambda(pendingTag, argStrValue, sampleContent, 6),
                    composer,
                ),
                null,
                ComposableLambdaFactory.create(
                    -717198718,
                    ButtonIconContent(17, argStrValue, selectedArgStr),
                    composer,
                ),
                null, 0L, 0L, 0L, 0L, 0.0f, null,
                composer, 1575984, 16308,
            )
            composer.end(false)
        }
    } else {
        // All inputs are unchanged, so the previous output is kept.
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Lets the runtime recompose this screen with the same arguments
        endRestartGroup.updateBlock = ScopeUpdateLambda(changed, 25, settings)
    }
}
