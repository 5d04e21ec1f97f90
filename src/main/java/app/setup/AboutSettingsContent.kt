package app.setup

import android.content.res.Resources
import app.ui6.ComponentsKt
import app.components.DismissLabel
import app.navigation2.NavController
import app.setup.NavigateAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Composable body picked by variant. 0 draws a confirm button and a dismiss button. 1 draws a
 * message and one action button. Any other value draws three settings rows.
 */
class AboutSettingsContent(
    val resources: Resources,
    val state: NavController,
    val variant: Int,
) : Function2<c0.F_2, Int, Unit> {

    /**
     * Callers that leave out variant get 0, the confirm and dismiss pair.
     */
    constructor(state: NavController, resources: Resources) : this(resources, state, 0)

    override fun invoke(composer: c0.F_2, changed: Int) {
        val variant = this.variant
        val empty = c0.k_2.a
        val state = this.state
        val resources = this.resources
        when (variant) {
            0 -> {
                // The second argument is false only when the low two bits of changed are 2. For
                // example, changed = 6 gives 6 and 3 = 2, so it is false. When T returns false,
                // the else branch calls W and nothing is drawn.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val confirmChanged = composer.h(state)
                    var onConfirm = composer.Q()
                    // A new NavigateAction is built only when the check on state reports true or
                    // the stored value is still empty. Otherwise the value from Q is used as is.
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = NavigateAction(state, 25)
                        composer.l0(onConfirm)
                    }
                    Z.t_2.i(onConfirm as Function0<Unit>, null, false, null, null, null,
                        m0.t_2.d(-150453515, ConfirmLabel(resources, 9), composer), composer, 805306368, 510)
                    // The dismiss callback has its own check and stored value although it also
                    // depends only on state. It differs from the confirm one only by code, 26
                    // against 25.
                    val dismissChanged = composer.h(state)
                    var onDismiss = composer.Q()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = NavigateAction(state, 26)
                        composer.l0(onDismiss)
                    }
                    Z.t_2.e(onDismiss as Function0<Unit>, null, false, null, null,
                        m0.t_2.d(-263174028, DismissLabel(resources, 16), composer), composer, 1572864, 62)
                } else {
                    composer.W()
                }
            }
            1 -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val message = resources.getString(2131756136)
                    val style = composer.j(Z.a3_2.a).k
                    Z.P2_2.b(message, null, composer.j(Z.d0_2.a).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 0, 0, 131066)
                    val actionChanged = composer.h(state)
                    var onAction = composer.Q()
                    if (actionChanged || onAction === empty) {
                        // This single action uses SettingsNavigateAction with code 3, not
                        // NavigateAction.
                        onAction = SettingsNavigateAction(state, 3)
                        composer.l0(onAction)
                    }
                    Z.t_2.i(onAction as Function0<Unit>, null, false, null, null, null,
                        m0.t_2.d(-843627783, ActionLabel(resources, 9), composer), composer, 805306368, 510)
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val firstIcon = u3.a_2.v()
                    val firstTitle = resources.getString(2131756306)
                    val firstSubtitle = resources.getString(2131756414)
                    // The rows are drawn in a fixed order with codes 17, 18 and then 19 for the
                    // last row.
                    val firstChanged = composer.h(state)
                    var onFirst = composer.Q()
                    if (firstChanged || onFirst === empty) {
                        onFirst = SettingsNavigateAction(state, 17)
                        composer.l0(onFirst)
                    }
                    ComponentsKt.settingsRow(firstIcon, firstTitle, firstSubtitle, null, onFirst as Function0<Unit>,
                        composer, 0, 8)
                    val secondIcon = G8.b_2.x()
                    val secondTitle = resources.getString(2131755302)
                    val secondSubtitle = resources.getString(2131756393)
                    val secondChanged = composer.h(state)
                    var onSecond = composer.Q()
                    if (secondChanged || onSecond === empty) {
                        onSecond = SettingsNavigateAction(state, 18)
                        composer.l0(onSecond)
                    }
                    ComponentsKt.settingsRow(secondIcon, secondTitle, secondSubtitle, null, onSecond as Function0<Unit>,
                        composer, 0, 8)
                    // The info icon is built once and cached.
                    var infoIcon = C7.c_2.b
                    // Null means no earlier invocation built the icon. The result is written back
                    // to C7.c_2.b at the end of this block, so later invocations skip building the
                    // path.
                    if (infoIcon == null) {
                        val builder = E0.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = E0.H_2.a
                        val fill = z0.M_2(z0.q_2.b)
                        val path = C5.n_2(1)
                        path.k(12.0f, 2.0f)
                        path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.m(4.48f, 10.0f, 10.0f, 10.0f)
                        path.m(10.0f, -4.48f, 10.0f, -10.0f)
                        path.l(17.52f, 2.0f, 12.0f, 2.0f)
                        path.c()
                        path.k(13.0f, 17.0f)
                        path.h(-2.0f)
                        path.p(-6.0f)
                        path.h(2.0f)
                        path.p(6.0f)
                        path.c()
                        path.k(13.0f, 9.0f)
                        path.h(-2.0f)
                        path.i(11.0f, 7.0f)
                        path.h(2.0f)
                        path.p(2.0f)
                        path.c()
                        E0.e_2.a(builder, path.a, 0, fill)
                        infoIcon = builder.b()
                        C7.c_2.b = infoIcon
                    }
                    val category = SettingsCategory.AI
                    val aboutTitle = resources.getString(2131756233)
                    // The version text is formatted from the literal passed here, so it changes
                    // only when this string is edited.
                    val versionText = resources.getString(2131756405, "1.13.3")
                    val aboutChanged = composer.h(state)
                    var onAbout = composer.Q()
                    if (aboutChanged || onAbout === empty) {
                        onAbout = SettingsNavigateAction(state, 19)
                        composer.l0(onAbout)
                    }
                    ComponentsKt.settingsRow(infoIcon, aboutTitle, versionText, null, onAbout as Function0<Unit>,
                        composer, 0, 8)
                } else {
                    composer.W()
                }
            }
        }
    }
}
