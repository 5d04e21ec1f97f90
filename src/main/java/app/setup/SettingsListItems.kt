package app.setup

import android.content.Context
import android.content.res.Resources
import app.chat.ToggleOption
import app.ui6.ComponentsKt
import app.navigation2.NavController
import app.setup.NavigateAction
import app.settings.UserSettings
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * Draws the settings list: at most one notice card, a heading, the settings grid, and a trailing
 * hint when not English.
 */
class SettingsListItems(
    val isDemo: Boolean,
    val resources: Resources,
    val isCompact: Boolean,
    val appState: NavController,
    val deviceName: String,
    val devices: List<*>,
    val activity: MainActivity,
    val isEnglish: Boolean,
    val viewModel: d7.B_2,
    val actions: AppViewModel,
    val deviceState: c0.X<UserSettings>,
    val context: Context,
    val stateHolder: c0.X<*>,
) : Function3<D.c_2, c0.F_2, Int, Unit> {

    override fun invoke(itemScope: D.c_2, composer: c0.F_2, changed: Int) {
        // This is false only when bit 4 of changed is set and bit 0 is clear. For example, changed
        // = 16 gives false and 17 gives true. In the false case W is called instead of drawing.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val measurePolicy = B.z_2.a(B.j.g(12f), s0.b_2.q, composer, 6)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val modifier = s0.n_2.a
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
            c0.f_2.G(composer, compositeKeyHash, R0.g_2.g)
            c0.f_2.C(composer, R0.g_2.h)
            c0.f_2.G(composer, materialized, R0.g_2.d)
            val isDemo = this.isDemo
            val resources = this.resources
            val appState = this.appState
            val deviceName = this.deviceName
            val isEnglish = this.isEnglish
            val actions = this.actions
            val deviceState = this.deviceState
            val empty = c0.k_2.a
            // The tests run in order and only the first match draws a card: not demo, then a
            // non-empty devices list, then incomplete setup. If none match, no card is drawn.
            if (!isDemo) {
                val darkPrivacy = com.facebook.wearable.airship.api.a_2.i(composer, 1532281952, resources, 2131755755,
                    "getString(...)")
                val isCompact = this.isCompact
                // isCompact picks between two resources for the subtitle and two for the third
                // text.
                val mapSettingsSubtitle = resources.getString(if (isCompact) 2131755717 else 2131755772)
                val privacy = resources.getString(if (isCompact) 2131755770 else 2131755733)
                // Both ConnectionStatusAction callbacks are rebuilt when either appState or
                // deviceName is reported changed. Because of or, both checks always run.
                val firstChanged = composer.h(appState) or composer.f(deviceName)
                var onFirst = composer.Q()
                if (firstChanged || onFirst === empty) {
                    onFirst = ConnectionStatusAction(appState, deviceName, 0)
                    composer.l0(onFirst)
                }
                val firstAction = onFirst as Function0<Unit>
                val secondChanged = composer.h(appState) or composer.f(deviceName)
                var onSecond = composer.Q()
                if (secondChanged || onSecond === empty) {
                    onSecond = ConnectionStatusAction(appState, deviceName, 1)
                    composer.l0(onSecond)
                }
                ComponentsKt.noticeCard(darkPrivacy, mapSettingsSubtitle, privacy, firstAction, false,
                    onSecond as Function0<Unit>, composer, 0)
                composer.p(false)
            } else if (!devices.isEmpty()) {
                val microphoneSubtitle = com.facebook.wearable.airship.api.a_2.i(composer, 1532971144, resources,
                    2131755718, "getString(...)")
                val pairedSubtitle = resources.getString(2131755773)
                val notificationListenerSubtitle = resources.getString(2131755210)
                val activity = this.activity
                val firstChanged = composer.h(activity)
                var onFirst = composer.Q()
                if (firstChanged || onFirst === empty) {
                    onFirst = ActivityAction(activity, 14)
                    composer.l0(onFirst)
                }
                val firstAction = onFirst as Function0<Unit>
                val secondChanged = composer.h(activity)
                var onSecond = composer.Q()
                if (secondChanged || onSecond === empty) {
                    onSecond = ActivityAction(activity, 15)
                    composer.l0(onSecond)
                }
                ComponentsKt.noticeCard(microphoneSubtitle, pairedSubtitle, notificationListenerSubtitle, firstAction,
                    false, onSecond as Function0<Unit>, composer, 0)
                composer.p(false)
            } else if (!deviceState.value.setupComplete) {
                composer.b0(1533409949)
                val speakerSubtitle = resources.getString(if (isEnglish) 2131755786 else 2131755736)
                val englishVoiceSubtitle: String
                if (isEnglish) {
                    // Each stored mode is resolved with the default passed in for that position.
                    val primary = ToggleOption.fromKey(deviceState.value.primaryMode, ToggleOption.PRIMARY_DEFAULT)
                    val secondary =
                        ToggleOption.fromKey(deviceState.value.secondaryMode, ToggleOption.SECONDARY_DEFAULT)
                    val tertiary = ToggleOption.fromKey(deviceState.value.tertiaryMode, ToggleOption.TERTIARY_DEFAULT)
                    englishVoiceSubtitle = resources.getString(
                        2131755723,
                        resources.getString(primary.labelRes),
                        resources.getString(secondary.labelRes),
                        resources.getString(tertiary.labelRes),
                    )
                } else {
                    englishVoiceSubtitle = resources.getString(2131755743)
                }
                // In English the card gets neither an action label nor an action, so both stay
                // null.
                var onAction: Function0<Unit>? = null
                val actionLabel = if (isEnglish) null else resources.getString(2131755270)
                if (isEnglish) {
                    composer.b0(1534758448)
                } else {
                    composer.b0(1534771252)
                    val navChanged = composer.h(appState)
                    var onNavigate = composer.Q()
                    if (navChanged || onNavigate === empty) {
                        onNavigate = NavigateAction(appState, 27)
                        composer.l0(onNavigate)
                    }
                    onAction = onNavigate as Function0<Unit>
                }
                // This pairs with whichever of the two b0 calls ran just above.
                composer.p(false)
                val viewModel = this.viewModel
                // The dismiss callback captures viewModel and actions, and both checks run because
                // of or.
                val dismissChanged = composer.h(viewModel) or composer.h(actions)
                var onDismiss = composer.Q()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ScopeLaunchAction(viewModel, actions, 0)
                    composer.l0(onDismiss)
                }
                ComponentsKt.noticeCard(speakerSubtitle, englishVoiceSubtitle, actionLabel, onAction, false,
                    onDismiss as Function0<Unit>, composer, 0)
                composer.p(false)
            } else {
                composer.b0(1511821301)
                composer.p(false)
            }
            // The heading and grid follow in every branch, including the one with no card.
            val heading = resources.getString(2131755780)
            val typographyLocal = Z.a3_2.a
            val headingStyle = composer.j(typographyLocal).o
            val colorLocal = Z.d0_2.a
            val headingColor = composer.j(colorLocal).s
            Z.P2_2.b(heading, B.c_2.A(modifier, 0.0f, 4f, 0.0f, 0.0f, 13), headingColor, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, headingStyle, composer, 48, 0, 131064)
            val spacing = 8f
            // The grid receives the same isDemo and isEnglish flags that chose the card, so
            // changing either flag affects both.
            B.c_2.c(null, B.j.g(spacing), B.j.g(spacing), null, 0, 0,
                m0.t_2.d(-736233198,
                    SettingsGridContent(resources, isEnglish, isDemo, appState, deviceName, actions, context,
                        stateHolder, deviceState), composer),
                composer, 1573296, 57)
            // Both branches reach the shared p(false) below. The English branch passes 1511821301
            // to b0, the same constant as the no-card branch.
            if (!isEnglish) {
                val ensureOpenView = com.facebook.wearable.airship.api.a_2.i(composer, 1537127283, resources,
                    2131755757, "getString(...)")
                val hintStyle = composer.j(typographyLocal).o
                Z.P2_2.b(ensureOpenView, null, composer.j(colorLocal).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    hintStyle, composer, 0, 0, 131066)
            } else {
                composer.b0(1511821301)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.W()
        }
    }
}
