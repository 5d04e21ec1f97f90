/*
 * Supplies button content as a three-argument function whose Resources and selector t are fixed at
 * construction; each invoke casts its arguments, may return early through the composer, then
 * passes the string resources that t selects, with the composer, to shared calls, always returning
 * Unit.
 */
package app.setup

import android.content.res.Resources
import app.ui6.ComponentsKt

/**
 * t selects one of twenty-one numbered branches, 0 to 20; any other value, negative ones included,
 * falls through to the else branch.
 */
class ResourceButtonContent(
    private val r: Resources,
    private val t: Int,
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // These casts throw if the composer is not a c0.F_2 or if changed is null or not an Int;
        // the first argument is never read.
        val composer = composerArg as c0.F_2
        val changed = changedArg as Int
        // Skip the content when the composer reports nothing to recompose
        if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
            composer.W()
            return Unit
        }
        // Most branches differ only in the resource id passed to the same call with identical
        // trailing arguments; branches 3, 17 and else differ in shape.
        when (t) {
            0 -> Z.P2_2.b(r.getString(2131755226), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            1 -> Z.P2_2.b(r.getString(2131755217), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            2 -> Z.P2_2.b(r.getString(2131756399), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            3 -> {
                Z.P2_2.b(r.getString(2131755241), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                // Branch 3 is the only numbered branch with a second call, which gets the value of
                // U6.a_2.D() and a further string.
                Z.E0_2.b(U6.a_2.D(), r.getString(2131755289), null, 0L, composer, 0, 12)
            }
            4 -> Z.P2_2.b(r.getString(2131755232), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            5 -> Z.P2_2.b(r.getString(2131756239), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            6 -> Z.P2_2.b(r.getString(2131756245), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            7 -> Z.P2_2.b(r.getString(2131755301), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            8 -> Z.P2_2.b(r.getString(2131756308), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            9 -> Z.P2_2.b(r.getString(2131755330), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            10 -> Z.P2_2.b(r.getString(2131756264), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // Branch 11 reads the same resource id as branch 7, so both show identical text.
            11 -> Z.P2_2.b(r.getString(2131755301), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            12 -> Z.P2_2.b(r.getString(2131755223), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            13 -> Z.P2_2.b(r.getString(2131755304), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            14 -> Z.P2_2.b(r.getString(2131756535), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            15 -> Z.P2_2.b(r.getString(2131756597), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            16 -> Z.P2_2.b(r.getString(2131755287), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            17 -> {
                val text = r.getString(2131756600)
                // Unlike the other branches, 17 reads a style and a color through composer.j and
                // passes them, with the result of B.c_2.A, where the others pass nulls and zeros,
                // along with 48 and 131064 in place of 0 and 262142.
                val style = (composer.j(Z.a3_2.a) as Z.Z2_2).k
                val color = (composer.j(Z.d0_2.a) as Z.c0_2).s
                Z.P2_2.b(
                    text, B.c_2.A(s0.n_2.a, 0.0f, 0.0f, 0.0f, 24, 7), color, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, style, composer, 48, 0, 131064
                )
            }
            18 -> Z.P2_2.b(r.getString(2131755242), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            19 -> Z.P2_2.b(r.getString(2131755220), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            20 -> Z.P2_2.b(r.getString(2131756617), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            else -> {
                // Every t outside 0 to 20 lands here and passes an icon, a title and a subtitle to
                // ComponentsKt.LabeledText instead of a single string.
                val icon = G8.b_2.B()
                val title = r.getString(2131756611)
                val subtitle = r.getString(2131756618)
                ComponentsKt.LabeledText(icon, title, subtitle, null, composer, 0)
            }
        }
        return Unit
    }
}
