package app.device.ui

import J2.D_2
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import app.session.PhraseSegmenter
import app.session.SessionController
import app.wearable.DeviceViewModel
import app.wearable.OneShotAction
import c0.d0_2
import c0.r0_2
import com.meta.wearable.dat.core.types.Device
import java.io.File
import java.util.concurrent.Callable
import kotlinx.serialization.descriptors.SerialDescriptor
import q7.L_2
import q7.M_2
import app.util.K0_2
import v.D0_2
import v.L0_2
import v.Q_2

/** A zero-argument action; [kind] selects which body runs on [target]. */
class DeferredTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> K0_2.k(target as Context)
        1 -> {
            val controller = target as SessionController
            // Any failure while reading the asset yields null.
            runCatching {
                // use closes the reader whether reading succeeds or throws; the whole file is read
                // into memory.
                val text = controller.app.assets.open("wake/unigram.tsv").bufferedReader().use { it.readText() }
                PhraseSegmenter(text)
            }.getOrNull()
        }
        2 -> {
            (target as Runnable).run()
            Unit
        }
        3 -> (target as Callable<*>).call()
        4 -> (target as D_2).d()
        5 -> {
            val holder = target as m1.b_2
            val offset = holder.g
            // Null when the stored value equals the fixed sentinel or y0.e_2.c reports true; only
            // other values reach holder.e.b.
            if ((offset.value as y0.e_2).a == 9205357640488583168L || y0.e_2.c((offset.value as y0.e_2).a)) {
                null
            } else {
                holder.e.b((offset.value as y0.e_2).a)
            }
        }
        // ":memory:" is SQLite's name for a database held in memory rather than in a file.
        6 -> (target as S2.l_2).o(":memory:")
        7 -> {
            val source = target as m2.t_2
            source.e.o(source.f)
        }
        8 -> {
            val oneShot = target as OneShotAction
            // done is set before the action runs, so a repeated or nested call does nothing. If
            // the action throws, onResult is not called and done stays true.
            if (!oneShot.done) {
                oneShot.done = true
                oneShot.action.invoke()
                oneShot.onResult.invoke(false)
            }
            Unit
        }
        9 -> ((target as DeviceViewModel).repository.state.device.value as Device?)?.name
        10 -> {
            val serializer = target as n7.c_2
            a.a_2.k("ca.weltatec.belvito.ai.ContentBlock", o7.b_2.e, arrayOf<SerialDescriptor>(), n7.b_2(serializer, 0))
        }
        11 -> {
            val descriptor = target as o7.e_2
            M_2.d(descriptor, descriptor.k)
        }
        12 -> {
            val holder = target as p0.a_2
            val saver = holder.e
            // Throws when h was never set rather than saving null.
            val value = holder.h ?: throw IllegalArgumentException("Value should be initialized")
            saver.a(holder, value)
        }
        13 -> {
            val registry = (target as p0.h_2).g
            if (registry != null) {
                val bundle = C7.k_2.e()
                registry.p(bundle)
                // An empty bundle is returned as null, the same as a missing registry.
                if (!bundle.isEmpty) bundle else null
            } else {
                null
            }
        }
        14 -> {
            val observer = target as q0.t_2
            // Deliver each scope's recorded changes to its callback, then clear them.
            do {
                // JVM locks are reentrant, so a nested call on the same thread gets past
                // synchronized; the c flag then makes it skip the drain. The outer loop repeats
                // while observer.c() returns true.
                synchronized(observer.g) {
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopes = observer.f
                            val content = scopes.e
                            val size = scopes.g
                            for (scopeIndex in 0 until size) {
                                val scope = content[scopeIndex] as q0.s_2
                                val changed = scope.g
                                val onChanged = scope.a
                                val keys = changed.b
                                val metadata = changed.a
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // Same scan as over map metadata: groups with no full slot
                                        // are skipped, and the last group has 7 slots.
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                if ((word and 0xffL) < 128L) {
                                                    onChanged.invoke(keys[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            if (slots != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Each scope's set is cleared only after all its keys were
                                // delivered.
                                changed.b()
                            }
                        } finally {
                            // Reset in finally so a throwing callback does not leave later calls
                            // locked out.
                            observer.c = false
                        }
                    }
                }
            } while (observer.c())
            Unit
        }
        15 -> {
            val owner = target as q2.d_2
            owner.lifecycle.a(q2.a_2(owner, 0))
            Unit
        }
        16 -> {
            val counter = target as d0_2
            counter.h(counter.f() + 1)
            Unit
        }
        17 -> {
            val launcher = (target as c.k_2).a.a
                ?: throw IllegalStateException("Launcher has not been initialized")
            launcher.b(null)
            Unit
        }
        18 -> {
            val serializer = target as L_2
            a.a_2.k("kotlin.Unit", o7.h_2.h, arrayOf<SerialDescriptor>(), r0_2(26, serializer))
        }
        19 -> t.d_2.o((target as d7.B_2).T())
        20 -> {
            val animation = target as t.g0_2
            val transition = animation.f
            // With no transition, g falls back to 0.
            animation.g = if (transition != null) (transition.l.value as Number).toLong() else 0L
            Unit
        }
        21 -> {
            val function = (target as Q_2).R
            function?.invoke()
            // Returns true even when R is null.
            true
        }
        22 -> {
            val node = target as L0_2
            val local = R0.l_2.h(node, D0_2.a) as v.u_2?
            node.E = local
            // F is rebuilt from local's a, b and c, and is null when no local is found.
            node.F = if (local != null) v.t_2(local.a, local.b, local.c) else null
            Unit
        }
        else -> {
            val factory = target as w2.g_2
            val name = factory.f
            val helper: SQLiteOpenHelper
            // The file goes under noBackupFilesDir, which Android excludes from automatic backup,
            // only when a name exists and h is set.
            if (name != null && factory.h) {
                val file = File(factory.e.noBackupFilesDir, name)
                helper = w2.f_2(factory.e, file.absolutePath, m4.l_2(24), factory.g, factory.i)
            } else {
                helper = w2.f_2(factory.e, factory.f, m4.l_2(24), factory.g, factory.i)
            }
            helper.setWriteAheadLoggingEnabled(factory.k)
            helper
        }
    }
}
