/*
 * Supplies two composable bodies, with kind deciding how the five captured values and four
 * arguments are read. Kind 0 works out which back-stack entry to show and passes it to k2.y_2.c
 * with a lambda built from it and scope. Other kinds draw the row at index from the captured list
 * and keep its click action in the composer between recompositions.
 */
package app.device.ui

import S0.e0_2
import Z.v2_2
import android.content.res.Resources
import app.data.ListEntry
import app.ui.ListEntryClickAction
import app.ui.listEntryRow
import c0.F_2
import c0.V0_2
import c0.X
import t.g0_2

/**
 * Composable bodies selected by [kind]. Kind 0 shows a back-stack entry's content
 * inside its owners; any other kind renders one row of a lazy list.
 */
class EntryContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as s.l_2
                val entry = p2 as d2.d_2?
                val composer = p3 as F_2
                val isCurrent = (first as g0_2).d.value == second as d2.d_2?
                // Unless the flag is set or this is the current entry, only keep the entry
                // while an equal one is still in the list.
                val shown = if (!((fourth as X).value as Boolean) && !isCurrent) {
                    ((fifth as V0_2).value as List<d2.d_2>).lastOrNull { entry == it }
                } else {
                    entry
                }
                // With no entry to show, nothing is drawn; the two branches pass different keys to
                // b0 and both end with p(false).
                if (shown == null) {
                    composer.b0(105930796)
                } else {
                    composer.b0(-1520603531)
                    k2.y_2.c(shown, third as p0.b_2, m0.t_2.d(-1263531443, Z.B_2(7, shown, scope), composer), composer, 384)
                }
                composer.p(false)
                return Unit
            }
            else -> {
                val resources = fourth as Resources?
                val itemScope = p1 as D.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as F_2
                val changed = (p4 as Number).toInt()
                // When changed has neither bit of mask 6 set, itemScope is checked with f, adding
                // 4 or 2; the bits of mask 0x30 are handled the same way for index, adding 32 or
                // 16.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // With dirty equal to 146, (dirty and 0x93) is 146, so T receives false as its
                // second argument; whenever T returns false, W runs instead of the row.
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (first as List<*>)[index] as ListEntry
                    composer.b0(-1550434755)
                    val inputsChanged = composer.h(second as e0_2) or composer.h(item) or
                        composer.h(third as d7.B_2) or composer.h(resources)
                    var onClick = composer.Q()
                    // A new ListEntryClickAction is built and stored with l0 only when h reports a
                    // changed input or Q returned c0.k_2.a; otherwise the stored action is reused.
                    if (inputsChanged || onClick == c0.k_2.a) {
                        val action = ListEntryClickAction(second as e0_2, item, third as d7.B_2, fifth as v2_2, resources)
                        composer.l0(action)
                        onClick = action
                    }
                    listEntryRow(item, onClick as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
