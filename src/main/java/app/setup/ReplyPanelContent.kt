/*
 * Draws one of three composable panels, chosen by the constructor that built the instance. Mode 0
 * shows a title, a message and two buttons given onCancel and onConfirm. Mode 1 shows a reply
 * button and a cancel button, enabled from four states and the settings. Mode 2 shows a menu with
 * a header, an optional empty entry and one entry per voice. All constructors store into the same
 * six untyped fields, and invoke casts them back according to mode, taking the composer from its
 * second argument and a flag word from its third.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import app.billing2.MembershipPlans
import app.panels.TextContent
import app.panels.VoiceSelectAction
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import app.speech.VoiceOption
import kotlin.jvm.functions.Function3

class ReplyPanelContent : Function3<Any?, Any?, Any?, Unit> {
    // Selects which of the three panels this instance draws.
    val mode: Int
    /**
     * These six fields hold different kinds of value in each mode. They must only be cast as the
     * mode set by the same constructor, since a mismatch throws ClassCastException.
     */
    val name: Any?
    val text: Any?
    val label: Any?
    val plans: Any?
    val onCancel: Any?
    val onConfirm: Any?
    val resources: Resources

    /**
     * Mode 1 layout: name is the settings and text is the view model. Label, plans, onCancel and
     * onConfirm hold the enabled, ready, pending and busy states.
     */
    constructor(
        settings: UserSettings,
        viewModel: AppViewModel,
        enabledState: c0.V0_2,
        readyState: c0.V0_2,
        pendingState: c0.V0_2,
        busyState: c0.V0_2,
        resources: Resources
    ) {
        mode = 1
        name = settings
        text = viewModel
        label = enabledState
        plans = readyState
        onCancel = pendingState
        onConfirm = busyState
        this.resources = resources
    }

    /**
     * Mode 0 keeps each field's own meaning, and plans supplies the count and summary for the
     * message.
     */
    constructor(
        resources: Resources,
        name: String,
        plans: MembershipPlans,
        text: String,
        onCancel: Function0<Unit>,
        onConfirm: Function0<Unit>,
        label: String
    ) {
        mode = 0
        this.resources = resources
        this.name = name
        this.plans = plans
        this.text = text
        this.onCancel = onCancel
        this.onConfirm = onConfirm
        this.label = label
    }

    /**
     * Mode 2 layout: name is the select callback, text the voice list, label the expanded state,
     * plans the view model, onCancel the settings and onConfirm the context.
     */
    constructor(
        onSelect: Function1<*, *>,
        voices: List<*>,
        resources: Resources,
        expandedState: c0.X,
        viewModel: AppViewModel,
        settings: UserSettings,
        context: Context
    ) {
        mode = 2
        name = onSelect
        text = voices
        this.resources = resources
        label = expandedState
        plans = viewModel
        onCancel = settings
        onConfirm = context
    }

    override fun invoke(receiver: Any?, receiver1: Any?, receiver2: Any?) {
        when (mode) {
            0 -> {
                val name = this.name as String
                val plans = this.plans as MembershipPlans
                val text = this.text as String
                val onCancel = this.onCancel as Function0<*>
                val onConfirm = this.onConfirm as Function0<*>
                val label = this.label as String
                val composer = receiver1 as c0.F_2
                val flags = receiver2 as Int
                // The second argument is false only when flags and 0x11 equals 16. Flags 16 or 18
                // give false, while 0 or 17 give true.
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = B.c_2.w(s0.n_2.a, 16f)
                    val measurePolicy = B.z_2.a(B.j.g(8f), s0.b_2.q, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = s0.a_2.c(composer, modifier)
                    val factory = R0.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, measurePolicy, R0.g_2.f)
                    c0.f_2.G(composer, localMap, R0.g_2.e)
                    c0.f_2.G(composer, keyHash, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, materialized, R0.g_2.d)

                    val title = resources.getString(2131755760, name)
                    Z.P2_2.b(
                        title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(Z.a3_2.a) as Z.Z2_2).h,
                        composer, 0, 0, 131070
                    )

                    // The four format arguments go in this order: plans.count, name,
                    // plans.summary(), text. getString throws if the format needs more arguments
                    // than given, and ignores any extras.
                    val message = resources.getString(2131755759, plans.count, name, plans.summary(), text)
                    Z.P2_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

                    val fullWidth = B.J0_2.a
                    // Two buttons follow. The first gets onCancel and a TextContent of label, and
                    // the second gets onConfirm and a ResourceLabel.
                    Z.t_2.b(
                        onCancel, fullWidth, false, null, null, null, null, null,
                        m0.t_2.d(-1087641387, TextContent(label, 6), composer),
                        composer, 805306416, 508
                    )
                    Z.t_2.i(
                        onConfirm, fullWidth, false, null, null, null,
                        m0.t_2.d(1878401186, ResourceLabel(resources, 5), composer),
                        composer, 805306416, 508
                    )
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val settings = name as UserSettings
                val viewModel = text as AppViewModel
                val enabledState = label as c0.V0_2
                val readyState = plans as c0.V0_2
                val pendingState = onCancel as c0.V0_2
                val busyState = onConfirm as c0.V0_2
                val composer = receiver1 as c0.F_2
                val flags = receiver2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // Reply needs all five conditions: enabledState true, voiceReplyEnabled set,
                    // readyState true, a non-null pending value and busyState false. For example,
                    // a pending value while busy disables reply but enables cancel below.
                    val canReply = (enabledState.value as Boolean) && settings.voiceReplyEnabled &&
                        (readyState.value as Boolean) && pendingState.value != null && !(busyState.value as Boolean)
                    val reply = viewModel.replyController
                    // The bound reference to replyByVoice is stored through composer.l0 and read
                    // back by composer.Q. It is rebuilt only when composer.h(reply) is true or the
                    // stored value equals c0.k_2.a; otherwise the earlier reference is reused.
                    val replyChanged = composer.h(reply)
                    var onReply = composer.Q()
                    val empty = c0.k_2.a
                    if (replyChanged || onReply === empty) {
                        val reference = reply::replyByVoice
                        composer.l0(reference)
                        onReply = reference
                    }
                    Z.t_2.b(
                        onReply as Function0<*>, null, canReply, null, null, null, null, null,
                        m0.t_2.d(-1615503678, ResourceLabel(resources, 12), composer),
                        composer, 805306368, 506
                    )

                    // Cancel needs only one condition: busyState true or a non-null pending value.
                    // With neither, it is disabled.
                    val canCancel = (busyState.value as Boolean) || pendingState.value != null
                    // replyController is read again and cached under its own check, so this
                    // reference is kept separately from the reply one.
                    val cancelTarget = viewModel.replyController
                    val cancelChanged = composer.h(cancelTarget)
                    var onCancelReply = composer.Q()
                    if (cancelChanged || onCancelReply === empty) {
                        val reference = cancelTarget::cancel
                        composer.l0(reference)
                        onCancelReply = reference
                    }
                    Z.t_2.g(
                        onCancelReply as Function0<*>, null, canCancel, null, null, null, null,
                        m0.t_2.d(1780110276, ResourceLabel(resources, 13), composer),
                        composer, 805306368, 506
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val onSelect = name as Function1<*, *>
                val voices = text as List<*>
                val expandedState = label as c0.X
                val viewModel = plans as AppViewModel
                val settings = onCancel as UserSettings
                val context = onConfirm as Context
                val composer = receiver1 as c0.F_2
                val flags = receiver2 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val header = m0.t_2.d(-1065072665, ResourceMenuText(resources, 1), composer)
                    // The header callback is a StateCallback over onSelect and expandedState. It
                    // is rebuilt only when composer.f(onSelect) is true or the stored value equals
                    // c0.k_2.a.
                    val selectChanged = composer.f(onSelect)
                    var onHeader = composer.Q()
                    val empty = c0.k_2.a
                    if (selectChanged || onHeader === empty) {
                        onHeader = StateCallback(5, onSelect, expandedState)
                        composer.l0(onHeader)
                    }
                    Z.m_2.b(header, onHeader as Function0<*>, null, null, false, null, null, composer, 6, 508)

                    // An empty list adds one extra entry. Its StateAction over expandedState is
                    // rebuilt only while the stored value equals c0.k_2.a, since no input is
                    // checked. Each branch calls b0 with its own number, and the single
                    // composer.p(false) after the if follows either call.
                    if (voices.isEmpty()) {
                        composer.b0(-1766037527)
                        val emptyItem = m0.t_2.d(-1426825876, ResourceMenuText(resources, 2), composer)
                        var onEmpty = composer.Q()
                        if (onEmpty === empty) {
                            onEmpty = StateAction(8, expandedState)
                            composer.l0(onEmpty)
                        }
                        Z.m_2.b(emptyItem, onEmpty as Function0<*>, null, null, false, null, null, composer, 54, 508)
                    } else {
                        composer.b0(1057809675)
                    }
                    composer.p(false)

                    // Every list element must be a VoiceOption or the cast throws. An empty list
                    // runs no iterations here.
                    for (entry in voices) {
                        val voice = entry as VoiceOption
                        val itemText = m0.t_2.d(-326446729, ItemLabel(1, voice), composer)
                        // Kotlin's infix or on Booleans does not short-circuit, so all five
                        // composer checks run each time. The action is rebuilt if any of them
                        // reports true.
                        val changed = composer.f(onSelect) or composer.f(voice) or composer.h(viewModel) or
                            composer.h(settings) or composer.h(context)
                        var onItem = composer.Q()
                        if (changed || onItem === empty) {
                            val action = VoiceSelectAction(onSelect, viewModel, voice, settings, context, expandedState)
                            composer.l0(action)
                            onItem = action
                        }
                        Z.m_2.b(itemText, onItem as Function0<*>, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.W()
                }
            }
        }
    }
}
