/*
 * Dispatches one of twenty fixed bodies, chosen by an integer kind, over three captured values and
 * two call arguments. Most kinds draw settings and dialog content or forward to another
 * composable, and one launches a coroutine. The fallback dispatches a scroll delta. Content kinds
 * cast the first argument to the composer and the second to an Int flag word. Kind 5 and the
 * fallback cast both arguments to Float. Content kinds cache their click actions in the composer's
 * remembered slots and build a new action only when the slot is empty or a watched input changed.
 * Every branch returns Done.INSTANCE.
 */
package app.ui.content

import android.content.Context
import android.content.res.Resources
import app.dispatch.DispatchingAction
import app.animation.AnimatedValue
import app.cache.IconCache
import app.coroutines.CoroutineBuildersHolder
import app.coroutines.TaskScope
import app.core.Done
import app.flow.ComposableStateHelper
import app.glyphs.IconFactory
import app.graphics.Palette
import app.graphics.SolidFill
import app.handlers.StateToggleAction
import app.icons.MenuIcons
import app.input.EntryStore
import app.locale2.LocaleHelper
import app.lambda.ComposableLambdaFactory
import app.lambda.ContentBlock
import app.layout.CallbackModifiers
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import ui.compose.AlertDialogComposable
import app.material.AppColorScheme
import ui.compose.AppTypography
import app.material.ColorSchemeLocals
import ui.compose.SetupNotifier
import app.material.TextComposable
import app.material.TypographyLocals
import app.modifier.AlignmentSpec
import app.ui.content.Alignments
import app.modifier.Modifier2
import app.modifier.ModifierMaterializer
import app.navhost.EntryContent
import app.navigation.AppNavController
import app.navigation2.NavEntry
import app.navigation2.NavRouteLambda
import app.node.ComposeNodeFields
import app.chat.ToggleOption
import app.pathdata.VectorPathBuilder
import app.work.IconsKt
import app.runtime.ComposerSupport
import app.runtime.EmptyMarker
import app.runtime.MutableState2
import app.runtime.StateValue
import app.runtime.UiComposer
import app.setup.ChatScreens
import app.screens.ExpandableItem
import app.setup.KeyboardSourceAction
import app.setup.NavigationFunction
import app.setup.OpenLinkAction
import app.setup.ResetStateAction
import app.setup.SessionEventHandler
import app.screens.SettingsContent
import app.screens.SettingsTabSection
import app.screens.SetupLabel
import app.setup.SpeechSettingsScreenKt
import app.scrolling.ScrollLogic
import app.scrolling.ScrollSession
import app.session.AudioSession
import app.ui6.ResourceTextButtonContent
import app.settings.SettingsScreen
import app.ui6.UiContentLambda
import ai.anthropic.AiProvider
import app.state.PanelState
import app.symbols.SymbolIcons
import app.transition.AnimateValueTask
import app.vector.CloseNode
import app.vector.ImageVectorBuilder
import app.vector.LineNode
import app.vector.MoveNode
import app.vector.PathDefaults
import app.vector.RelativeCurveNode
import app.vector.RelativeLineNode
import app.vector.RelativeVerticalNode
import app.vector.VectorIcon
import app.vector.VerticalNode
import app.widgets.MethodReferenceCallback
import app.widgets.PanelLayout
import app.widgets.StateCallback
import ca.weltatec.belvito.MainActivity

