package app.ui4

import P0.O_2
import P0.S_2
import S0.m0_2
import V.H_2
import V.P0_2
import V.u0_2
import V.y0_2
import Z.P2_2
import Z.Z2_2
import Z.a3_2
import Z.c0_2
import Z.d0_2
import Z.i2_2
import Z.l2_2
import c0.F_2
import c0.V0_2
import c0.X
import x.B0_2
import kotlin.jvm.functions.Function3
import android.view.Surface
import android.opengl.EGLContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each branch casts captured and the arguments to fixed types, so a kind paired with the wrong
 * captured value fails with ClassCastException. Kinds outside 0..11 take the else branch.
 */
class MultiLambda(val kind: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    // The owner argument is accepted but not kept
    constructor(mutex: l7.c_2, owner: l7.b_2?) : this(7, mutex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // Selection request: offsets are mapped unless they are already original
            val textField = captured as T.j
            var start = p1 as Int
            var end = p2 as Int
            val skipMapping = p3 as Boolean
            if (!skipMapping) {
                start = textField.z.i(start)
            }
            if (!skipMapping) {
                end = textField.z.i(end)
            }
            var handled = true
            if (textField.x) {
                val selection = textField.v.b
                // The selection is packed with start in the high 32 bits and end in the low 32.
                // For example, (3L shl 32) or 7L means 3..7. An unchanged range returns false.
                if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                    // Both offsets must lie in 0..text length inclusive. Otherwise the manager is
                    // reset and false is returned without sending a new value.
                    if (minOf(start, end) >= 0 && maxOf(start, end) <= textField.v.a.f.length) {
                        // Only a mapped, non-collapsed range calls h(true). A collapsed range, or
                        // one given in original offsets, gets the same reset as the out-of-range
                        // case, but its value is still sent.
                        if (!skipMapping && start != end) {
                            textField.A.h(true)
                        } else {
                            val manager = textField.A
                            manager.t(false)
                            manager.q(K.K_2.None)
                        }
                        textField.w.v.invoke(h1.w_2(textField.v.a, text.layout.E_2.b(start, end), null))
                    } else {
                        val manager = textField.A
                        manager.t(false)
                        manager.q(K.K_2.None)
                        handled = false
                    }
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        1 -> {
            val target = captured as u0_2
            val modifier = p1 as s0.q_2
            val composer = p2 as F_2
            composer.b0(-1914520728)
            val density = composer.j(m0_2.h) as o1.c_2
            var sizeSlot = composer.Q()
            val empty = c0.k_2.a
            // A slot holding c0.k_2.a counts as empty. The size state is created once and reused
            // on later calls.
            if (sizeSlot === empty) {
                sizeSlot = c0.f_2.x(o1.l_2(0L))
                composer.l0(sizeSlot)
            }
            val size = sizeSlot as X
            val targetChanged = composer.h(target)
            var providerSlot = composer.Q()
            // The provider is rebuilt when target changes and the updater when density changes, so
            // each closure holds the current value.
            if (targetChanged || providerSlot === empty) {
                providerSlot = E.k_2(8, target, size)
                composer.l0(providerSlot)
            }
            val provider = providerSlot as Function0<*>
            val densityChanged = composer.f(density)
            var updaterSlot = composer.Q()
            if (densityChanged || updaterSlot === empty) {
                updaterSlot = y0_2(density, size, 0)
                composer.l0(updaterSlot)
            }
            val updater = updaterSlot as Function1<*, *>
            val result = s0.a_2.a(modifier, G.n_2(2, provider, updater))
            composer.p(false)
            result
        }
        // This is the same as kind 1 apart from the group key and the constants 10 and 2 passed to
        // E.k_2 and y0_2.
        2 -> {
            val target = captured as P0_2
            val modifier = p1 as s0.q_2
            val composer = p2 as F_2
            composer.b0(1980580247)
            val density = composer.j(m0_2.h) as o1.c_2
            var sizeSlot = composer.Q()
            val empty = c0.k_2.a
            if (sizeSlot === empty) {
                sizeSlot = c0.f_2.x(o1.l_2(0L))
                composer.l0(sizeSlot)
            }
            val size = sizeSlot as X
            val targetChanged = composer.h(target)
            var providerSlot = composer.Q()
            if (targetChanged || providerSlot === empty) {
                providerSlot = E.k_2(10, target, size)
                composer.l0(providerSlot)
            }
            val provider = providerSlot as Function0<*>
            val densityChanged = composer.f(density)
            var updaterSlot = composer.Q()
            if (densityChanged || updaterSlot === empty) {
                updaterSlot = y0_2(density, size, 2)
                composer.l0(updaterSlot)
            }
            val updater = updaterSlot as Function1<*, *>
            val result = s0.a_2.a(modifier, G.n_2(2, provider, updater))
            composer.p(false)
            result
        }
        3 -> {
            val camera = captured as a6.a_2
            val surface = p1 as Surface
            val width = p2 as Int
            val height = p3 as Int
            // The whole body is skipped once camera.i is true, so a repeated call keeps the first
            // surface and size.
            if (!camera.i) {
                if (!surface.isValid) {
                    throw IllegalArgumentException("Make sure the Surface is valid")
                }
                if (camera.i) {
                    throw IllegalStateException("Preview already started, stopPreview before startPreview again")
                }
                // This is set before the setup steps, so if one of them throws, camera.i stays
                // true and later calls do nothing.
                camera.i = true
                if (!camera.e.b.get()) {
                    camera.e.b()
                }
                if (!camera.j.i) {
                    camera.j.a(camera.e.i.E())
                }
                val glInterface = camera.e
                val previewManager = glInterface.g
                val mainManager = glInterface.c
                // Attach the preview surface only once the main EGL context is ready
                if ((mainManager.i as AtomicBoolean).get()) {
                    previewManager.U()
                    previewManager.u(2, 2, surface, mainManager.f as EGLContext)
                }
                val sizedInterface = camera.e
                // The size is recorded even when the main context is not ready and no surface was
                // attached.
                sizedInterface.l = width
                sizedInterface.m = height
            }
            Unit
        }
        4 -> {
            val scrollConfig = captured as l2_2
            val scope = p1 as S_2
            val placeable = (p2 as O_2).z((p3 as o1.a_2).a)
            val offset = if (o1.f_2.b(Float.NaN, Float.NaN)) {
                // The alignment line sits at half the width for Vertical and half the height
                // otherwise. For example, 200 by 80 vertical gives 100.
                if (scrollConfig.l == B0_2.Vertical) placeable.e / 2 else placeable.f / 2
            } else {
                scope.k0(Float.NaN)
            }
            val width = placeable.e
            val height = placeable.f
            val line = i2_2.f
            scope.s(width, height, mapOf(line to offset), B.l_2(placeable, 11))
        }
        5 -> {
            val heightProvider = captured as Function0<*>
            val scope = p1 as S_2
            val measurable = p2 as O_2
            val constraints = p3 as o1.a_2
            val dp = (heightProvider.invoke() as o1.f_2).e
            // A dp that matches Float.NaN under o1.f_2.b gives 0 instead of being converted
            // through k0.
            val minHeight = o1.b_2.f(constraints.a, if (!o1.f_2.b(dp, Float.NaN)) scope.k0(dp) else 0)
            val placeable = measurable.z(o1.a_2.a(constraints.a, 0, 0, minHeight, 0, 11))
            val width = placeable.e
            val height = placeable.f
            val placement = B.l_2(placeable, 12)
            scope.s(width, height, emptyMap(), placement)
        }
        6 -> {
            val handler = captured as (Throwable) -> Any?
            handler.invoke(p1 as Throwable)
            Unit
        }
        7 -> {
            // Clear the owner, then unlock
            val mutex = captured as l7.c_2
            l7.c_2.l.set(mutex, null)
            mutex.i(null)
            Unit
        }
        8 -> {
            (captured as l7.h_2).c()
            Unit
        }
        9 -> {
            val label = captured as S2.s_2
            val composer = p2 as F_2
            val changed = p3 as Int
            // T gets bit 0 of changed and whether changed and 0x11 differs from 16. For example,
            // 0x10 gives (0, false) and 0x13 gives (1, true). When T returns false, W runs instead
            // of the text.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                P2_2.b(label.f as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.W()
            }
            Unit
        }
        10 -> {
            val content = captured as (Any?, Any?) -> Any?
            val composer = p2 as F_2
            val changed = p3 as Int
            // This uses the same check as kind 9; content receives the composer and 0.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.W()
            }
            Unit
        }
        11 -> {
            val text = captured as V0_2
            val composer = p2 as F_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                val value = text.value as String
                val style = (composer.j(a3_2.a) as Z2_2).j
                P2_2.b(value, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0,
                    0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        else -> {
            val handles = captured as K.X
            val newPosition = p2 as L0.w_2
            // Only the c field of the second argument is used; the first and third arguments are
            // ignored.
            handles.f.d(newPosition.c, H_2.d)
            Unit
        }
    }
}
