package app.setup

import android.content.res.Resources
import app.icons.SupportIcons
import app.preview.ComponentPreviewFixtures
import app.rows.SettingsRows

// Content of a single settings row item; kind selects the row (0-4).
class SettingsItemContent(
    val resources: Resources,
    val navigator: d2.s_2,
    val enabledState: c0.V0_2,
    val kind: Int
) : (E.l_2, c0.F_2, Int) -> Unit {
    /**
     * This constructor always builds kind 4, which takes the else branch below. Its parameter
     * order differs from the primary one (enabledState before navigator).
     */
    constructor(resources: Resources, enabledState: c0.V0_2, navigator: d2.s_2) : this(resources, navigator, enabledState, 4)

    override fun invoke(itemScope: E.l_2, composer: c0.F_2, changed: Int) {
        // Kinds 0 to 3 pick a fixed row; any other value, 4 included, shows the last row.
        when (kind) {
            0 -> {
                // The row is emitted only when composer.T allows it; otherwise composer.W() skips
                // this group and the previous output is kept.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val icon = L3.a_2.c0()
                    val title = resources.getString(2131755277)
                    val subtitle = resources.getString(2131756593)
                    // The row's enabled flag is the inverse of enabledState's boolean value; the
                    // same holds for every kind.
                    val enabled = !AnthropicClient.getBooleanValue(enabledState)
                    val modifier: B.J_2 = B.J0_2.a
                    val navigatorChanged = composer.h(navigator)
                    // Remembered click handler, recreated when the navigator changes
                    var onClick = composer.Q()
                    // The handler is cached in the composer slot. c0.k_2.a marks an empty slot, so
                    // the first composition always creates one. Later passes replace it only when
                    // navigator changes.
                    if (navigatorChanged || onClick === c0.k_2.a) {
                        onClick = ClickLambda(navigator, 26)
                        composer.l0(onClick)
                    }
                    SettingsRows.ClickableRow(icon, title, subtitle, enabled, modifier, onClick as Function0<*>, composer, 24576)
                } else {
                    composer.W()
                }
            }
            1 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val icon = SupportIcons.donationIcon()
                    val title = resources.getString(2131755239)
                    val subtitle = resources.getString(2131756589)
                    val enabled = !AnthropicClient.getBooleanValue(enabledState)
                    val modifier: B.J_2 = B.J0_2.a
                    val navigatorChanged = composer.h(navigator)
                    var onClick = composer.Q()
                    if (navigatorChanged || onClick === c0.k_2.a) {
                        onClick = NavigationAction(navigator, 1)
                        composer.l0(onClick)
                    }
                    SettingsRows.ClickableRow(icon, title, subtitle, enabled, modifier, onClick as Function0<*>, composer, 24576)
                } else {
                    composer.W()
                }
            }
            2 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val icon = ComponentPreviewFixtures.serversIcon()
                    val title = resources.getString(2131755322)
                    val subtitle = resources.getString(2131756594)
                    val enabled = !AnthropicClient.getBooleanValue(enabledState)
                    val modifier: B.J_2 = B.J0_2.a
                    val navigatorChanged = composer.h(navigator)
                    var onClick = composer.Q()
                    if (navigatorChanged || onClick === c0.k_2.a) {
                        onClick = NavigationAction(navigator, 0)
                        composer.l0(onClick)
                    }
                    SettingsRows.ClickableRow(icon, title, subtitle, enabled, modifier, onClick as Function0<*>, composer, 24576)
                } else {
                    composer.W()
                }
            }
            3 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val icon = com.google.android.gms.internal.play_billing.n0_2.H()
                    val title = resources.getString(2131756598)
                    val subtitle = resources.getString(2131756592)
                    val enabled = !AnthropicClient.getBooleanValue(enabledState)
                    val modifier: B.J_2 = B.J0_2.a
                    val navigatorChanged = composer.h(navigator)
                    var onClick = composer.Q()
                    if (navigatorChanged || onClick === c0.k_2.a) {
                        onClick = ClickLambda(navigator, 28)
                        composer.l0(onClick)
                    }
                    SettingsRows.ClickableRow(icon, title, subtitle, enabled, modifier, onClick as Function0<*>, composer, 24576)
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val icon = ComponentPreviewFixtures.keyboardIcon()
                    val title = resources.getString(2131755328)
                    val subtitle = resources.getString(2131755233)
                    val enabled = !AnthropicClient.getBooleanValue(enabledState)
                    val modifier: B.J_2 = B.J0_2.a
                    // This handler also captures enabledState, so it must be rebuilt when either
                    // input changes. The non-short-circuit `or` runs both change checks on every
                    // pass.
                    val stateChanged = composer.f(enabledState)
                    val changedAny = stateChanged or composer.h(navigator)
                    var onClick = composer.Q()
                    if (changedAny || onClick === c0.k_2.a) {
                        onClick = KeyboardSourceAction(navigator, enabledState, 1)
                        composer.l0(onClick)
                    }
                    SettingsRows.ClickableRow(icon, title, subtitle, enabled, modifier, onClick as Function0<*>, composer, 24576)
                } else {
                    composer.W()
                }
            }
        }
    }
}
