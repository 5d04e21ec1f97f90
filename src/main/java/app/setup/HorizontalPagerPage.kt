package app.setup

import app.navigation2.NavController
import app.pager.PagerAction
import app.settings.UserSettings
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.ViewModelAction
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.types.RegistrationState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * Draws one page of the setup pager. Index 0 is welcome, 1 is device, 2 is permissions, 3 is
 * registration and 4 is finish. Any other index draws only the trailing call.
 */
class HorizontalPagerPage(
    val pagerState: G.b_2,
    val isConnected: Boolean,
    val scope: d7.B_2,
    val viewModel: AppViewModel,
    val navController: NavController,
    val settingsState: c0.X<UserSettings>,
    val isReady: Boolean,
    val isGranted: Boolean,
    val activity: MainActivity,
    val isRegistered: Boolean,
    val onTabSelected: Function1<Any?, Unit>,
    val isEnabled: Boolean,
    val pageState: c0.d0_2,
    val registrationState: c0.X<RegistrationState>,
    val hasPermission: c0.X<Boolean>,
    val hasAudio: c0.X<Boolean>,
) : Function4<G.z_2, Int, c0.F_2, Int, Unit> {

    override fun invoke(pagerScope: G.z_2, page: Int, composer: c0.F_2, changed: Int) {
        val modifier = B.c_2.y(v.x_2.t(B.J0_2.c, v.x_2.q(composer)), 24f, 0.0f, 2)
        val measurePolicy = B.z_2.a(B.j.g(14f), s0.b_2.q, composer, 6)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = s0.a_2.c(composer, modifier)
        val factory = R0.g_2.b
        // The calls from here through the fifth G or C call stay in this order. SettingsListItems
        // repeats the same sequence with the same R0.g_2 members.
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
        // The page tests nest from 0 upward. Each branch passes its own constant to b0 and ends
        // with p(false), so a new page needs both calls.
        if (page != 0) {
            val isConnected = this.isConnected
            val viewModel = this.viewModel
            val empty = c0.k_2.a
            if (page != 1) {
                val activity = this.activity
                if (page != 2) {
                    val isRegistered = this.isRegistered
                    if (page != 3) {
                        if (page != 4) {
                            composer.b0(-638515277)
                        } else {
                            composer.b0(-2098471747)
                            SetupPages.finishPage(isEnabled, isRegistered, isConnected, composer, 0)
                        }
                        composer.p(false)
                    } else {
                        composer.b0(-2098488063)
                        val registration = registrationState.value
                        val permission = hasPermission.value
                        val audio = hasAudio.value
                        // Device availability is read on every invocation and is not stored with
                        // the callbacks.
                        val available = viewModel.deviceManager.isAvailable()
                        val activityChanged = composer.h(activity)
                        var onOpen = composer.Q()
                        if (activityChanged || onOpen === empty) {
                            onOpen = ActivityAction(activity, 19)
                            composer.l0(onOpen)
                        }
                        val openAction = onOpen as Function0<Unit>
                        // Kotlin's or evaluates both sides, so both checks always run. Using ||
                        // instead would skip the activity check whenever the viewModel check is
                        // true.
                        val bothChanged = composer.h(viewModel) or composer.h(activity)
                        var onRegister = composer.Q()
                        if (bothChanged || onRegister === empty) {
                            onRegister = ViewModelActivityAction(viewModel, activity, 10)
                            composer.l0(onRegister)
                        }
                        val registerAction = onRegister as Function0<Unit>
                        val viewModelChanged = composer.h(viewModel)
                        var onViewModel = composer.Q()
                        if (viewModelChanged || onViewModel === empty) {
                            onViewModel = ViewModelAction(viewModel, 25)
                            composer.l0(onViewModel)
                        }
                        val viewModelAction = onViewModel as Function0<Unit>
                        val onTab = this.onTabSelected
                        val tabChanged = composer.f(onTab)
                        var onFirstTab = composer.Q()
                        if (tabChanged || onFirstTab === empty) {
                            // Both tab callbacks wrap the same onTabSelected and differ only by
                            // code, 5 or 6.
                            onFirstTab = CallbackAction(5, onTab)
                            composer.l0(onFirstTab)
                        }
                        val firstTabAction = onFirstTab as Function0<Unit>
                        val tabChangedAgain = composer.f(onTab)
                        var onSecondTab = composer.Q()
                        if (tabChangedAgain || onSecondTab === empty) {
                            onSecondTab = CallbackAction(6, onTab)
                            composer.l0(onSecondTab)
                        }
                        SetupPages.registrationPage(registration, isRegistered, permission, audio, available, openAction,
                            registerAction, viewModelAction, firstTabAction, onSecondTab as Function0<Unit>, composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.b0(-2098494167)
                    val firstChanged = composer.h(activity)
                    var onFirst = composer.Q()
                    if (firstChanged || onFirst === empty) {
                        onFirst = ActivityAction(activity, 17)
                        composer.l0(onFirst)
                    }
                    val firstAction = onFirst as Function0<Unit>
                    val secondChanged = composer.h(activity)
                    var onSecond = composer.Q()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ActivityAction(activity, 18)
                        composer.l0(onSecond)
                    }
                    val secondAction = onSecond as Function0<Unit>
                    SetupPages.permissionsPage(isReady, isGranted, firstAction, secondAction, composer, 0)
                    composer.p(false)
                }
            } else {
                composer.b0(-2098505569)
                val settingsState = this.settingsState
                val deviceStatus = settingsState.value.deviceStatus
                val scope = this.scope
                val scopeChanged = composer.h(scope) or composer.h(viewModel)
                var onSelect = composer.Q()
                if (scopeChanged || onSelect === empty) {
                    onSelect = ScopeViewModelCallback(scope, viewModel, 1)
                    composer.l0(onSelect)
                }
                val selectAction = onSelect as Function1<Any?, Unit>
                var onPage = composer.Q()
                // Only the empty test guards this callback. No input is compared before the stored
                // value is reused.
                if (onPage === empty) {
                    onPage = PagerAction(16, pageState)
                    composer.l0(onPage)
                }
                val pageAction = onPage as Function0<Unit>
                val navController = this.navController
                // Both checks run here too, because or does not short-circuit.
                val navChanged = composer.h(navController) or composer.f(settingsState)
                var onNavigate = composer.Q()
                if (navChanged || onNavigate === empty) {
                    onNavigate = NavStateAction(navController, settingsState, 1)
                    composer.l0(onNavigate)
                }
                SetupPages.devicePage(deviceStatus, isConnected, selectAction, pageAction,
                    onNavigate as Function0<Unit>, composer, 3072)
                composer.p(false)
            }
        } else {
            composer.b0(-2098508132)
            // welcomePage receives true only while the value read from pagerState.d.c is 0.
            SetupPages.welcomePage((pagerState.d.c as c0.d0_2).f() == 0, composer, 0)
            composer.p(false)
        }
        // This call and the closing p(true) run for every index, including indexes above 4.
        val spacing = 8f
        B.c_2.g(composer, B.J0_2.e(s0.n_2.a, spacing))
        composer.p(true)
    }
}
