/*
 * Draws one of nine blocks of Compose UI content, picked by the integer `variant` fixed at
 * construction: a three-item navigation bar, two button-label texts, a card with two buttons, two
 * dropdown menus and three rows of flow-row buttons. The constructors store up to three captured
 * values in shared untyped fields, and invoke casts them back to the types its branch expects.
 * Every branch runs its body only when composer.T returns true and otherwise calls composer.W.
 * Each click callback is built and passed to composer.l0 only when a captured input has changed or
 * the stored value is the `empty` sentinel. The navigation bar also shares two lazily built icons
 * through K0_2.f and K0_2.g.
 */
package app.ui6

import B.D0_2
import B.F0_2
import B.G0_2
import B.Y_2
import B.n0_2
import R0.H0_2
import Z.P2_2
import Z.Z2_2
import Z.a3_2
import android.content.res.Resources
import app.billing2.MembershipPlans
import app.labels.TextLabel
import app.model.DropdownChoice
import app.navigation2.NavController
import app.navigation2.NavRouteLambda
import app.settings.UserSettings
import app.setup.ButtonLabel
import app.setup.NavigationFunction
import app.setup.OptionSelectAction
import app.setup.RotationButtonLabel
import app.setup.SelectedOptionAction
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.ViewModelAction
import c0.V0_2
import c0.W0_2
import c0.X
import c0.k0_2
import ca.weltatec.belvito.MainActivity
import app.util.K0_2
import z0.M_2

/**
 * Composable content lambdas (navigation bar, buttons, cards, flow rows, dropdown menus);
 * [variant] selects which one runs.
 */
class UiContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branch selector for invoke: 0 to 7 each pick a branch, and any other value, negative ones
     * included, falls into the final dropdown branch.
     */
    val variant: Int
    /**
     * Holds Resources for most variants, but variant 4 stores its Function1<String, Unit>
     * selection callback here, so each branch casts it differently.
     */
    val resourcesOrCallback: Any?
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(resources: Resources?, firstState: V0_2<*>?, secondState: V0_2<*>?, variant: Int) {
        // The captures must match the types the chosen variant casts to; a mismatch is not caught
        // here and surfaces as a ClassCastException inside invoke.
        this.variant = variant
        this.resourcesOrCallback = resources
        this.firstCapture = firstState
        this.secondCapture = secondState
    }

    /**
     * Always variant 3. Note the swap: the navigator goes to secondCapture and the view model to
     * firstCapture, which is the order branch 3 reads them back in.
     */
    constructor(navigator: NavController?, viewModel: AppViewModel?, resources: Resources?) {
        this.variant = 3
        this.secondCapture = navigator
        this.firstCapture = viewModel
        this.resourcesOrCallback = resources
    }

    /**
     * Because the third parameter is typed Resources, Kotlin picks this overload over the all-Any
     * one whenever the caller's third argument is statically Resources. The second argument then
     * lands in secondCapture rather than resourcesOrCallback.
     */
    constructor(first: Any?, second: Any?, resources: Resources?, variant: Int) {
        this.variant = variant
        this.firstCapture = first
        this.secondCapture = second
        this.resourcesOrCallback = resources
    }

    /**
     * Used when the middle argument is not Resources, as in variant 4, where it is a callback. It
     * goes into resourcesOrCallback, and the third argument goes into secondCapture.
     */
    constructor(first: Any?, resourcesOrCallback: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.firstCapture = first
        this.resourcesOrCallback = resourcesOrCallback
        this.secondCapture = second
    }

    /**
     * The generic casts of captures and stored callbacks to Function0/Function1 are unchecked, so
     * a wrong element type would only fail later at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Shared by branches 3, 6 and the flow-row weight calls as the base modifier value.
        val modifierCompanion = s0.n_2.a
        // Sentinel compared by identity (===) against composer.Q() in each branch to decide
        // whether a callback has to be created for the first time.
        val empty: c0.c_2 = c0.k_2.a
        when (variant) {
            0 -> {
                // Compared inside NavigationBarItems.item against the route keys "home", "tools"
                // and "settings".
                val selectedRoute = firstCapture as String
                val resources = resourcesOrCallback as Resources
                val navigator = secondCapture as NavController
                val rowScope = scope as G0_2
                val composer = composerArg as c0.F_2
                var changed = changedArg as Int
                // When bits 1–2 (mask 6) are clear, they are filled in from composer.f(rowScope).
                // For example, changed = 0 becomes 4 if that call returns true and 2 if it does
                // not; a caller that already set them keeps its value.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(rowScope)) 4 else 2
                }
                // The mask 0x13 (19) keeps bits 0, 1 and 4. With changed = 18 (16 | 2) the second
                // argument is false, while changed = 20 (16 | 4) gives true because 20 and 19 is
                // 16, not 18.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val homeLabel = resources.getString(2131755319)
                    val homeIcon: E0.f_2 = L3.a_2.a0()
                    val homeChanged = composer.h(navigator)
                    var onHome = composer.Q()
                    // Rebuilds the home callback only when composer.h reports the navigator as
                    // changed or nothing was stored yet. Otherwise the earlier NavRouteLambda is
                    // reused, so the item keeps a stable callback across recompositions.
                    if (homeChanged || onHome === empty) {
                        onHome = NavRouteLambda(navigator, 2)
                        composer.l0(onHome)
                    }
                    val onHomeClick = onHome as Function0<Unit>
                    // Keeps the scope bits (mask 0xe) and ORs in 0x180. For changed = 4 this gives
                    // 4 or 384 = 388. All three items reuse this one value.
                    val itemChanged = changed and 0xe or 0x180
                    NavigationBarItems.item(rowScope, selectedRoute, "home", homeLabel, homeIcon, onHomeClick, composer, itemChanged)
                    val toolsLabel = resources.getString(2131755321)
                    // Cached GridView icon, built on first use
                    var toolsIcon: E0.f_2? = K0_2.f
                    if (toolsIcon == null) {
                        // A 24 by 24 icon named "Filled.GridView". The call sequence that follows
                        // is fixed drawing data, and changing any coordinate or the order of calls
                        // changes the drawn shape.
                        val builder = E0.e_2("Filled.GridView", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = M_2(z0.q_2.b)
                        val path = C5.n_2(1)
                        path.k(3.0f, 3.0f)
                        path.p(8.0f)
                        path.h(8.0f)
                        path.i(11.0f, 3.0f)
                        path.i(3.0f, 3.0f)
                        path.c()
                        path.k(9.0f, 9.0f)
                        path.i(5.0f, 9.0f)
                        path.i(5.0f, 5.0f)
                        path.h(4.0f)
                        path.p(4.0f)
                        path.c()
                        path.k(3.0f, 13.0f)
                        path.p(8.0f)
                        path.h(8.0f)
                        path.p(-8.0f)
                        path.i(3.0f, 13.0f)
                        path.c()
                        path.k(9.0f, 19.0f)
                        path.i(5.0f, 19.0f)
                        path.p(-4.0f)
                        path.h(4.0f)
                        path.p(4.0f)
                        path.c()
                        path.k(13.0f, 3.0f)
                        path.p(8.0f)
                        path.h(8.0f)
                        path.i(21.0f, 3.0f)
                        path.h(-8.0f)
                        path.c()
                        path.k(19.0f, 9.0f)
                        path.h(-4.0f)
                        path.i(15.0f, 5.0f)
                        path.h(4.0f)
                        path.p(4.0f)
                        path.c()
                        path.k(13.0f, 13.0f)
                        path.p(8.0f)
                        path.h(8.0f)
                        path.p(-8.0f)
                        path.h(-8.0f)
                        path.c()
                        path.k(19.0f, 19.0f)
                        path.h(-4.0f)
                        path.p(-4.0f)
                        path.h(4.0f)
                        path.p(4.0f)
                        path.c()
                        // The third argument here is 1, while the Settings icon below passes 0 at
                        // the same position.
                        E0.e_2.a(builder, path.a, 1, fill)
                        toolsIcon = builder.b()
                        // Written back only after builder.b() returns, so an exception during the
                        // build leaves the field null and the next call tries again.
                        K0_2.f = toolsIcon
                    }
                    val toolsChanged = composer.h(navigator)
                    var onTools = composer.Q()
                    if (toolsChanged || onTools === empty) {
                        // Same pattern as home, but with route argument 3 and its own remembered
                        // slot, which is taken by the second composer.Q() in order.
                        onTools = NavRouteLambda(navigator, 3)
                        composer.l0(onTools)
                    }
                    NavigationBarItems.item(rowScope, selectedRoute, "tools", toolsLabel, toolsIcon, onTools as Function0<Unit>, composer, itemChanged)
                    val settingsLabel = resources.getString(2131755307)
                    // Cached Settings icon, built on first use
                    var settingsIcon: E0.f_2? = K0_2.g
                    if (settingsIcon == null) {
                        val builder = E0.e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = E0.H_2.a
                        val fill = M_2(z0.q_2.b)
                        val path = C5.n_2(1)
                        path.k(19.14f, 12.94f)
                        path.f(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                        path.f(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                        path.j(2.03f, -1.58f)
                        path.f(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                        path.j(-1.92f, -3.32f)
                        path.f(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                        path.j(-2.39f, 0.96f)
                        path.f(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                        path.i(14.4f, 2.81f)
                        path.f(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                        path.h(-3.84f)
                        path.f(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                        path.i(9.25f, 5.35f)
                        path.e(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                        path.i(5.24f, 5.33f)
                        path.f(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                        path.i(2.74f, 8.87f)
                        path.e(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                        path.j(2.03f, 1.58f)
                        path.e(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                        path.m(0.02f, 0.64f, 0.07f, 0.94f)
                        path.j(-2.03f, 1.58f)
                        path.f(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                        path.j(1.92f, 3.32f)
                        path.f(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                        path.j(2.39f, -0.96f)
                        path.f(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                        path.j(0.36f, 2.54f)
                        path.f(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                        path.h(3.84f)
                        path.f(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                        path.j(0.36f, -2.54f)
                        path.f(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                        path.j(2.39f, 0.96f)
                        path.f(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                        path.j(1.92f, -3.32f)
                        path.f(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                        path.i(19.14f, 12.94f)
                        path.c()
                        path.k(12.0f, 15.6f)
                        path.f(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                        path.m(1.62f, -3.6f, 3.6f, -3.6f)
                        path.m(3.6f, 1.62f, 3.6f, 3.6f)
                        path.l(13.98f, 15.6f, 12.0f, 15.6f)
                        path.c()
                        // Built from path.a just like the GridView icon, but with 0 where that one
                        // passes 1.
                        E0.e_2.a(builder, path.a, 0, fill)
                        settingsIcon = builder.b()
                        K0_2.g = settingsIcon
                    }
                    val settingsChanged = composer.h(navigator)
                    var onSettings = composer.Q()
                    if (settingsChanged || onSettings === empty) {
                        // Route argument 4. The three NavRouteLambda values (2, 3 and 4) each
                        // belong to one item, in the order home, tools, settings.
                        onSettings = NavRouteLambda(navigator, 4)
                        composer.l0(onSettings)
                    }
                    NavigationBarItems.item(rowScope, selectedRoute, "settings", settingsLabel, settingsIcon, onSettings as Function0<Unit>, composer, itemChanged)
                } else {
                    // Taken when composer.T returns false. None of the three items is emitted and
                    // no label string is fetched.
                    composer.W()
                }
                return Unit
            }

            1 -> {
                val resources = resourcesOrCallback as Resources
                // emailState is cast to X but stored as V0_2. Only .value is read, and it must
                // hold a String or the cast fails.
                val emailState: V0_2<*> = firstCapture as X<*>
                val confirmState = secondCapture as V0_2<*>
                val buttonScope = scope as G0_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val messageId: Int
                    // Without an '@' the confirmation field is not examined at all, and the third
                    // message is chosen.
                    if ((emailState.value as String).contains('@')) {
                        val confirmValue = (confirmState.value as String).trim().lowercase()
                        val normalizedEmail = (emailState.value as String).trim().lowercase()
                        messageId = if (confirmValue == normalizedEmail) 2131756104 else 2131756105
                    } else {
                        messageId = 2131756130
                    }
                    val text = resources.getString(messageId)
                    // Renders the selected text through P2_2.b with everything else left at its
                    // default arguments. The 262142 mask is the same in branch 2.
                    P2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
                return Unit
            }

            2 -> {
                val resources = resourcesOrCallback as Resources
                val grantedState = firstCapture as V0_2<*>
                val planState = secondCapture as V0_2<*>
                val buttonScope = scope as G0_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // grantedState must hold a Boolean. planState is read up to three times, and
                    // each read is cast to MembershipPlans on its own.
                    val text = if (grantedState.value as Boolean)
                        resources.getString(2131755265, (planState.value as MembershipPlans).monthlyPriceText())
                    else
                        resources.getQuantityString(2131623947, (planState.value as MembershipPlans).trialDays,
                            (planState.value as MembershipPlans).trialDays)
                    P2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
                return Unit
            }

            3 -> {
                val navigator = secondCapture as NavController
                val viewModel = firstCapture as AppViewModel
                val resources = resourcesOrCallback as Resources
                val cardScope = scope as B.C_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                // Mask 0x11 keeps bits 0 and 4. Unlike branches 0, 5 and 6, the scope bits are
                // never filled in here, because the card scope is not passed on.
                val hasChanges = (changed and 0x11) != 16
                val skipBit = changed and 1
                // Read but not used afterwards in this branch.
                val applier: H0_2 = composer.a
                if (composer.T(skipBit, hasChanges)) {
                    // Row modifier derived from modifierCompanion with the argument 12. The row is
                    // laid out by rowPolicy, built from B.j.a and verticalAlignment.
                    val paddedModifier: s0.q_2 = B.c_2.w(modifierCompanion, 12)
                    val verticalAlignment: s0.h_2 = s0.b_2.o
                    val rowPolicy: F0_2 = D0_2.a(B.j.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals: k0_2 = composer.l()
                    val rowModifier: s0.q_2 = s0.a_2.c(composer, paddedModifier)
                    val nodeFactory: R0.f_2 = R0.g_2.b
                    composer.e0()
                    // When composer.S is true, a new node is created through
                    // composer.k(nodeFactory); otherwise composer.o0() is called. The column below
                    // repeats the same choice.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val policySetter: R0.e_2 = R0.g_2.f
                    // The policy, locals, key hash, node update and modifier are applied in this
                    // fixed order for the row, and again in the same order for the column.
                    c0.f_2.G(composer, rowPolicy, policySetter)
                    val localsSetter: R0.e_2 = R0.g_2.e
                    c0.f_2.G(composer, rowLocals, localsSetter)
                    val keyHashSetter: R0.e_2 = R0.g_2.g
                    c0.f_2.G(composer, rowKeyHash, keyHashSetter)
                    val nodeUpdate: R0.d_2 = R0.g_2.h
                    c0.f_2.C(composer, nodeUpdate)
                    val modifierSetter: R0.e_2 = R0.g_2.d
                    c0.f_2.G(composer, rowModifier, modifierSetter)
                    // The weight given to n0_2 is the literal 1.0f, which passes this
                    // greater-than-zero check.
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = n0_2(1.0f, true)
                    // The column is arranged by B.j.c and s0.b_2.q. It takes the weighted
                    // modifier, so it fills the row width left over by the buttons.
                    val columnPolicy: B.B_2 = B.z_2.a(B.j.c, s0.b_2.q, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: k0_2 = composer.l()
                    val columnModifier: s0.q_2 = s0.a_2.c(composer, weightModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, columnPolicy, policySetter)
                    c0.f_2.G(composer, columnLocals, localsSetter)
                    c0.f_2.G(composer, columnKeyHash, keyHashSetter)
                    c0.f_2.C(composer, nodeUpdate)
                    c0.f_2.G(composer, columnModifier, modifierSetter)
                    val title = resources.getString(2131756064)
                    val typographyLocal: W0_2 = a3_2.a
                    // The title and description use two different typography entries, .i and .l,
                    // read through composer.j(typographyLocal).
                    P2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as Z2_2).i, composer, 0, 0,
                        131070)
                    val description = resources.getString(2131756142)
                    P2_2.b(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as Z2_2).l, composer, 0, 0,
                        131070)
                    // Order matters: the two texts come between the column's composer.e0() and
                    // this call, and both buttons come after it. The second composer.p(true) at
                    // the end follows them, giving two e0 calls and two p(true) calls.
                    composer.p(true)
                    val navigatorChanged = composer.h(navigator)
                    var onConfirm = composer.Q()
                    if (navigatorChanged || onConfirm === empty) {
                        // The primary button navigates through NavigationFunction(navigator, 2)
                        // and is rebuilt only when the navigator changes.
                        onConfirm = NavigationFunction(navigator, 2)
                        composer.l0(onConfirm)
                    }
                    Z.t_2.b(onConfirm as Function0<Unit>, null, false, null, null, null, null, null,
                        m0.t_2.d(181567163, ButtonLabel(resources, 1), composer), composer, 805306368, 510)
                    val viewModelChanged = composer.h(viewModel)
                    var onSecondary = composer.Q()
                    if (viewModelChanged || onSecondary === empty) {
                        // The secondary button acts on the view model rather than the navigator,
                        // so its callback depends only on viewModel.
                        onSecondary = ViewModelAction(viewModel, 26)
                        composer.l0(onSecondary)
                    }
                    Z.t_2.i(onSecondary as Function0<Unit>, null, false, null, null, null,
                        m0.t_2.d(1293003214, ButtonLabel(resources, 2), composer), composer, 805306368, 510)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return Unit
            }

            4 -> {
                val options = firstCapture as List<*>
                val onSelect = resourcesOrCallback as Function1<String, Unit>
                val expandedState = secondCapture as X<*>
                val menuScope = scope as B.C_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    for (entry in options) {
                        // Each list entry must be a Pair whose first element is the String value
                        // handed to onSelect and whose second is the String shown. An empty list
                        // emits no items.
                        val option = entry as Pair<*, *>
                        val value = option.first as String
                        val label = option.second as String
                        val itemText: m0.o_2 = m0.t_2.d(1891144417, TextLabel(label, 6, 0.toByte()), composer)
                        // Both checks are always evaluated because of the non-short-circuit `or`.
                        // The callback is rebuilt when either the shared onSelect or this entry's
                        // value differs from the last composition.
                        val selectionChanged = composer.f(onSelect) or composer.f(value)
                        var onClick = composer.Q()
                        if (selectionChanged || onClick === empty) {
                            // Captures the expandedState alongside the value, so the click can act
                            // on the menu's expanded flag as well as report the choice.
                            onClick = OptionSelectAction(onSelect, value, expandedState, 1)
                            composer.l0(onClick)
                        }
                        Z.m_2.b(itemText, onClick as Function0<Unit>, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }

            5 -> {
                val activity = firstCapture as MainActivity
                val enabledState = secondCapture as V0_2<*>
                val resources = resourcesOrCallback as Resources
                val flowRow = scope as Y_2
                val composer = composerArg as c0.F_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(flowRow)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Read once for the first button and again for the second, so both buttons
                    // follow the same Boolean state.
                    val enabled = enabledState.value as Boolean
                    val scopeBits = changed and 0xe
                    // scopeBits == 4 means the flow-row scope was flagged as changed. For example,
                    // changed = 4 forces a rebuild even when composer.h(activity) is false.
                    val firstChanged = (scopeBits == 4) or composer.h(activity)
                    var onFirst = composer.Q()
                    if (firstChanged || onFirst === empty) {
                        // Both ActivityAction callbacks capture the flow-row scope and the
                        // activity. They differ only in the trailing code, 23 here and 24 below.
                        onFirst = ActivityAction(flowRow, activity, 23)
                        composer.l0(onFirst)
                    }
                    Z.t_2.b(onFirst as Function0<Unit>, null, enabled, null, null, null, null, null,
                        m0.t_2.d(-1615147376, ButtonLabel(resources, 26), composer), composer, 805306368, 506)
                    val enabledAgain = enabledState.value as Boolean
                    val scopeFlag = if (scopeBits == 4) 1 else 0
                    // Same decision as firstChanged, written as an Int: 1 if either the activity
                    // or the scope changed, and 0 otherwise.
                    val secondChanged = (if (composer.h(activity)) 1 else 0) or scopeFlag
                    var onSecond = composer.Q()
                    if (secondChanged != 0 || onSecond === empty) {
                        onSecond = ActivityAction(flowRow, activity, 24)
                        composer.l0(onSecond)
                    }
                    Z.t_2.g(onSecond as Function0<Unit>, null, enabledAgain, null, null, null, null,
                        m0.t_2.d(-1935843634, ButtonLabel(resources, 27), composer), composer, 805306368, 506)
                } else {
                    composer.W()
                }
                return Unit
            }

            6 -> {
                val settings = firstCapture as UserSettings
                val onRotationSelected = secondCapture as Function1<Int, Unit>
                val resources = resourcesOrCallback as Resources
                val flowRow = scope as Y_2
                val composer = composerArg as c0.F_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Same fill-in as branch 0 with the test inverted: 4 when composer.f(flowRow)
                    // returns true, else 2.
                    changed = changed or if (!composer.f(flowRow)) 2 else 4
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Exactly four buttons, in order 0, 90, 180, 270. If settings.cameraRotation
                    // holds any other value, all four take the unselected branch.
                    for (rotation in listOf(0, 90, 180, 270)) {
                        if (settings.cameraRotation == rotation) {
                            // The two branches open with different keys (1598918951 and
                            // 1598923482), and each closes with its own composer.p(false) before
                            // the next rotation.
                            composer.b0(1598918951)
                            var onClick = composer.Q()
                            if (onClick === empty) {
                                // The selected rotation's callback depends on no inputs, so it is
                                // built only when the slot is still empty. It is passed with
                                // enabled = false.
                                onClick = SelectedOptionAction(10)
                                composer.l0(onClick)
                            }
                            // Each button gets flowRow.a(modifierCompanion, 1.0f), so the four
                            // buttons share the row width equally.
                            Z.t_2.b(onClick as Function0<Unit>, flowRow.a(modifierCompanion, 1.0f), false, null, null, null, null, null,
                                m0.t_2.d(-764496708, RotationButtonLabel(rotation, 0, resources), composer), composer, 805306374, 508)
                            composer.p(false)
                            // Skips the unselected branch below, so each rotation emits exactly
                            // one button.
                            continue
                        }
                        composer.b0(1598923482)
                        // The rotation is compared as an Int through composer.d. A callback made
                        // for 90 is not reused for 180, because each loop position has its own
                        // slot.
                        val selectionChanged = composer.f(onRotationSelected) or composer.d(rotation)
                        var onClick = composer.Q()
                        if (selectionChanged || onClick === empty) {
                            // Captures the rotation value and onRotationSelected, so clicking
                            // passes this specific angle to the callback.
                            onClick = V.I_2(rotation, 3, onRotationSelected)
                            composer.l0(onClick)
                        }
                        Z.t_2.g(onClick as Function0<Unit>, flowRow.a(modifierCompanion, 1.0f), false, null, null, null, null,
                            m0.t_2.d(2056166023, RotationButtonLabel(rotation, 1, resources), composer), composer, 805306368, 508)
                        composer.p(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }

            7 -> {
                val activity = firstCapture as MainActivity
                val itemsState: V0_2<*> = secondCapture as X<*>
                val resources = resourcesOrCallback as Resources
                val flowRow = scope as Y_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(1 and changed, (changed and 0x11) != 16)) {
                    // The first button appears only when the list in itemsState is non-empty. Its
                    // callback uses action code 20.
                    if (!(itemsState.value as List<*>).isEmpty()) {
                        composer.b0(137407964)
                        val activityChanged = composer.h(activity)
                        var onClick = composer.Q()
                        if (activityChanged || onClick === empty) {
                            onClick = ActivityAction(activity, 20)
                            composer.l0(onClick)
                        }
                        Z.t_2.b(onClick as Function0<Unit>, null, false, null, null, null, null, null,
                            m0.t_2.d(858774246, ButtonLabel(resources, 21), composer), composer, 805306368, 510)
                    } else {
                        // The empty-list path still opens a group under a different key, so the
                        // single composer.p(false) below closes either branch.
                        composer.b0(-79123193)
                    }
                    composer.p(false)
                    val activityChanged = composer.h(activity)
                    var onClick = composer.Q()
                    if (activityChanged || onClick === empty) {
                        // The second button is always shown, whether or not the list is empty, and
                        // uses action code 21.
                        onClick = ActivityAction(activity, 21)
                        composer.l0(onClick)
                    }
                    Z.t_2.g(onClick as Function0<Unit>, null, false, null, null, null, null,
                        m0.t_2.d(1840638093, ButtonLabel(resources, 22), composer), composer, 805306368, 510)
                } else {
                    composer.W()
                }
                return Unit
            }

            else -> {
                // Reached for variant 7's successors and any unhandled value. firstCapture must be
                // a Function1<DropdownChoice, Unit> and secondCapture an X.
                val onSelect = firstCapture as Function1<DropdownChoice, Unit>
                val resources = resourcesOrCallback as Resources
                val expandedState = secondCapture as X<*>
                val menuScope = scope as B.C_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(1 and changed, (changed and 0x11) != 16)) {
                    // One menu item per DropdownChoice constant, in declaration order. The text
                    // for each comes from B.w_2(25, resources, choice).
                    for (choice in DropdownChoice.values()) {
                        val itemText: m0.o_2 = m0.t_2.d(182395420, B.w_2(25, resources, choice), composer)
                        // Keyed on choice.ordinal rather than the constant itself, so the callback
                        // is rebuilt only if onSelect changes or the ordinal at that position
                        // differs.
                        val selectionChanged = composer.f(onSelect) or composer.d(choice.ordinal)
                        var onClick = composer.Q()
                        if (selectionChanged || onClick === empty) {
                            // The callback captures onSelect, the chosen constant and
                            // expandedState. The trailing 17 is passed as given.
                            onClick = D.o_2(onSelect, choice, expandedState, 17)
                            composer.l0(onClick)
                        }
                        Z.m_2.b(itemText, onClick as Function0<Unit>, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
