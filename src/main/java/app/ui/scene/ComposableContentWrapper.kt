/*
 * Unpacks its three arguments as a modifier, `composer` and an int bit mask. It uses bits of that
 * mask to choose between running the body and calling `composer.W()`. The body caches a callback
 * built from `anchor` on `composer` and attaches it to the modifier. It then passes `startTime`,
 * `layoutInfo` and `content` on to `B_2.b`.
 */
package app.ui.scene

import P0.P_2
import Z.n0_2
import c0.F_2
import c0.V0_2
import c0.k0_2
import text.layout.N_2
import t.w0_2

class ComposableContentWrapper(
    anchor: w0_2,
    @JvmField val startTime: Long,
    @JvmField val layoutInfo: N_2,
    @JvmField val content: Function2<*, *, *>,
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val anchor: V0_2 = anchor

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as s0.q_2
        val composer = p2 as F_2
        var changed = (p3 as Number).toInt()
        // If bits 2 and 4 are clear, for example `changed` = 0, one of them is set: 4 when
        // `composer.f(modifier)` is true, otherwise 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(modifier)) 4 else 2
        }
        // `0x13` is 19. `changed` = 2 gives 2, which is not 18, so true is passed; `changed` = 18
        // gives 18, so false is passed.
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            val state = anchor
            val stateChanged = composer.f(state)
            var onChange = composer.Q()
            // Remembers the modifier callback, recreating it when the state object changes.
            if (stateChanged || onChange === c0.k_2.a) {
                onChange = n0_2(state, 2)
                composer.l0(onChange)
            }
            val boxModifier = z0.w_2.o(modifier, onChange as Function1<*, *>)
            // Emits a layout node for the box and places the content inside it.
            val measurePolicy: P_2 = B.r_2.d(s0.b_2.e, false)
            val keyHash = c0.f_2.t(composer)
            val locals: k0_2 = composer.l()
            val materialized = s0.a_2.c(composer, boxModifier)
            val factory = R0.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            c0.f_2.G(composer, measurePolicy, R0.g_2.f)
            c0.f_2.G(composer, locals, R0.g_2.e)
            val setKeyHash = R0.g_2.g
            // `B.g_2.v` runs when `composer.S` is true or the value read by `Q()` differs from
            // `keyHash`.
            if (composer.S || composer.Q() != keyHash) {
                B.g_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            c0.f_2.G(composer, materialized, R0.g_2.d)
            app.ui.scene.B_2.b(startTime, layoutInfo, content, composer, 0)
            composer.p(true)
        } else {
            composer.W()
        }
        return Unit
    }
}