/**
 * Holds a kind plus three untyped captures whose meaning depends on the kind. Each branch casts
 * them to fixed types, so building an instance with the wrong kind or capture order fails with
 * ClassCastException on the first invoke. Any kind other than 0 through 19, including a negative
 * one, reaches the scroll fallback.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Runs the composable content or callback selected by [kind] with the captured values.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val kind = kind
    // Marks a remembered slot that has never been written. Each caching step compares it by
    // identity (===) to decide whether to build a new action on the first pass.
    val emptyMarker = EmptyMarker.empty
    // Every branch returns this value, so callers get the same result whatever the kind.
    val unit = Done.INSTANCE
    val third = capturedThird
    val first = capturedFirst
    val second = capturedSecond
    // Kinds 0, 1, 3, 4, 10, 12 and 18 forward directly. They cast p2 to Int only as a type check,
    // then pass their own fixed constant through updateChangedFlags in place of the caller's
    // flags.
    when (kind) {
      0 -> {
        val modifier = first as Modifier2
        val alignment = second as AlignmentSpec
        val lambda = third as ContentBlock
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        Layouts.box(modifier, alignment, lambda, composer, ComposerSupport.updateChangedFlags(3073))
        return unit
      }
      1 -> {
        val modifier = first as Modifier2
        val panelState = second as PanelState
        val lambda = third as ContentBlock
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        PanelLayout.panel(modifier, panelState, lambda, composer, ComposerSupport.updateChangedFlags(385))
        return unit
      }
      2 -> {
        val modifier = first as Modifier2
        val state = second as MutableState2
        val lambda = third as ContentBlock
        val composer = p1 as UiComposer
        val flags = p2 as Int
        // The low bit of flags and whether its two low bits equal 2 decide whether to emit. For
        // example, flags 2 gives (0, false) and flags 3 gives (1, true). When shouldExecute
        // returns false, the branch only skips to the group end and emits nothing.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // No key is watched, so StateCallback(1, state) is built on the first pass only and
          // keeps that first state object afterwards.
          var cached = composer.rememberedValue()
          if (cached === emptyMarker) {
            cached = StateCallback(1, state)
            composer.updateRememberedValue(cached)
          }
          // Adds the cached callback to the given modifier before the modifier is materialized, so
          // the node receives the combined chain.
          val callbackModifier = CallbackModifiers.attach(modifier, cached as Function1<*, *>)
          val measurePolicy = BoxPolicies.measurePolicy(Alignments.origin, true)
          val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
          val locals = composer.currentLocalMap()
          val materialized = ModifierMaterializer.materialize(composer, callbackModifier)
          val factory = ComposeNodeFields.nodeFactory
          // The node must be started and then created or reused before the setNodeValue calls,
          // because those calls write into the current node. A new node is created while
          // inserting, and the existing one is reused otherwise.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposerSupport.setNodeValue(composer, measurePolicy, ComposeNodeFields.setMeasurePolicy)
          ComposerSupport.setNodeValue(composer, locals, ComposeNodeFields.setLocalMap)
          ComposerSupport.setNodeValue(composer, hashCode, ComposeNodeFields.setKeyHash)
          // This runs after the key hash is stored and before the modifier is set, keeping the
          // hash update tied to the value just written.
          ComposerSupport.applyNodeUpdate(composer, ComposeNodeFields.updateKeyHash)
          ComposerSupport.setNodeValue(composer, materialized, ComposeNodeFields.setModifier)
          // The child content runs inside the node with flags 0, and end(true) closes the node
          // after the children are emitted.
          lambda.invoke(composer, Integer.valueOf(0))
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      3 -> {
        val setup = second as SetupNotifier
        val modifier = first as Modifier2
        val function = third as Function3<*, *, *, *>
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        AlertDialogComposable.scopedContent(setup, modifier, function, composer, ComposerSupport.updateChangedFlags(7))
        return unit
      }
      4 -> {
        val navEntry = first as NavEntry
        val store = second as EntryStore
        val lambda = third as ContentBlock
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        EntryContent.provide(navEntry, store, lambda, composer, ComposerSupport.updateChangedFlags(385))
        return unit
      }
      5 -> {
        val scope = first as TaskScope
        val animatedValue = second as AnimatedValue
        val navEntry = third as NavEntry
        val value = p1 as Float
        (p2 as Float).javaClass
        // Only the first Float becomes the task's value, and the second is type-checked and
        // dropped. The launch runs on the captured scope, with both optional arguments null and
        // the fixed value 3.
        CoroutineBuildersHolder.launch(scope, null, null, AnimateValueTask(value, animatedValue, navEntry, null), 3)
        return unit
      }
      6 -> {
        val state = first as MutableState2
        val text = second as String
        // The third capture is read through the StateValue type, and its Boolean value is negated
        // and passed as the button's third argument.
        val stateValue: StateValue = third as MutableState2
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val flag = !(stateValue.getValue() as Boolean)
          // The action is rebuilt when either the first state object or the text changes. This
          // stops a cached DispatchingAction from keeping an outdated text value.
          val changedNow = composer.changed(state) or composer.changed(text)
          var cached = composer.rememberedValue()
          if (changedNow || cached === emptyMarker) {
            cached = DispatchingAction(22, text, state)
            composer.updateRememberedValue(cached)
          }
          AlertDialogComposable.button(cached as Function0<*>, null, flag, null, null, null, LocaleHelper.buttonContent, composer, 805306368, 506)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      7 -> {
        val resources = first as Resources
        val activity = second as MainActivity
        val state = third as MutableState2
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Titles and descriptions are read from fixed resource ids on every composition, so they
          // follow the current configuration's Resources.
          val title: String = resources.getString(2131755045)
          // Only a change of the activity instance rebuilds the top-bar action. The captured state
          // is not watched, so the action keeps the state object it first captured.
          val changedNow = composer.changedInstance(activity)
          var cached = composer.rememberedValue()
          if (changedNow || cached === emptyMarker) {
            cached = OpenLinkAction(state, activity, 0)
            composer.updateRememberedValue(cached)
          }
          SettingsScreen.topBar(title, null, false, cached as Function0<*>, composer, 0, 6)
          val description: String = resources.getString(2131755063)
          val textStyle = (composer.consume(TypographyLocals.local) as AppTypography).smallStyle
          TextComposable.text(description, null, (composer.consume(ColorSchemeLocals.local) as AppColorScheme).secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
          var buttonAction = composer.rememberedValue()
          // This second remembered read returns the next slot after the top-bar action. With no
          // watched key, the toggle is built only once per slot.
          if (buttonAction === emptyMarker) {
            buttonAction = StateToggleAction(11, state)
            composer.updateRememberedValue(buttonAction)
          }
          // The button content is a composable lambda remembered under a fixed integer key, so the
          // same ResourceTextButtonContent instance is reused across recompositions.
          AlertDialogComposable.button(buttonAction as Function0<*>, null, false, null, null, null, ComposableLambdaFactory.remember(1289553977, ResourceTextButtonContent(resources, 27), composer), composer, 805306374, 510)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      8 -> {
        val resources = first as Resources
        val navController = second as AppNavController
        val activity = third as MainActivity
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Five navigation rows follow. rememberedValue takes no key, so the five cached actions
          // are told apart only by call order. Reordering rows or skipping one conditionally would
          // give a row another row's cached action.
          val firstIcon = MenuIcons.icon()
          val firstTitle: String = resources.getString(2131755680)
          val firstSummary = resources.getString(2131755674)
          // Each route action is rebuilt only when the nav controller instance changes. The second
          // NavRouteLambda argument (15, 16 or 17) selects the route.
          var changedNow = composer.changedInstance(navController)
          var firstAction = composer.rememberedValue()
          if (changedNow || firstAction === emptyMarker) {
            firstAction = NavRouteLambda(navController, 15)
            composer.updateRememberedValue(firstAction)
          }
          SettingsScreen.navigationRow(firstIcon, firstTitle, firstSummary, null, firstAction as Function0<*>, composer, 0, 8)
          val secondIcon = MenuIcons.icon()
          val secondTitle: String = resources.getString(2131755658)
          val secondSummary = resources.getString(2131755656)
          changedNow = composer.changedInstance(navController)
          var secondAction = composer.rememberedValue()
          if (changedNow || secondAction === emptyMarker) {
            secondAction = NavRouteLambda(navController, 16)
            composer.updateRememberedValue(secondAction)
          }
          SettingsScreen.navigationRow(secondIcon, secondTitle, secondSummary, null, secondAction as Function0<*>, composer, 0, 8)
          val thirdIcon = IconFactory.icon()
          val thirdTitle: String = resources.getString(2131755302)
          val thirdSummary = resources.getString(2131755682)
          changedNow = composer.changedInstance(navController)
          var thirdAction = composer.rememberedValue()
          if (changedNow || thirdAction === emptyMarker) {
            thirdAction = NavRouteLambda(navController, 17)
            composer.updateRememberedValue(thirdAction)
          }
          SettingsScreen.navigationRow(thirdIcon, thirdTitle, thirdSummary, null, thirdAction as Function0<*>, composer, 0, 8)
          // Build the email icon once and keep it in its static cache
          var emailIcon = com.google.android.gms.internal.play_billing.n0_2.c
          if (emailIcon == null) {
            // This creates a vector named Filled.Email with a 24 by 24 size and viewport, passing
            // the remaining arguments as fixed defaults.
            val builder = ImageVectorBuilder("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = PathDefaults.fillType
            val solid = SolidFill(Palette.defaultFill)
            val path = VectorPathBuilder(1)
            // The first subpath traces the envelope outline. It runs from (20,4) left to (4,4),
            // curves down to (2.01,6), runs down to (2,18), curves to (4,20), goes right 16 to
            // (20,20), curves to (22,18), runs up to (22,6) and curves back to (20,4).
            path.moveTo(20.0f, 4.0f)
            path.lineTo(4.0f, 4.0f)
            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.lineTo(2.0f, 18.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(22.0f, 6.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The second subpath is the flap. It goes from (20,8) to (12,13) to (4,8), up to
            // (4,6), then to (12,11), to (20,6) and down 2 back to (20,8).
            path.moveTo(20.0f, 8.0f)
            path.lineToRelative(-8.0f, 5.0f)
            path.lineToRelative(-8.0f, -5.0f)
            path.lineTo(4.0f, 6.0f)
            path.lineToRelative(8.0f, 5.0f)
            path.lineToRelative(8.0f, -5.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            // Both subpaths are added as one path with a solid default fill. The built vector is
            // then stored back into the static field.
            ImageVectorBuilder.addPath(builder, path.nodes, 0, solid)
            emailIcon = builder.build()
            com.google.android.gms.internal.play_billing.n0_2.c = emailIcon
          }
          val emailTitle: String = resources.getString(2131755663)
          val emailSummary = resources.getString(2131755662)
          // The email row's action is keyed on the activity instance, not the nav controller.
          // ActivityAction receives 10 here and 11 for the shield row.
          changedNow = composer.changedInstance(activity)
          var emailAction = composer.rememberedValue()
          if (changedNow || emailAction === emptyMarker) {
            emailAction = ActivityAction(activity, 10)
            composer.updateRememberedValue(emailAction)
          }
          SettingsScreen.navigationRow(emailIcon, emailTitle, emailSummary, null, emailAction as Function0<*>, composer, 0, 8)
          // Build the shield icon once and keep it in its static cache
          var shieldIcon = IconCache.shield
          if (shieldIcon == null) {
            val builder = ImageVectorBuilder("Filled.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = PathDefaults.fillType
            val solid = SolidFill(Palette.defaultFill)
            // The shield is built from raw path nodes rather than a path builder. It goes from
            // (12,1) to (3,5), down 6 to (3,11), curves to (12,23), curves to (21,11), goes up to
            // y 5, and returns by (-9,-4) to (12,1).
            val nodes = ArrayList<Any>(32)
            nodes.add(MoveNode(12.0f, 1.0f))
            nodes.add(LineNode(3.0f, 5.0f))
            nodes.add(RelativeVerticalNode(6.0f))
            nodes.add(RelativeCurveNode(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f))
            nodes.add(RelativeCurveNode(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f))
            nodes.add(VerticalNode(5.0f))
            nodes.add(RelativeLineNode(-9.0f, -4.0f))
            nodes.add(CloseNode.instance)
            ImageVectorBuilder.addPath(builder, nodes, 0, solid)
            shieldIcon = builder.build()
            IconCache.shield = shieldIcon
          }
          val shieldTitle: String = resources.getString(2131755678)
          val shieldSummary = resources.getString(2131755691)
          changedNow = composer.changedInstance(activity)
          var shieldAction = composer.rememberedValue()
          if (changedNow || shieldAction === emptyMarker) {
            shieldAction = ActivityAction(activity, 11)
            composer.updateRememberedValue(shieldAction)
          }
          SettingsScreen.navigationRow(shieldIcon, shieldTitle, shieldSummary, null, shieldAction as Function0<*>, composer, 0, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      9 -> {
        val viewModel = first as AppViewModel
        val state = second as MutableState2
        val resources = third as Resources
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // ResetStateAction captures both the view model and the state, but only a new view model
          // instance triggers a rebuild.
          val changedNow = composer.changedInstance(viewModel)
          var cached = composer.rememberedValue()
          if (changedNow || cached === emptyMarker) {
            cached = ResetStateAction(viewModel, state, 2)
            composer.updateRememberedValue(cached)
          }
          AlertDialogComposable.button(cached as Function0<*>, null, false, null, null, null, ComposableLambdaFactory.remember(1333823429, SettingsContent(resources, 15), composer), composer, 805306368, 510)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      10 -> {
        val icon = first as VectorIcon
        val title = second as String
        val subtitle = third as String
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        ChatScreens.iconRow(icon, title, subtitle, composer, ComposerSupport.updateChangedFlags(1))
        return unit
      }
      11 -> {
        val resources = first as Resources
        val context = second as Context
        val provider = third as AiProvider
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // The label resource is formatted with the provider's display label as its argument. The
          // text is rebuilt on each composition, so it follows changes to the provider.
          val label: String = resources.getString(2131755212, SpeechSettingsScreenKt.providerLabel(context, provider))
          TextComposable.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      12 -> {
        val label = first as String
        val text = second as String
        val function = third as Function1<*, *>
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        SpeechSettingsScreenKt.inputRow(label, text, function, composer, ComposerSupport.updateChangedFlags(1))
        return unit
      }
      13 -> {
        val text = first as String
        val locale = second as java.util.Locale
        val resources = third as Resources
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // The shown text comes from localeLabel, which receives the locale, the resources and
          // the captured text.
          TextComposable.text(SpeechSettingsScreenKt.localeLabel(locale, resources, text), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      14 -> {
        val resources = first as Resources
        val navController = second as AppNavController
        val state = third as StateValue
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Four navigation rows follow, and their remembered slots are matched by call order as
          // in kind 8. The NavigationFunction codes 14 to 16 select the destination.
          val firstIcon = SymbolIcons.icon()
          val section = SettingsTabSection.AI
          val firstTitle: String = resources.getString(2131756448)
          val firstSummary = resources.getString(2131756451)
          var changedNow = composer.changedInstance(navController)
          var firstAction = composer.rememberedValue()
          if (changedNow || firstAction === emptyMarker) {
            firstAction = NavigationFunction(navController, 14)
            composer.updateRememberedValue(firstAction)
          }
          SettingsScreen.navigationRow(firstIcon, firstTitle, firstSummary, null, firstAction as Function0<*>, composer, 0, 8)
          val secondIcon = SymbolIcons.icon()
          val secondTitle: String = resources.getString(2131756331)
          val secondSummary = resources.getString(2131756377)
          changedNow = composer.changedInstance(navController)
          var secondAction = composer.rememberedValue()
          if (changedNow || secondAction === emptyMarker) {
            secondAction = NavigationFunction(navController, 15)
            composer.updateRememberedValue(secondAction)
          }
          SettingsScreen.navigationRow(secondIcon, secondTitle, secondSummary, null, secondAction as Function0<*>, composer, 0, 8)
          val thirdIcon = IconsKt.icon()
          val thirdTitle: String = resources.getString(2131756381)
          val thirdSummary = resources.getString(2131756376)
          changedNow = composer.changedInstance(navController)
          var thirdAction = composer.rememberedValue()
          if (changedNow || thirdAction === emptyMarker) {
            thirdAction = NavigationFunction(navController, 16)
            composer.updateRememberedValue(thirdAction)
          }
          SettingsScreen.navigationRow(thirdIcon, thirdTitle, thirdSummary, null, thirdAction as Function0<*>, composer, 0, 8)
          val fourthIcon = IconFactory.altIcon()
          val fourthTitle: String = resources.getString(2131755328)
          val fourthSummary = resources.getString(2131755233)
          // The keyboard-source action also captures the state, so it is rebuilt when either the
          // nav controller or that state changes.
          val changedAny = composer.changedInstance(navController) or composer.changed(state)
          var fourthAction = composer.rememberedValue()
          if (changedAny || fourthAction === emptyMarker) {
            fourthAction = KeyboardSourceAction(navController, state, 0)
            composer.updateRememberedValue(fourthAction)
          }
          SettingsScreen.navigationRow(fourthIcon, fourthTitle, fourthSummary, null, fourthAction as Function0<*>, composer, 0, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      15 -> {
        val resources = first as Resources
        val state = second as StateValue
        val activity = third as MainActivity
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val heading: String = resources.getString(2131756286)
          val key = TypographyLocals.local
          TextComposable.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(key) as AppTypography).bodyStyle, composer, 0, 0, 131070)
          // The warning text appears only when the state value is false. A true value emits only
          // the heading, the note and the flow row.
          if (!(state.getValue() as Boolean)) {
            // The warning string comes from a helper given the composer, a group key, the
            // resources and a resource id.
            val warning = com.facebook.wearable.airship.api.a_2.i(composer, -643843544, resources, 2131756328, "getString(...)")
            val textStyle = (composer.consume(key) as AppTypography).bodyStyle
            TextComposable.text(warning, null, (composer.consume(ColorSchemeLocals.local) as AppColorScheme).primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
          } else {
            composer.startReplaceGroup(-693449155)
          }
          // This call closes the group for whichever branch of the state check ran.
          composer.end(false)
          val note: String = resources.getString(2131756360)
          TextComposable.text(note, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(key) as AppTypography).bodyStyle, composer, 0, 0, 131070)
          val spacing = 8f
          // Chips are laid out in a flow row with 8 spacing both horizontally and vertically. The
          // content lambda is remembered under a fixed key and captures the activity, state and
          // resources.
          Layouts.flowRow(null, Spacing.spacedBy(spacing), Spacing.spacedBy(spacing), null, 0, 0, ComposableLambdaFactory.remember(-1871391616, UiContentLambda(activity, state, resources, 5), composer), composer, 1573296, 57)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      16 -> {
        val resources = first as Resources
        val provider = second as AiProvider
        val function = third as Function1<*, *>
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val label: String = resources.getString(2131756273)
          val textStyle = (composer.consume(TypographyLocals.local) as AppTypography).bodyStyle
          TextComposable.text(label, null, (composer.consume(ColorSchemeLocals.local) as AppColorScheme).secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
          // The provider is compared by its ordinal as an Int, together with the callback. A
          // different enum constant or a new callback instance rebuilds the ExpandableItem.
          val changedNow = composer.changedInt(provider.ordinal) or composer.changed(function)
          var cached = composer.rememberedValue()
          if (changedNow || cached === emptyMarker) {
            cached = ExpandableItem(provider, function)
            composer.updateRememberedValue(cached)
          }
          SpeechSettingsScreenKt.providerPicker(provider, cached as Function1<*, *>, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      17 -> {
        val viewModel = first as AppViewModel
        val resources = second as Resources
        val activity = third as MainActivity
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // The option flow is collected into state on every composition, so the switch redraws
          // when the flow emits.
          val state = ComposableStateHelper.collectAsState(viewModel.store.optionFlow, composer, 0)
          val switchTitle: String = resources.getString(2131755308)
          // Only a non-null true counts as enabled. Null, which covers a flow that has not yet
          // produced a value, and false both turn the switch off.
          val enabled = (state.getValue() as Boolean?) == true
          val switchSummary = resources.getString(2131756363)
          var changedNow = composer.changedInstance(viewModel)
          var toggleAction = composer.rememberedValue()
          if (changedNow || toggleAction === emptyMarker) {
            // SessionEventHandler receives the view model and code 4 and is passed as the switch's
            // change callback.
            toggleAction = SessionEventHandler(viewModel, 4)
            composer.updateRememberedValue(toggleAction)
          }
          SpeechSettingsScreenKt.switchRow(switchTitle, enabled, switchSummary, toggleAction as Function1<*, *>, composer, 0, 0)
          val note: String = resources.getString(2131756088)
          val textStyle = (composer.consume(TypographyLocals.local) as AppTypography).bodyStyle
          TextComposable.text(note, null, (composer.consume(ColorSchemeLocals.local) as AppColorScheme).secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
          changedNow = composer.changedInstance(activity)
          var buttonAction = composer.rememberedValue()
          if (changedNow || buttonAction === emptyMarker) {
            // The button action is keyed on the activity instance and uses code 28. Its label is a
            // remembered SetupLabel lambda.
            buttonAction = ActivityAction(activity, 28)
            composer.updateRememberedValue(buttonAction)
          }
          AlertDialogComposable.button(buttonAction as Function0<*>, null, false, null, null, null, ComposableLambdaFactory.remember(869964726, SetupLabel(resources, 3), composer), composer, 805306368, 510)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      18 -> {
        val label = first as String
        val item = second as ToggleOption
        val function = third as Function1<*, *>
        val composer = p1 as UiComposer
        (p2 as Int).javaClass
        SpeechSettingsScreenKt.optionRow(label, item, function, composer, ComposerSupport.updateChangedFlags(1))
        return unit
      }
      19 -> {
        val resources = first as Resources
        val viewModel = second as AppViewModel
        val state = third as StateValue
        val composer = p1 as UiComposer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val switchTitle: String = resources.getString(2131756556)
          // Unlike kind 17, the state value is cast to a non-null Boolean. A null value would
          // throw here instead of being treated as false.
          val muted = state.getValue() as Boolean
          val switchSummary = resources.getString(2131756564)
          val session = viewModel.session
          // The callback is a method reference to setMuted on the session. It is rebuilt when the
          // view model returns a different session instance, so it never calls into an older
          // session.
          val changedNow = composer.changedInstance(session)
          var cached = composer.rememberedValue()
          if (changedNow || cached === emptyMarker) {
            cached = MethodReferenceCallback(1, session, AudioSession::class.java, "setMuted", "setMuted(Z)V", 0, 8)
            composer.updateRememberedValue(cached)
          }
          SpeechSettingsScreenKt.switchRow(switchTitle, muted, switchSummary, cached as Function1<*, *>, composer, 0, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      else -> {
        // The Float reference holds the total already passed on by earlier calls. Each call then
        // dispatches only the new part: with element 10 and value 25, the input before reverse and
        // conversion is 15.
        val counter = first as kotlin.jvm.internal.Ref.FloatRef
        val scroller = second as ScrollLogic
        val animator = third as ScrollSession
        val value = p1 as Float
        (p2 as Float).javaClass
        val offset = scroller.toOffset(scroller.reverse(value - counter.element))
        val logic = animator.logic
        // The dispatched result is converted back with toDelta and reverse into the same units as
        // value. Adding it to element means any part left unconsumed is offered again on the next
        // call.
        val consumed = scroller.reverse(scroller.toDelta(logic.dispatch(logic.scope, offset, 1)))
        counter.element += consumed
        return unit
      }
    }
  }
  /**
   * This constructor swaps the first two arguments so that kind 3 reads the modifier from the
   * first capture and the notifier from the second. The Int argument is ignored.
   */
  constructor(first: SetupNotifier, second: Modifier2, third: Function3<*, *, *, *>, unused: Int) : this(3, second, first, third)
  /**
   * The kind comes last here, and the three values are stored in the order given.
   */
  constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)
  /**
   * Same as the previous constructor, with an extra Int that is ignored.
   */
  constructor(first: Any?, second: Any?, third: Any?, unused: Int, kind: Int) : this(kind, first, second, third)
}
