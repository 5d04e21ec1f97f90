/*
 * Lays out a column of controls chosen by the ordinal of the RecordingStatus in statusState.
 * Ordinal 0 shows a switch, an optional text field with option chips, and a submit button.
 * Ordinals 1 and 3 show a progress row, ordinal 2 shows a summary with two buttons and a retry
 * action, and ordinal 4 shows a message with an action and a dismiss button. Any other ordinal
 * throws. Each callback is read back with composer.Q and rebuilt and handed to composer.l0 only
 * when composer.Q returns the c0.k_2.a object or a state it captures has changed.
 */
package app.setup

import android.content.res.Resources
import android.text.format.DateUtils
import components.Buttons
import components.LabelContent
import components.Sections
import recording.RecordingOptions
import app.recording.RecordingStatus
import app.belvito.bridge.AppViewModel
import viewmodel.ViewModelAction
import kotlin.jvm.functions.Function3

// Lazy list item with the recording controls; what it shows follows the current recording status.
@Suppress("UNCHECKED_CAST")
class SessionStatusContent(
    val resources: Resources,
    val visibleState: c0.X,
    val textState: c0.X,
    val viewModel: AppViewModel,
    val selectedIndexState: c0.X,
    val primaryState: c0.V0_2,
    val secondaryState: c0.V0_2,
    val statusState: c0.V0_2,
    val countState: c0.V0_2,
    val durationState: c0.V0_2,
    val quantityState: c0.V0_2,
    val attemptState: c0.V0_2,
    val retryState: c0.X
) : Function3<D.c_2, c0.F_2, Int, Unit> {

    override fun invoke(
        itemScope: D.c_2,
        composer: c0.F_2,
        changed: Int
    ) {
        val verticalAlignment = s0.b_2.n
        // mayRun is false only when bit 0 of changed is 0 and bit 4 is 1. For example, 0x10 and
        // 0x12 both give 16, so false, while 0x11 gives 17, so true.
        val mayRun = (changed and 0x11) != 16
        val forceFlag = changed and 1
        if (composer.T(forceFlag, mayRun)) {
            // The outer column spaces its children 12 units apart; its layout policy comes from
            // B.z_2.a.
            val columnPolicy = B.z_2.a(B.j.g(12f), s0.b_2.q, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            // This base modifier is reused for the column and for every nested row below.
            val modifier = s0.n_2.a
            val materialized = s0.a_2.c(composer, modifier)
            val nodeFactory = R0.g_2.b
            // Node setup order: composer.S chooses between composer.k with the factory and
            // composer.o0. Then the policy, local map, key hash and modifier are passed through
            // c0.f_2.G or C with the R0.g_2 setters. Each nested row repeats this exact order, and
            // each such node is paired with a later composer.p(true).
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = R0.g_2.f
            c0.f_2.G(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = R0.g_2.e
            c0.f_2.G(composer, localMap, setLocalMap)
            val setKeyHash = R0.g_2.g
            c0.f_2.G(composer, keyHash, setKeyHash)
            val updateKeyHash = R0.g_2.h
            c0.f_2.C(composer, updateKeyHash)
            val setModifier = R0.g_2.d
            c0.f_2.G(composer, materialized, setModifier)
            // Only the ordinal is used here, so reordering the RecordingStatus constants changes
            // which branch runs.
            val ordinal = (statusState.value as RecordingStatus).ordinal
            val res = resources
            val vm = viewModel
            // Every callback below is compared with this object by identity (===) to decide
            // whether a stored callback must be built anew.
            val empty = c0.k_2.a
            when (ordinal) {
                0 -> {
                    val title = com.facebook.wearable.airship.api.a_2.i(composer, -99263661, res, 2131755924, "getString(...)")
                    val visible = visibleState
                    val checked = visible.value as Boolean
                    val description = res.getString(2131755967)
                    val changedVisible = composer.f(visible)
                    var onToggle = composer.Q()
                    // The toggle callback is K.q0_2 with code 14 over visibleState. It is rebuilt
                    // only when visibleState itself changes.
                    if (changedVisible || onToggle === empty) {
                        onToggle = K.q0_2(14, visible)
                        composer.l0(onToggle)
                    }
                    SwitchRow.switchRow(title, checked, description, onToggle as (Any?) -> Unit, composer, 0, 0)
                    // The value is read again after the switch row, so the fields below follow the
                    // same state the switch shows.
                    val expanded = visible.value as Boolean
                    val text = textState
                    val selected = selectedIndexState
                    if (expanded) {
                        composer.b0(-99034633)
                        val textValue = text.value as String
                        val fillWidth = B.J0_2.a
                        val changedText = composer.f(text)
                        var onValueChange = composer.Q()
                        if (changedText || onValueChange === empty) {
                            // The text field callback is K.q0_2 with code 13 over textState, built
                            // the same way as the toggle.
                            onValueChange = K.q0_2(13, text)
                            composer.l0(onValueChange)
                        }
                        Z.m1_2.a(textValue, onValueChange as (Any?) -> Unit, fillWidth, false, null,
                            m0.t_2.d(-1591486339, LabelContent(res, 17), composer),
                            null, null, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                        // This row uses 8-unit spacing and the shared vertical alignment, and
                        // holds one selectable entry per option.
                        val rowPolicy = B.D0_2.a(B.j.g(8f), verticalAlignment, composer, 6)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowModifier = s0.a_2.c(composer, modifier)
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        c0.f_2.G(composer, rowPolicy, setMeasurePolicy)
                        c0.f_2.G(composer, rowLocalMap, setLocalMap)
                        c0.f_2.G(composer, rowKeyHash, setKeyHash)
                        c0.f_2.C(composer, updateKeyHash)
                        c0.f_2.G(composer, rowModifier, setModifier)
                        composer.b0(-765756516)
                        val iterator = RecordingOptions.values.iterator()
                        while (iterator.hasNext()) {
                            // Each entry of RecordingOptions.values is cast to Number and compared
                            // as an Int with the selected index, so exactly the matching option
                            // shows as selected.
                            val option = (iterator.next() as Number).toInt()
                            val isSelected = (selected.value as Number).toInt() == option
                            // A Boolean or always evaluates both sides, so composer.f and
                            // composer.d are both called on every pass.
                            val changedOption = composer.f(selected) or composer.d(option)
                            var onSelect = composer.Q()
                            if (changedOption || onSelect === empty) {
                                // Each option gets its own V.I_2 that captures that option value
                                // and the selection state.
                                onSelect = V.I_2(option, selected)
                                composer.l0(onSelect)
                            }
                            Z.Z_2.e(isSelected, onSelect as () -> Unit,
                                m0.t_2.d(-1527116142, D.k_2(option, 4, res), composer), null, false,
                                null, null, null, null, null, composer, 384, 4088)
                        }
                        // This composer.p(false) pairs with the b0 call before the loop, and the
                        // composer.p(true) after it closes the row's node.
                        composer.p(false)
                        composer.p(true)
                        val hint = res.getString(2131755978)
                        Z.P2_2.b(hint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(Z.a3_2.a) as Z.Z2_2).l, composer, 0, 0, 131070)
                    } else {
                        composer.b0(-104295054)
                    }
                    composer.p(false)
                    // The label follows the switch: one string resource when visible is true,
                    // another when it is false.
                    val submitLabel = res.getString(if (visible.value as Boolean) 2131755948 else 2131755946)
                    // StateAction captures the view model and all three states, so any change to
                    // them, or a different view model, rebuilds it.
                    val changedAll = composer.h(vm) or composer.f(visible) or composer.f(selected) or composer.f(text)
                    var onSubmit = composer.Q()
                    if (changedAll || onSubmit === empty) {
                        onSubmit = StateAction(vm, visible, selected, text)
                        composer.l0(onSubmit)
                    }
                    Buttons.primaryButton(submitLabel, null, false, onSubmit as () -> Unit, composer, 0, 6)
                    val note = res.getString(2131755955)
                    val noteStyle = (composer.j(Z.a3_2.a) as Z.Z2_2).k
                    Z.P2_2.b(note, null, (composer.j(Z.d0_2.a) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        noteStyle, composer, 0, 0, 131066)
                    composer.p(false)
                }
                1, 3 -> {
                    // Progress indicator while the session is starting or stopping
                    composer.b0(689645610)
                    // The centered row holds a 20-unit progress indicator, an 8-unit spacer and a
                    // label.
                    val centerAlignment = s0.b_2.o
                    val rowPolicy = B.D0_2.a(B.j.a, centerAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = s0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, rowPolicy, setMeasurePolicy)
                    c0.f_2.G(composer, rowLocalMap, setLocalMap)
                    c0.f_2.G(composer, rowKeyHash, setKeyHash)
                    c0.f_2.C(composer, updateKeyHash)
                    c0.f_2.G(composer, rowModifier, setModifier)
                    Z.s1_2.a(B.J0_2.j(modifier, 20f), 0L, 2f, 0L, 0, 0.0f, composer, 390)
                    B.c_2.g(composer, B.c_2.w(modifier, 8f))
                    // STARTING (ordinal 1) picks one label, and ordinal 3 falls to the other.
                    val label = res.getString(if (statusState.value == RecordingStatus.STARTING) 2131755949 else 2131755900)
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    composer.p(true)
                    composer.p(false)
                }
                2 -> {
                    composer.b0(-97703276)
                    val count = countState
                    val message: String
                    // With count above 0, the elapsed time from durationState is formatted in
                    // seconds (125 gives "02:05") together with the count. Otherwise a plural
                    // resource built from quantityState is used.
                    if ((count.value as Number).toInt() > 0) {
                        message = res.getString(2131755923,
                            DateUtils.formatElapsedTime((durationState.value as Number).toLong()),
                            (count.value as Number).toInt())
                    } else {
                        val quantity = (quantityState.value as Number).toInt()
                        // The quantity both selects the plural form and fills the format argument,
                        // so 1 and 5 can use different wording.
                        message = res.getQuantityString(2131623942, quantity, (quantityState.value as Number).toInt())
                    }
                    // The section body comes from R.e_2, built over the resources and the attempt,
                    // primary and secondary states.
                    Sections.section(null, message,
                        m0.t_2.d(1235723929, R.e_2(res, attemptState, primaryState, secondaryState, 6), composer),
                        composer, 384, 1)
                    val rowPolicy = B.D0_2.a(B.j.g(8f), verticalAlignment, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = s0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, rowPolicy, setMeasurePolicy)
                    c0.f_2.G(composer, rowLocalMap, setLocalMap)
                    c0.f_2.G(composer, rowKeyHash, setKeyHash)
                    c0.f_2.C(composer, updateKeyHash)
                    c0.f_2.G(composer, rowModifier, setModifier)
                    val primaryLabel = res.getString(2131755950)
                    // The weight check on the constant 1.0 never fails, and the clamp keeps 1.0,
                    // so both buttons get B.n0_2 built from 1.0 and true.
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val primaryWeight = B.n0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val changedPrimary = composer.h(vm)
                    var onPrimary = composer.Q()
                    if (changedPrimary || onPrimary === empty) {
                        // The primary button runs ViewModelAction code 21 and the secondary runs
                        // code 22. Each is rebuilt only when the view model changes.
                        onPrimary = ViewModelAction(vm, 21)
                        composer.l0(onPrimary)
                    }
                    Buttons.primaryButton(primaryLabel, primaryWeight, false, onPrimary as () -> Unit, composer, 0, 4)
                    val secondaryLabel = res.getString(2131755294)
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondaryWeight = B.n0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val changedSecondary = composer.h(vm)
                    var onSecondary = composer.Q()
                    if (changedSecondary || onSecondary === empty) {
                        onSecondary = ViewModelAction(vm, 22)
                        composer.l0(onSecondary)
                    }
                    Buttons.secondaryButton(secondaryLabel, secondaryWeight, false, onSecondary as () -> Unit, composer, 0, 4)
                    composer.p(true)
                    // The retry action captures primaryState, secondaryState and retryState. It is
                    // rebuilt when the first two states or the view model change.
                    val changedStates = composer.f(primaryState) or composer.f(secondaryState) or composer.h(vm)
                    var onRetry = composer.Q()
                    if (changedStates || onRetry === empty) {
                        onRetry = StateAction(vm, primaryState, secondaryState, retryState)
                        composer.l0(onRetry)
                    }
                    Z.t_2.i(onRetry as () -> Unit, null, false, null, null, null,
                        m0.t_2.d(-2115737746, ResourceContent(res, 23), composer), composer, 805306368, 510)
                    composer.p(false)
                }
                4 -> {
                    Z.P2_2.b(com.facebook.wearable.airship.api.a_2.i(composer, -96266798, res, 2131755979,
                        "getString(...)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                    val actionLabel = res.getString(2131755938)
                    val changedAction = composer.h(vm)
                    var onAction = composer.Q()
                    if (changedAction || onAction === empty) {
                        // The action button runs ViewModelAction code 24.
                        onAction = ViewModelAction(vm, 24)
                        composer.l0(onAction)
                    }
                    Buttons.primaryButton(actionLabel, null, false, onAction as () -> Unit, composer, 0, 6)
                    // No state is checked here, so the first D.n_2 created for retryState, with
                    // code 20, is reused afterwards.
                    var onDismiss = composer.Q()
                    if (onDismiss === empty) {
                        onDismiss = D.n_2(20, retryState)
                        composer.l0(onDismiss)
                    }
                    Z.t_2.i(onDismiss as () -> Unit, null, false, null, null, null,
                        m0.t_2.d(913353165, ResourceContent(res, 14), composer), composer, 805306374, 510)
                    composer.p(false)
                }
                else -> {
                    composer.b0(689535450)
                    composer.p(false)
                    // Ordinals above 4 reach this branch, which runs the b0 and p pair and then
                    // throws E6.f_2(0).
                    throw E6.f_2(0)
                }
            }
            // This composer.p(true) pairs with the outer column node opened at the top.
            composer.p(true)
        } else {
            composer.W()
        }
    }
}
