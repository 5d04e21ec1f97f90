/*
 * Renders one observed state as composed content, and the constructor's kind picks one of eight
 * renderings. Most kinds cast stateValue.value to the type they expect and pass one of two
 * resource strings to Z.P2_2.b. Kind 3 builds a row of chips from ChipOptions.options instead, and
 * kind 6 adds an icon call after a fixed string. invoke expects a c0.F_2 in arg1 and an Int flag
 * word in arg2. Every branch gates its work on composer.T and calls composer.W when the gate
 * fails.
 */
package app.setup

import android.content.res.Resources
import com.meta.wearable.dat.core.types.RegistrationState
import kotlin.jvm.functions.Function3
import app.ui.content.ButtonIconContent

/**
 * kind is fixed for the life of an instance, and stateValue is read on every invoke, so its type
 * must match what that kind casts it to.
 */
class ActionLabelContent(
    val resources: Resources,
    val stateValue: c0.X,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Takes its arguments in a different order and fixes kind to 3, the chip row, so the state
     * passed here must hold a String.
     */
    constructor(stateValue: c0.X, resources: Resources) : this(
        resources,
        stateValue,
        3,
    )

    /**
     * Any kind outside 0 to 6, negatives included, falls to the else branch. A wrong type in arg1
     * or arg2 makes the casts throw ClassCastException.
     */
    override fun invoke(value: Any?, arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                // The gate gets the low bit of flags and whether bits 0 and 4 together differ from
                // 16. For example, flags 16 gives 0 and false, flags 17 gives 1 and true, and
                // flags 0 gives 0 and true.
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // true selects the first string resource and false selects the second; a null
                    // value fails the non-null cast.
                    val state = (stateValue.value as Boolean)
                    Z.P2_2.b(
                        if (state) resources.getString(2131755318) else resources.getString(2131755362),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
            1 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // Only the exact REGISTERING value picks the first string, and every other
                    // registration state shows the second.
                    val state = (stateValue.value as RegistrationState)
                    val registering = RegistrationState.REGISTERING
                    Z.P2_2.b(
                        if (state == registering) resources.getString(2131755228) else resources.getString(2131755224),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
            2 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val state = (stateValue.value as Boolean)
                    Z.P2_2.b(
                        if (state) resources.getString(2131755590) else resources.getString(2131755599),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
            3 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // One chip is emitted per entry, in list order; the cast checks only that the
                    // value is a List, so a wrong element type fails when the loop reaches that
                    // element.
                    for (option in ChipOptions.options as List<E6.j<*, *>>) {
                        val key = option.e
                        val state = stateValue
                        // Selection is exact, case-sensitive String equality against the option's
                        // e; more than one chip can be selected if options share a key.
                        val selected = key == (state.value as String)
                        val changed = composer.f(option)
                        // The click handler is remembered per option.
                        var onClick = composer.Q()
                        // A new HomeActionRunner is built and stored with composer.l0 when
                        // composer.f(option) is true or composer.Q returns c0.k_2.a. Otherwise the
                        // handler that composer.Q returned is reused.
                        if (changed || onClick === c0.k_2.a) {
                            onClick = HomeActionRunner(2, option, state)
                            composer.l0(onClick)
                        }
                        // Each chip gets its selected flag, the click handler, and a label built
                        // by m0.t_2.d from ButtonIconContent(19, resources, option) under the
                        // fixed key -1069203611.
                        Z.Z_2.e(
                            selected,
                            onClick as () -> Unit,
                            m0.t_2.d(-1069203611, ButtonIconContent(19, resources, option), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.W()
                }
            }
            4 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // An empty or whitespace-only String selects the first resource, and any other
                    // text selects the second.
                    val state = (stateValue.value as String)
                    Z.P2_2.b(
                        if (state.isBlank()) resources.getString(2131755702) else resources.getString(2131755700),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
            5 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // Uses the same blank test as kind 4, with its own pair of strings.
                    val state = (stateValue.value as String)
                    Z.P2_2.b(
                        if (state.isBlank()) resources.getString(2131755713) else resources.getString(2131755706),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
            6 -> {
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // The fixed string is emitted first, and then the icon call runs inside the
                    // same gate.
                    Z.P2_2.b(
                        resources.getString(2131756035),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                    // The one Boolean picks both the icon, k2.y_2.p() for true and r4.a_2.y() for
                    // false, and the string beside it, so the two always switch together.
                    val state = (stateValue.value as Boolean)
                    Z.E0_2.b(
                        if (state) k2.y_2.p() else r4.a_2.y(),
                        resources.getString(if (state) 2131755222 else 2131755237),
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                // Handles every kind other than 0 to 6 in the same way as kinds 0 and 2, with a
                // different pair of strings.
                val composer = arg1 as c0.F_2
                val flags = arg2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val state = (stateValue.value as Boolean)
                    Z.P2_2.b(
                        if (state) resources.getString(2131755218) else resources.getString(2131756268),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
        }
    }
}
