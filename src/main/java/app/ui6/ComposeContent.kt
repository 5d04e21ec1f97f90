/*
 * Packs three composable bodies into one function object. Each public constructor stores a fixed
 * kind number, one Boolean flag and its other arguments in the untyped first, second and third
 * slots, and invoke casts those slots back according to kind. Kind 1 forwards to
 * PermissionStatusCard, kind 2 picks a string from resources and passes it to P2_2.b, and kind 0
 * passes a HeaderContent built from title, resources and navController to d1_2.a. The slot types
 * must match the kind, or the casts in invoke throw ClassCastException.
 */
package app.ui6

import ai.anthropic.AiProvider
import android.content.Context
import android.content.res.Resources
import app.setup.PermissionStatusCard
import app.setup.providerDisplayName
import c0.F_2
import c0.f_2
import com.meta.wearable.dat.core.types.PermissionStatus
import app.navigation2.s_2
import m0.t_2
import Z.P2_2
import Z.d1_2

/** Composable content bodies; [kind] selects which one runs. */
internal class ComposeContent private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (F_2, Int) -> Unit {

    /**
     * The compact argument becomes the flag, so kind 1 passes it to PermissionStatusCard as the
     * third argument.
     */
    constructor(
        deviceModel: String,
        permissionStatus: PermissionStatus,
        compact: Boolean,
        onRequestSpeechPermission: () -> Unit,
        changed: Int,
    ) : this(1, compact, deviceModel, permissionStatus, onRequestSpeechPermission)

    /**
     * Slot order differs from the parameter order: context goes into first and resources into
     * second, and kind 2 reads them back that way.
     */
    constructor(flag: Boolean, resources: Resources, context: Context, provider: AiProvider) :
        this(2, flag, context, resources, provider)

    constructor(visible: Boolean, title: String, resources: Resources, navController: s_2) :
        this(0, visible, title, resources, navController)

    override fun invoke(p1: F_2, p2: Int) {
        when (kind) {
            0 -> {
                val title = first as String
                val resources = second as Resources
                val navController = third as s_2
                // Kinds 0 and 2 both test p2's low bits in the same way: the first argument is bit
                // 0, and the second is true unless bits 0–1 equal 2. For example, p2 = 2 gives (0,
                // false) and p2 = 3 gives (1, true). When T returns false, the branch calls W
                // instead.
                if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                    if (flag) {
                        p1.b0(1887884650)
                        d1_2.a(
                            null, 0L, 0L, 0.0f, null,
                            t_2.d(-1906660503, HeaderContent(title, resources, navController, 0), p1),
                            p1, 196608,
                        )
                    } else {
                        // Each side of the flag passes its own constant to b0, and both then reach
                        // the shared p(false) call.
                        p1.b0(1879766587)
                    }
                    p1.p(false)
                } else {
                    p1.W()
                }
            }
            1 -> {
                val deviceModel = first as String
                val permissionStatus = second as PermissionStatus
                @Suppress("UNCHECKED_CAST")
                val onRequestSpeechPermission = third as () -> Unit
                PermissionStatusCard(deviceModel, permissionStatus, flag, onRequestSpeechPermission, p1, f_2.I(1))
            }
            else -> {
                val resources = second as Resources
                val context = first as Context
                val provider = third as AiProvider
                if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                    // The flag selects between a fixed string and a formatted one that takes the
                    // provider's display name as its argument.
                    val string: String = if (flag) {
                        resources.getString(2131756246)
                    } else {
                        resources.getString(2131755212, providerDisplayName(context, provider))
                    }
                    P2_2.b(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 0, 0, 262142)
                } else {
                    p1.W()
                }
            }
        }
    }
}
