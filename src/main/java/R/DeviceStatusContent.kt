/*
 * Dispatches one two-argument call to one of ten branches. The int kind picks the branch in
 * invoke, and the four Any? fields carry the values that branch casts back to its own types. The
 * typed constructors fix kind to 9, 1, 7 or 3 and place their arguments in the slots those
 * branches read. The two generic constructors take kind from the caller, so the caller must put
 * each value in the slot the chosen branch expects. Kinds 1, 2, 4, 7, 8 and the fallback hand
 * straight off to one function each, while 0, 3, 5 and 6 build their output inline.
 */
package R

import app.ui.ActionCallback
import android.content.res.Resources
import c0.F_2
import c0.V0_2
import c0.X
import c0.k_2
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.HingeState
import com.meta.wearable.dat.core.types.ThermalLevel
import glasses.glassesPermissionScreen
import glasses.labeledIconRow
import app.belvito.bridge.ActivityAction
import main.PermissionModel
import app.billing2.BannerMessage
import app.billing2.MembershipPlans
import app.ui2.LabelRequest
import app.setup.ButtonContent
import settings.bannerLayout
import settings.plansSection
import settings.speechOptionSelector
import s0.q_2
import Z.P2_2
import Z.Z2_2
import Z.a3_2
import Z.c0_2
import Z.d0_2

/**
 * Several composable bodies sharing one class: [kind] selects the body that runs,
 * and [first] to [fourth] hold the values it captured.
 */
class DeviceStatusContent : (Any?, Any?) -> Any {
    /**
     * Set at construction and never changed. Any value outside 0 to 8 falls through to the image
     * branch, as 9 does.
     */
    @JvmField val kind: Int
    /**
     * Which value lands in each slot depends on the constructor. For example, the kind-3
     * constructor stores the selected state here and resources in third.
     */
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val fourth: Any?

    constructor(image: D0.b_2?, description: String?, modifier: q_2?, placement: P0.W?, marker: Int) {
        kind = 9
        second = image
        third = description
        first = modifier
        fourth = placement
    }

    /**
     * Kind 1: icon, title and subtitle fill second to fourth, and modifier goes to first.
     */
    constructor(icon: E0.f_2?, title: String?, subtitle: String?, modifier: q_2?, marker: Int) {
        kind = 1
        second = icon
        third = title
        fourth = subtitle
        first = modifier
    }

    /**
     * Kind 7: banner goes to fourth and content to third, the reverse of the parameter order,
     * because branch 7 reads them that way.
     */
    constructor(navigation: d2.s_2?, padding: B.u0_2?, banner: BannerMessage?, content: m0.o_2?, marker: Int) {
        kind = 7
        first = navigation
        second = padding
        fourth = banner
        third = content
    }

    /**
     * Generic form for kinds without a typed constructor (0, 2, 4, 5, 6, 8). Arguments are stored
     * in order, and a mismatch with the kind's expected types only shows up as a
     * ClassCastException when invoke runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same effect as the constructor above; the extra marker Int is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, marker: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 3 with no trailing Int. Resources goes to third and selected to second, matching the
     * casts in branch 3.
     */
    constructor(devices: List<*>?, resources: Resources?, selected: X<*>?, status: X<*>?) {
        kind = 3
        first = devices
        third = resources
        second = selected
        fourth = status
    }

