package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import ca.weltatec.belvito.R

/** Content of a `Button` / `OutlinedButton`: `R.string.up_arrow` formatted with [formatArg]. */
internal class ButtonLabel(
    private val formatArg: Int,
    private val caseId: Int,
    private val resources: Resources
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val composer = p2 as c0.F_2
        val changed = p3 as Int
        // The second argument is false only when the bits 0x11 of changed are exactly 16, that is
        // bit 4 set and bit 0 clear; composer.T gets that value with the low bit.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val string = resources.getString(
                R.string.up_arrow,
                *arrayOf<Any>(formatArg)
            )
            Z.P2_2.b(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.W()
        }
        return Unit
    }
}
