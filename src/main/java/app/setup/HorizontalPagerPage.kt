/*
 * Renders one page of a horizontal pager. invoke wraps the page in a scrollable, horizontally
 * padded column, and pageContent picks the content by page index. Indexes 0 to 4 each call a
 * SetupPages function inside their own replace group, and any other index opens an empty group.
 * Click handlers wrap captured fields such as the activity, view model, scope, navigation
 * controller, page state and tab callback. They are kept in composer slots and rebuilt only when
 * the objects they capture are reported changed. Whatever the index, the page ends with the same
 * spacer.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.pager.PagerAction
import app.settings.UserSettings
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.UiStateAction
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.CoroutineScope

/**
 * Captures all the state any page may need, so one instance can serve every index the pager asks
 * for. Each page reads only some of these fields.
 */
class HorizontalPagerPage(
    val pagerState: PagerState,
    val isConnected: Boolean,
    val scope: CoroutineScope,
    val viewModel: AppViewModel,
    val navController: NavController,
    val settingsState: State<UserSettings>,
    val isReady: Boolean,
    val isGranted: Boolean,
    val activity: MainActivity,
    val isRegistered: Boolean,
    val onTabSelected: Function1<Any?, Unit>,
    val isEnabled: Boolean,
    val pageState: MutableIntState,
    val registrationState: State<RegistrationState>,
    val hasPermission: State<Boolean>,
    val hasAudio: State<Boolean>,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // rememberScrollState is called within each page's composition, so each page keeps its own
        // vertical scroll position while it stays composed.
        val modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)
        // The 14 dp spacing goes between every child pageContent emits, including the trailing
        // spacer.
        Column(modifier, verticalArrangement = Arrangement.spacedBy(14.dp)) { pageContent(page) }
    }

    @Composable
    private fun pageContent(page: Int) {
        // Page tests are checked in order 0 to 4. For example, page 3 fails the tests for 0, 1 and
        // 2, then matches the test for 3 and takes the registration branch.
        val composer = currentComposer
        // The page tests nest from 0 upward. Each branch opens its own group with its own constant
        // and closes it, so a new page needs both calls.
        if (page != 0) {
            val isConnected = this.isConnected
            val viewModel = this.viewModel
            val empty = Composer.Empty
            if (page != 1) {
                val activity = this.activity
                if (page != 2) {
                    val isRegistered = this.isRegistered
                    if (page != 3) {
                        if (page != 4) {
                            // Negative indexes and indexes above 4 arrive here and open an empty
                            // group, so only the spacer is shown.
                            composer.startReplaceGroup(-638515277)
                        } else {
                            composer.startReplaceGroup(-2098471747)
                            // Page 4 passes isEnabled, the registration flag and the connection
                            // flag to the final page, and builds no handlers.
                            SetupPages.finishPage(isEnabled, isRegistered, isConnected)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2098488063)
                        // Reading these three State values during composition subscribes this
                        // group to them, so a change in any of them recomposes the page.
                        val registration = registrationState.value
                        val permission = hasPermission.value
                        val audio = hasAudio.value
                        // Availability is queried again on every composition of this page rather
                        // than remembered.
                        val available = viewModel.glasses.isAvailable()
                        val activityChanged = composer.changed(activity)
                        var onOpen = composer.rememberedValue()
                        if (activityChanged || onOpen === empty) {
                            onOpen = ActivityAction(activity, 19)
                            composer.updateRememberedValue(onOpen)
                        }
                        val openAction = onOpen as Function0<Unit>
                        // Using or instead of || makes both changed calls run every time. The
                        // number of slots consumed then stays the same, whatever the first check
                        // returns.
                        val bothChanged = composer.changed(viewModel) or composer.changed(activity)
                        var onRegister = composer.rememberedValue()
                        if (bothChanged || onRegister === empty) {
                            onRegister = ViewModelActivityAction(viewModel, activity, 10)
                            composer.updateRememberedValue(onRegister)
                        }
                        val registerAction = onRegister as Function0<Unit>
                        val viewModelChanged = composer.changed(viewModel)
                        var onViewModel = composer.rememberedValue()
                        if (viewModelChanged || onViewModel === empty) {
                            onViewModel = UiStateAction(viewModel, 25)
                            composer.updateRememberedValue(onViewModel)
                        }
                        val viewModelAction = onViewModel as Function0<Unit>
                        // Two handlers wrap the same tab callback, with codes 5 and 6. Each has
                        // its own changed check and slot, even though both test the same object.
                        val onTab = this.onTabSelected
                        val tabChanged = composer.changed(onTab)
                        var onFirstTab = composer.rememberedValue()
                        if (tabChanged || onFirstTab === empty) {
                            onFirstTab = PermissionCallbackFunction(5, onTab)
                            composer.updateRememberedValue(onFirstTab)
                        }
                        val firstTabAction = onFirstTab as Function0<Unit>
                        val tabChangedAgain = composer.changed(onTab)
                        var onSecondTab = composer.rememberedValue()
                        if (tabChangedAgain || onSecondTab === empty) {
                            onSecondTab = PermissionCallbackFunction(6, onTab)
                            composer.updateRememberedValue(onSecondTab)
                        }
                        SetupPages.registrationPage(registration, isRegistered, permission, audio, available, openAction,
                            registerAction, viewModelAction, firstTabAction, onSecondTab as Function0<Unit>)
                        composer.endReplaceGroup()
                    }
                } else {
                    // Page 2 builds two activity handlers, codes 17 and 18, and passes them with
                    // the readiness and granted flags.
                    composer.startReplaceGroup(-2098494167)
                    val firstChanged = composer.changed(activity)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst === empty) {
                        onFirst = ActivityAction(activity, 17)
                        composer.updateRememberedValue(onFirst)
                    }
                    val firstAction = onFirst as Function0<Unit>
                    val secondChanged = composer.changed(activity)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ActivityAction(activity, 18)
                        composer.updateRememberedValue(onSecond)
                    }
                    val secondAction = onSecond as Function0<Unit>
                    SetupPages.permissionsPage(isReady, isGranted, firstAction, secondAction)
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-2098505569)
                val settingsState = this.settingsState
                // Reading settingsState.value subscribes this group to the settings. The
                // speechEngine field becomes the first argument to devicePage.
                val deviceStatus = settingsState.value.speechEngine
                val scope = this.scope
                val scopeChanged = composer.changed(scope) or composer.changed(viewModel)
                var onSelect = composer.rememberedValue()
                if (scopeChanged || onSelect === empty) {
                    onSelect = ActionHandler(scope, viewModel, 1)
                    composer.updateRememberedValue(onSelect)
                }
                val selectAction = onSelect as Function1<Any?, Unit>
                // This handler has no changed check, so it is built on the first composition only
                // and reused from its slot after that.
                var onPage = composer.rememberedValue()
                if (onPage === empty) {
                    onPage = PagerAction(16, pageState)
                    composer.updateRememberedValue(onPage)
                }
                val pageAction = onPage as Function0<Unit>
                val navController = this.navController
                // changed compares the State holder object, not the value inside it. A new
                // settings value held by the same State does not rebuild this handler.
                val navChanged = composer.changed(navController) or composer.changed(settingsState)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === empty) {
                    onNavigate = NavStateAction(navController, settingsState, 1)
                    composer.updateRememberedValue(onNavigate)
                }
                SetupPages.devicePage(deviceStatus, isConnected, selectAction, pageAction,
                    onNavigate as Function0<Unit>)
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(-2098508132)
            // welcomePage receives true only while the pager's current page is 0.
            SetupPages.welcomePage(pagerState.currentPage == 0)
            composer.endReplaceGroup()
        }
        // This spacer runs for every index, including indexes above 4.
        val spacing = 8f
        // These 8 dp are added below the page's content, in addition to the column's 14 dp
        // spacing.
        Spacer(Modifier.height(spacing.dp))
    }
}
