/*
 * Draws lines of text from a state holder in one of three modes. Modes 0 and 1 show a fallback
 * string resource when the held list is empty, then show each list entry from last to first; mode
 * 1 also puts a styled header line above them. Any other mode treats the held value as a nullable
 * string and shows it, or a fallback string resource when it is null. Every branch first asks
 * composer.T whether to draw, and calls composer.W instead when it returns false.
 */
package app.setup

import android.content.res.Resources
import kotlin.jvm.functions.Function2

// Renders a list of log lines newest first; mode selects the header and the empty text.
class LogListContent(
    val resources: Resources,
    itemsState: c0.X,
    val mode: Int
) : Function2<c0.F_2, Int, Unit> {

    /**
     * The constructor's c0.X argument is stored here with the type c0.V0_2, so c0.X must be
     * assignable to it. Every branch reads value from it, so it must hold a List in modes 0 and 1
     * and a String or null in other modes.
     */
    val itemsState: c0.V0_2 = itemsState

    override fun invoke(composer: c0.F_2, changed: Int) {
        when (mode) {
            0 -> {
                // The second argument is false only when the two low bits of changed equal 2. For
                // example, changed 6 gives 6 and 3 = 2, so false, while changed 7 gives 3, so
                // true, with 1 as the first argument.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val items = itemsState
                    if ((items.value as List<*>).isEmpty()) {
                        Z.P2_2.b(com.facebook.wearable.airship.api.a_2.i(composer, 1423045270, resources, 2131755548,
                            "getString(...)"), null, (composer.j(Z.d0_2.a) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262138)
                    } else {
                        // composer.b0 runs only when the list is non-empty, while the
                        // composer.p(false) below runs on both paths.
                        composer.b0(1154902172)
                    }
                    composer.p(false)
                    // asReversed gives a reversed view, so the last entry is drawn first:
                    // ["a","b","c"] appears as c, b, a. Each entry is cast to String, so any other
                    // element type throws ClassCastException.
                    for (log in (items.value as List<*>).asReversed()) {
                        Z.P2_2.b(log as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(Z.a3_2.a) as Z.Z2_2).o, composer, 0, 0, 131070)
                    }
                } else {
                    composer.W()
                }
            }
            1 -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The header is drawn even when the list is empty, so the empty text appears
                    // below it.
                    val header = resources.getString(2131755578)
                    val headerStyle = (composer.j(Z.a3_2.a) as Z.Z2_2).o
                    val colorScheme = Z.d0_2.a
                    Z.P2_2.b(header, null, (composer.j(colorScheme) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        headerStyle, composer, 0, 0, 131066)
                    val items = itemsState
                    if ((items.value as List<*>).isEmpty()) {
                        Z.P2_2.b(com.facebook.wearable.airship.api.a_2.i(composer, -1318827633, resources, 2131755549,
                            "getString(...)"), null, (composer.j(colorScheme) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262138)
                    } else {
                        composer.b0(2055547515)
                    }
                    composer.p(false)
                    for (log in (items.value as List<*>).asReversed()) {
                        Z.P2_2.b(log as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(Z.a3_2.a) as Z.Z2_2).o, composer, 0, 0, 131070)
                    }
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A non-null value that is not a String makes this cast throw; null falls back
                    // to a string resource.
                    var value = itemsState.value as String?
                    if (value == null) {
                        value = resources.getString(2131756260)
                    }
                    Z.P2_2.b(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(Z.a3_2.a) as Z.Z2_2).l, composer, 0, 0, 131070)
                } else {
                    composer.W()
                }
            }
        }
    }
}
