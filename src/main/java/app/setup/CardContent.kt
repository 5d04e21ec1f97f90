package app.setup

import android.content.res.Resources
import app.billing2.MembershipPlans
import app.labels.TextLabel

// Card body; kind 0 and kind 1 show different texts above the two buttons.
class CardContent private constructor(
    val kind: Int,
    val resources: Resources,
    val items: MembershipPlans,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val title: String
) : (B.C_2, c0.F_2, Int) -> Unit {
    /**
     * The two public constructors differ only in where title sits. This one gives kind 0, and the
     * one below gives kind 1, so reordering arguments switches the layout.
     */
    constructor(resources: Resources, items: MembershipPlans, onClick: () -> Unit, onLongClick: () -> Unit, title: String) : this(0, resources, items, onClick, onLongClick, title)

    constructor(resources: Resources, title: String, items: MembershipPlans, onClick: () -> Unit, onLongClick: () -> Unit) : this(1, resources, items, onClick, onLongClick, title)

    override fun invoke(cardScope: B.C_2, composer: c0.F_2, changed: Int) {
        // Only the constructors set kind, so it is 0 or 1; every value other than 0 renders the
        // kind 1 layout.
        when (kind) {
            0 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val padded = B.c_2.w(s0.n_2.a, 16)
                    val measurePolicy = B.z_2.a(B.j.g(8), s0.b_2.q, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = s0.a_2.c(composer, padded)
                    val constructor = R0.g_2.b
                    // Emits the column layout node
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, measurePolicy, R0.g_2.f)
                    c0.f_2.G(composer, localMap, R0.g_2.e)
                    c0.f_2.G(composer, hashCode, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, modifier, R0.g_2.d)
                    val heading = resources.getString(2131755742)
                    val typography = Z.a3_2.a
                    Z.P2_2.b(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as Z.Z2_2).h, composer, 0,
                        0, 131070)
                    val n = items.trialDays
                    // n both selects the plural form and fills the placeholder; for example, 7
                    // trial days give the form and text for 7.
                    val quantityString = resources.getQuantityString(2131623938, n, n)
                    Z.P2_2.b(quantityString, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                    val fillWidth: B.J_2 = B.J0_2.a
                    // In kind 0, title is the first button's label. In kind 1 it goes into the
                    // heading instead.
                    val buttonLabel = m0.t_2.d(276965862, TextLabel(title, 5), composer)
                    // onClick drives the first button and onLongClick the second; this is the same
                    // in both kinds.
                    Z.t_2.b(onClick, fillWidth, false, null, null, null, null, null, buttonLabel, composer, 805306416, 508)
                    val priceText = resources.getString(2131755776, items.monthlyPriceText())
                    Z.P2_2.b(priceText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as Z.Z2_2).l, composer, 0,
                        0, 131070)
                    val secondLabel = m0.t_2.d(360107321, ButtonLabelContent(resources, 2), composer)
                    Z.t_2.i(onLongClick, fillWidth, false, null, null, null, secondLabel, composer, 805306416, 508)
                    // This closes the column opened by composer.e0(); everything emitted in
                    // between becomes its child, so the two calls must stay paired.
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val padded = B.c_2.w(s0.n_2.a, 16)
                    val measurePolicy = B.z_2.a(B.j.g(8), s0.b_2.q, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = s0.a_2.c(composer, padded)
                    val constructor = R0.g_2.b
                    // Emits the column layout node
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, measurePolicy, R0.g_2.f)
                    c0.f_2.G(composer, localMap, R0.g_2.e)
                    c0.f_2.G(composer, hashCode, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, modifier, R0.g_2.d)
                    val heading = resources.getString(2131755788, title)
                    val typography = Z.a3_2.a
                    Z.P2_2.b(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as Z.Z2_2).h, composer, 0,
                        0, 131070)
                    val monthlyPrice = items.monthlyPriceText()
                    val escapedPrice = MembershipPlans.formatPrice(items.priceAmount)
                    // The line shows both the monthly price text and the formatted priceAmount.
                    val priceLine = resources.getString(2131755740, monthlyPrice, escapedPrice)
                    Z.P2_2.b(priceLine, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    val note = resources.getString(2131755754)
                    Z.P2_2.b(note, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as Z.Z2_2).l, composer, 0,
                        0, 131070)
                    val fillWidth: B.J_2 = B.J0_2.a
                    val buttonLabel = m0.t_2.d(-905308522, ButtonLabelContent(resources, 6), composer)
                    Z.t_2.b(onClick, fillWidth, false, null, null, null, null, null, buttonLabel, composer, 805306416, 508)
                    val secondLabel = m0.t_2.d(2029569699, ButtonLabelContent(resources, 7), composer)
                    Z.t_2.i(onLongClick, fillWidth, false, null, null, null, secondLabel, composer, 805306416, 508)
                    // Same pairing as in kind 0: this closes the column opened above.
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
        }
    }
}