    /**
     * Casts to function types and to generic lists are unchecked. A wrong element or parameter
     * type therefore fails later, when the value is called or iterated, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Each branch first casts its four slots back, then either delegates or builds its output.
        // composerArg is cast to F_2 in every branch, and changedArg is cast to Int only where the
        // branch uses it.
        when (kind) {
            0 -> {
                val modifier = first as q_2
                val visible = second as X<*>
                val content = third as m0.o_2
                val host = fourth as StateHolderHost
                val composer = composerArg as F_2
                val changed = changedArg as Int
                // T receives changed and 1, plus whether the low two bits differ from 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When T
                // returns false, the branch calls W instead of building anything.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Q's result is reused unless it is the k_2.a object. In that case a
                    // LabelRequest tied to visible is created and passed to l0, so it is only
                    // built on that path.
                    var callback = composer.Q()
                    val empty = k_2.a
                    if (callback === empty) {
                        callback = LabelRequest(3, visible)
                        composer.l0(callback)
                    }
                    val tracked = P0.x_2.m(modifier, callback as (Any?) -> Unit)
                    val policy = B.r_2.d(s0.b_2.e, true)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = s0.a_2.c(composer, tracked)
                    val factory = R0.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, policy, R0.g_2.f)
                    c0.f_2.G(composer, locals, R0.g_2.e)
                    c0.f_2.G(composer, hash, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, materialized, R0.g_2.d)
                    // content runs before host.content, so the host's output follows it inside the
                    // same group.
                    content.invoke(composer, 0)
                    var dismiss = composer.Q()
                    if (dismiss === empty) {
                        dismiss = ActionCallback(6, visible)
                        composer.l0(dismiss)
                    }
                    host.content(dismiss as () -> Unit, composer, 6)
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val icon = second as E0.f_2
                val title = third as String
                val subtitle = fourth as String
                val modifier = first as q_2
                val composer = composerArg as F_2
                // The four slots pass through unchanged. changedArg is ignored here, and I(1) is
                // passed in its place.
                labeledIconRow(icon, title, subtitle, modifier, composer, c0.f_2.I(1))
            }
            2 -> {
                val model = first as PermissionModel
                val onEvent = second as (Any?) -> Unit
                val flow = third as g7.h0_2
                val activity = fourth as MainActivity
                val composer = composerArg as F_2
                // Same shape as branch 1: the slots go to glassesPermissionScreen and changedArg
                // is ignored.
                glassesPermissionScreen(model, onEvent, flow, activity, composer, c0.f_2.I(1))
            }
            3 -> {
                // This cast is unchecked, so a list holding non-Device items fails only inside the
                // loop, when an element is read as Device.
                val devices = first as List<Device>
                val resources = third as Resources
                // selected is declared as V0_2 but cast to X, so X must be a subtype of V0_2.
                val selected: V0_2<*> = second as X<*>
                val status = fourth as V0_2<*>
                val composer = composerArg as F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // An empty list draws one hint text (resource 2131756320) with style k. The
                    // loop below then has nothing to do, but the status message and footer still
                    // draw.
                    if (devices.isEmpty()) {
                        val hint = com.facebook.wearable.airship.api.a_2.i(composer, -697117367, resources, 2131756320,
                            "getString(...)")
                        val style = (composer.j(a3_2.a) as Z2_2).k
                        P2_2.b(hint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
                    } else {
                        composer.b0(-137114590)
                    }
                    composer.p(false)
                    composer.b0(-697109724)
                    // Each device gets its own group, opened by the same sequence as in branch 0
                    // and closed by p(true) at the end of the body. The group holds the name and
                    // six status lines.
                    for (device in devices) {
                        val columnPolicy = B.z_2.a(B.j.g(4), s0.b_2.q, composer, 6)
                        val columnHash = composer.T.hashCode()
                        val columnLocals = composer.l()
                        val columnModifier = s0.a_2.c(composer, s0.n_2.a)
                        val factory = R0.g_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        c0.f_2.G(composer, columnPolicy, R0.g_2.f)
                        c0.f_2.G(composer, columnLocals, R0.g_2.e)
                        c0.f_2.G(composer, columnHash, R0.g_2.g)
                        c0.f_2.C(composer, R0.g_2.h)
                        c0.f_2.G(composer, columnModifier, R0.g_2.d)
                        val name = device.name
                        val typography = a3_2.a
                        P2_2.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(typography) as Z2_2).h, composer, 0, 0, 131070)
                        // The connection text depends only on whether selected holds a value, so
                        // every device in the list shows the same one.
                        val connection = resources.getString(if (selected.value != null) 2131756321 else 2131756318)
                        P2_2.b(connection, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(typography) as Z2_2).o, composer, 0, 0, 131070)
                        val batteryLevel = device.batteryLevel
                        // Levels outside 0..100 are shown as unknown.
                        var level: Int? = batteryLevel
                        // Example: 87 passes and becomes the argument of 2131756444, while -1 or
                        // 101 become null and fall back to 2131756352. That is the same id every
                        // else branch below uses.
                        if (batteryLevel < 0 || batteryLevel >= 101) {
                            level = null
                        }
                        val battery = level?.let { resources.getString(2131756444, it) }
                            ?: resources.getString(2131756352)
                        // Each status line wraps its chosen value in an outer format string; for
                        // instance, the battery value goes inside 2131756256.
                        val batteryText = resources.getString(2131756256, battery)
                        P2_2.b(batteryText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        // CHARGING and DONNED share id 2131756459, and NOT_CHARGING and DOFFED
                        // share 2131756344, so the charging and donned lines draw from the same
                        // pair of strings.
                        val charging = when (device.chargingState) {
                            ChargingState.CHARGING -> resources.getString(2131756459)
                            ChargingState.NOT_CHARGING -> resources.getString(2131756344)
                            else -> resources.getString(2131756352)
                        }
                        val chargingText = resources.getString(2131756266, charging)
                        P2_2.b(chargingText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        val donned = when (device.donState) {
                            DonState.DONNED -> resources.getString(2131756459)
                            DonState.DOFFED -> resources.getString(2131756344)
                            else -> resources.getString(2131756352)
                        }
                        val donnedText = resources.getString(2131756458, donned)
                        P2_2.b(donnedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        val hinge = when (device.hingeState) {
                            HingeState.OPEN -> resources.getString(2131756361)
                            HingeState.CLOSED -> resources.getString(2131756297)
                            else -> resources.getString(2131756352)
                        }
                        val hingeText = resources.getString(2131756249, hinge)
                        P2_2.b(hingeText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        // Each of the eight listed levels maps to its own id, with UNKNOWN on the
                        // shared fallback; there is no else branch.
                        val thermal = when (device.thermalLevel) {
                            ThermalLevel.UNKNOWN -> resources.getString(2131756352)
                            ThermalLevel.NONE -> resources.getString(2131756347)
                            ThermalLevel.LIGHT -> resources.getString(2131756427)
                            ThermalLevel.MODERATE -> resources.getString(2131756428)
                            ThermalLevel.SEVERE -> resources.getString(2131756429)
                            ThermalLevel.CRITICAL -> resources.getString(2131756425)
                            ThermalLevel.EMERGENCY -> resources.getString(2131756426)
                            ThermalLevel.SHUTDOWN -> resources.getString(2131756430)
                        }
                        val thermalText = resources.getString(2131756420, thermal)
                        P2_2.b(thermalText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        composer.p(true)
                    }
                    composer.p(false)
                    // A null message opens an empty group. Otherwise the message is drawn with
                    // style k and the w value read from d0_2.a.
                    val message = status.value as String?
                    if (message == null) {
                        composer.b0(-132865669)
                    } else {
                        composer.b0(-132865668)
                        val style = (composer.j(a3_2.a) as Z2_2).k
                        P2_2.b(message, null, (composer.j(d0_2.a) as c0_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131066)
                    }
                    composer.p(false)
                    // The footer is drawn in every case, after any message.
                    val footer = resources.getString(2131756324)
                    val footerStyle = (composer.j(a3_2.a) as Z2_2).l
                    P2_2.b(footer, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        footerStyle, composer, 0, 0, 131066)
                } else {
                    composer.W()
                }
            }
            4 -> {
                // Pure delegation to plansSection; changedArg is not used.
                val plans = first as MembershipPlans
                val label = second as String
                val onConfirm = third as () -> Unit
                val onDismiss = fourth as () -> Unit
                val composer = composerArg as F_2
                plansSection(plans, label, onConfirm, onDismiss, composer, c0.f_2.I(1))
            }
            5 -> {
                val resources = first as Resources
                val activity = second as MainActivity
                val activeState = third as V0_2<*>
                val enabledState = fourth as V0_2<*>
                val composer = composerArg as F_2
                val changed = changedArg as Int
                // Same bit test as in branch 0, with W called when it fails.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val title = resources.getString(2131756241)
                    val typography = a3_2.a
                    P2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as Z2_2).k, composer, 0, 0, 131070)
                    // activeState must hold a Boolean: true picks 2131756353 and false picks
                    // 2131756354, while a null value fails the cast.
                    val status = resources.getString(if (activeState.value as Boolean) 2131756353 else 2131756354)
                    P2_2.b(status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as Z2_2).l, composer, 0, 0, 131070)
                    val enabled = enabledState.value as Boolean
                    // onClick is rebuilt whenever h(activity) returns true or Q gives the k_2.a
                    // object. Otherwise the earlier ActivityAction is reused.
                    val activityChanged = composer.h(activity)
                    var onClick = composer.Q()
                    if (activityChanged || onClick === k_2.a) {
                        onClick = ActivityAction(activity, 16)
                        composer.l0(onClick)
                    }
                    // enabledState drives the enabled argument. The inner content gets activeState
                    // through ButtonContent, so it reads the same state as the status line above.
                    Z.t_2.b(onClick as () -> Unit, null, enabled, null, null, null, null, null,
                        m0.t_2.d(-1311316577, ButtonContent(resources, activeState, 1), composer), composer, 805306368, 506)
                    val footer = resources.getString(2131756411)
                    P2_2.b(footer, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as Z2_2).l, composer, 0, 0, 131070)
                } else {
                    composer.W()
                }
            }
            6 -> {
                val resources = first as Resources
                val errorState = second as V0_2<*>
                val linesState = third as V0_2<*>
                val partialState = fourth as V0_2<*>
                val composer = composerArg as F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A non-null error is drawn first, using the s value from d0_2.a. Either way,
                    // the group is closed before the lines are drawn.
                    val error = errorState.value as String?
                    if (error == null) {
                        composer.b0(1286910660)
                        composer.p(false)
                    } else {
                        composer.b0(1286910661)
                        P2_2.b(error, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262138)
                        composer.p(false)
                    }
                    composer.b0(2119726938)
                    // Each item that d1 returns for the lines and 6 is cast to String and drawn
                    // with style k; a non-String item fails at that cast.
                    val iterator = F6.l_2.d1(linesState.value as List<*>, 6).iterator()
                    while (iterator.hasNext()) {
                        P2_2.b(iterator.next() as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(a3_2.a) as Z2_2).k, composer, 0, 0, 131070)
                    }
                    composer.p(false)
                    // The partial text is drawn only when W0 returns false for it.
                    if (!a7.m_2.W0(partialState.value as String)) {
                        composer.b0(2119730650)
                        P2_2.b(partialState.value as String, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    } else {
                        composer.b0(1280074665)
                    }
                    composer.p(false)
                    // The fallback text (2131755274) appears only when the lines list is empty and
                    // W0 returns true for the partial text.
                    if ((linesState.value as List<*>).isEmpty() && a7.m_2.W0(partialState.value as String)) {
                        P2_2.b(com.facebook.wearable.airship.api.a_2.i(composer, 2119735081, resources, 2131755274,
                            "getString(...)"), null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262138)
                    } else {
                        composer.b0(1280074665)
                    }
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
            7 -> {
                val navigation = first as d2.s_2
                val padding = second as B.u0_2
                val banner = fourth as BannerMessage
                val content = third as m0.o_2
                val composer = composerArg as F_2
                // Delegates with I(3457) rather than the I(1) the other delegating branches pass.
                bannerLayout(navigation, padding, banner, content, composer, c0.f_2.I(3457))
            }
            8 -> {
                val title = first as String
                val selected = second as String
                val options = third as List<*>
                val onSelect = fourth as (Any?) -> Unit
                val composer = composerArg as F_2
                // speechOptionSelector receives the slots in order, and options stays an unchecked
                // List<*>.
                speechOptionSelector(title, selected, options, onSelect, composer, c0.f_2.I(1))
            }
            else -> {
                // Reached for kind 9 and for any kind outside 0 to 8.
                val image = second as D0.b_2
                val description = third as String
                val modifier = first as q_2
                val placement = fourth as P0.W
                val composer = composerArg as F_2
                v.x_2.b(image, description, modifier, placement, composer, c0.f_2.I(24969))
            }
        }
        // Every branch ends here, so the caller always gets Unit.
        return Unit
    }
}
