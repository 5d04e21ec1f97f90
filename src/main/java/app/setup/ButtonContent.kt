package app.setup

import android.content.res.Resources
import app.membership.MembershipPlan
import app.settings.UserSettings

/**
 * Label content for several buttons and list items; [kind] selects which one is drawn.
 */
class ButtonContent(
    val resources: Resources,
    val state: c0.V0_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor always gives kind 0, the model name label. It takes state before resources.
     */
    constructor(state: c0.V0_2, resources: Resources) : this(resources, state, 0)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 clear. For
                // example, 16 gives false, while 17 and 0 give true. The same guard is used in
                // every kind.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    var label: String = (state.value as UserSettings).modelName
                    // When a7.m_2.W0 holds for the model name, a fixed resource string is shown
                    // instead.
                    if (a7.m_2.W0(label)) {
                        label = resources.getString(2131755219)
                    }
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
                    Z.E0_2.b(C7.c_2.l(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.W()
                }
            }

            1 -> {
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val booleanValue = state.value as Boolean
                    // The Boolean state picks one of two fixed strings.
                    val text = resources.getString(if (booleanValue) 2131756327 else 2131756240)
                    Z.P2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }

            2 -> {
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val plan = state.value as MembershipPlan
                    val price = MembershipPlan.formatPrice(plan.lifetimeAmount)
                    // The plan's lifetime amount is formatted by MembershipPlan.formatPrice and
                    // passed as the format argument.
                    val text = resources.getString(2131756091, price)
                    Z.P2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }

            else -> {
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Every kind other than 0, 1 and 2 lands here. Its text depends only on
                    // SettingsListItems.isEnabled(state).
                    val enabled = SettingsListItems.isEnabled(state)
                    val text = resources.getString(if (enabled) 2131756590 else 2131756596)
                    val style = (composer.j(Z.a3_2.a) as Z.Z2_2).k
                    val color = (composer.j(Z.d0_2.a) as Z.c0_2).s
                    Z.P2_2.b(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
